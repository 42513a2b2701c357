package com.ads;

/**
 * Holds the hex key and IV that the project's hidden strings are tied to. It has no decoding
 * method: the project decodes none of them.
 */
public class StringCipher {
    private final String key;
    private final String iv;

    /**
     * Both values are stored as given, with no check of their length or format.
     */
    public StringCipher(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}

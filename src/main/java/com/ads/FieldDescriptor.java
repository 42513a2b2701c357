package com.ads;

/**
 * A field's key, wire type (11 string, 2 boolean, 0 end of struct) and id. The key is kept as
 * written; the cipher is held with it and nothing here decodes it.
 */
public class FieldDescriptor {
    /**
     * The wire type; a value other than 11, 2 or 0 is stored as given without any check.
     */
    public final byte type;
    public final short id;
    private final String name;
    private final StringCipher cipher;

    public FieldDescriptor(String name, byte type, short id, StringCipher cipher) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.cipher = cipher;
    }

    public String getName() {
        return name;
    }
}

/*
 * Exposes one string, the name of a FieldDescriptor built at class load with id 0.
 */
package com.ads;

public class KeyConstants {

    public static final String KEY = new FieldDescriptor("6EB3C68EB718AA1C4C747E4BB7D66050", (byte) 11, (short) 0, CryptoConfig.getInstance()).getName();

}

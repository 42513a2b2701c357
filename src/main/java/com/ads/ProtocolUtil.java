package com.ads;

/**
 * Skips a field's value that the reader does not use.
 */
public class ProtocolUtil {

    /**
     * Only types 2 and 11 can be skipped. Any other type, including 0, throws.
     */
    public static void skip(Protocol prot, byte type) throws ProtocolException {
        switch (type) {
            case 2:
                prot.readBool();
                break;
            case 11:
                prot.readString();
                break;
            default:
                throw new ProtocolException("cannot skip field type " + type);
        }
    }
}

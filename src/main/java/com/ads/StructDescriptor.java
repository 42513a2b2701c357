package com.ads;

/**
 * Names a struct for Protocol.writeStructBegin.
 */
public class StructDescriptor {
    private final String name;

    /**
     * Holds the name only; no fields are described here.
     */
    public StructDescriptor(String name) {
        this.name = name;
    }
}

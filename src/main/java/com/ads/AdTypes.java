/*
 * Caches one AdType per key in a static map, so every lookup of the same key returns the same
 * logger instance.
 */
package com.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one AdType per key.
 */
public class AdTypes {

    private static final Map<String, AdType> types = new HashMap<>();

    public static synchronized AdType get(String key) {
        AdType type = types.get(key);
        if (type == null) {
            type = new AdType(key);
            types.put(key, type);
        }
        return type;
    }
}

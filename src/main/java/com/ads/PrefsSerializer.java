/*
 * Stores a Serializable under a preference key as Java serialization bytes written as single-line
 * Base64 text, and reverses this on read. Both directions log failures instead of throwing, so a
 * lost write shows only in the log and a bad read returns null.
 */
package com.ads;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores a serializable object in SharedPreferences and reads it back.
 */
public class PrefsSerializer {

    public static void write(SharedPreferences prefs, String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closed before toByteArray so that buffered data is flushed into the byte array.
            out.close();
            // apply saves to disk in the background, but the in-memory preferences already hold
            // the value.
            prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            LogUtils.e(AdKeys.CACHE_TAG, "cannot store " + key + ": " + e);
        }
    }

    /**
     * Null when nothing is stored under the key or it cannot be read as the type.
     */
    public static <T> T read(SharedPreferences prefs, String key, Class<T> type) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            Object value = in.readObject();
            // A stored object of another class yields null rather than a ClassCastException at the
            // caller.
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (Exception e) {
            LogUtils.e(AdKeys.CACHE_TAG, "cannot read " + key + ": " + e);
            return null;
        }
    }
}

package com.ads;

import org.json.JSONObject;

/**
 * A record that reads and writes itself field by field through a Protocol, or as a JSONObject.
 */
public interface SerializableStruct {
    void read(Protocol iprot) throws ProtocolException;

    void write(Protocol oprot) throws ProtocolException;

    /**
     * The JSON pair mirrors read and write, and reports failures as ProtocolException too.
     */
    void readJson(JSONObject jsonObject) throws ProtocolException;

    void writeJson(JSONObject jsonObject) throws ProtocolException;
}

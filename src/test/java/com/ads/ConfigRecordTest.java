package com.ads;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ConfigRecordTest {

    /**
     * Reads a record back from the bytes a BinaryProtocol wrote.
     */
    private static ConfigRecord readBinary(ByteArrayOutputStream bytes) throws ProtocolException {
        ConfigRecord record = new ConfigRecord();
        record.read(new BinaryProtocol(new ByteArrayInputStream(bytes.toByteArray())));
        return record;
    }

    @Test
    public void roundTripsThroughBinaryAndJson() throws Exception {
        ConfigRecord record = new ConfigRecord();
        // "ä" checks that a non-ASCII string survives the binary string encoding.
        record.readJson(new JSONObject().put(ConfigRecord.KEY_NAME.getName(), "Morning")
                .put(ConfigRecord.KEY_URL.getName(), "ä").put(ConfigRecord.KEY_ENABLED.getName(), true));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record.write(new BinaryProtocol(bytes));
        ConfigRecord back = readBinary(bytes);
        assertEquals(record, back);
        // The binary round trip keeps the set fields and their presence flags.
        assertTrue(back.isEnabled() && back.hasUrl());

        JSONObject json = new JSONObject();
        back.writeJson(json);
        ConfigRecord again = new ConfigRecord();
        again.readJson(json);
        assertEquals(record, again);
        assertEquals("Morning", json.getString("8F71DD2C60AA4A73368C358858721FDB")); // key as written
    }

    @Test
    public void skipsFieldsOfUnknownIdOrTypeAndAlwaysWritesEnabled() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BinaryProtocol out = new BinaryProtocol(bytes);
        // Field id 99 is not part of the record, so the reader must skip it along with its value.
        out.writeFieldBegin(new FieldDescriptor("", (byte) 11, (short) 99, null));
        out.writeString("unknown id");
        out.writeFieldBegin(new FieldDescriptor("", (byte) 2, (short) 1, null)); // name as a boolean
        out.writeBool(true);
        // A known field after the skipped ones is still read, which shows each skip consumed
        // exactly its own value.
        out.writeFieldBegin(ConfigRecord.KEY_TAG);
        out.writeString("kept");
        out.writeFieldStop();
        ConfigRecord record = readBinary(bytes);
        assertFalse(record.hasName());
        assertEquals("kept", record.getTag());

        JSONObject json = new JSONObject();
        // writeJson writes "enabled" as false even when it was never set.
        new ConfigRecord().writeJson(json);
        assertFalse(json.getBoolean(ConfigRecord.KEY_ENABLED.getName()));
    }
}

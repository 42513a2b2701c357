/*
 * Writes and reads struct fields as raw big-endian bytes through DataOutputStream and
 * DataInputStream, wrapping each IOException in ProtocolException. Each constructor sets only one
 * stream, so an instance may call only its reading methods or only its writing methods. A struct
 * is its fields in order, each a header followed by a value. A single zero type byte ends the
 * struct, and readFieldBegin takes that byte as the stop.
 */
package com.ads;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Binary Protocol: a field is its type byte and its id (two bytes), a string its length (four
 * bytes) and UTF-8 bytes, a boolean one byte. Struct names and field names are not written.
 */
public class BinaryProtocol implements Protocol {
    /**
     * Set only by the InputStream constructor; null in a writing instance.
     */
    private DataInputStream in;
    /**
     * Set only by the OutputStream constructor; null in a reading instance.
     */
    private DataOutputStream out;

    public BinaryProtocol(InputStream in) {
        this.in = new DataInputStream(in);
    }

    public BinaryProtocol(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    @Override
    public void writeStructBegin(StructDescriptor struct) {
    }

    @Override
    public void writeStructEnd() throws ProtocolException {
        try {
            // Ending a struct flushes, so the underlying stream passes on any bytes it buffers.
            out.flush();
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeFieldBegin(FieldDescriptor field) throws ProtocolException {
        try {
            // writeByte keeps the low 8 bits and writeShort the low 16, high byte first: type 11
            // with id 7 gives the bytes 0x0B 0x00 0x07.
            out.writeByte(field.type);
            out.writeShort(field.id);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeFieldEnd() {
    }

    @Override
    public void writeFieldStop() throws ProtocolException {
        try {
            // A zero type byte is the stop that readFieldBegin recognizes, so a real field's type
            // must not be zero.
            out.writeByte(0);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeString(String value) throws ProtocolException {
        try {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            // The prefix counts UTF-8 bytes, not chars: "é" is one char but is written with length
            // 2.
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void writeBool(boolean value) throws ProtocolException {
        try {
            out.writeBoolean(value);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readStructBegin() {
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public FieldDescriptor readFieldBegin() throws ProtocolException {
        try {
            byte type = in.readByte();
            // The stop byte carries no id, so the id is read only for a nonzero type; the stop
            // descriptor gets id 0.
            short id = type == 0 ? 0 : in.readShort();
            // Names are not written, so a read descriptor has an empty name and null as its last
            // value.
            return new FieldDescriptor("", type, id, null);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public String readString() throws ProtocolException {
        try {
            // The length prefix sizes the buffer; readFully throws if fewer bytes remain, and that
            // is wrapped like any other IOException.
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public boolean readBool() throws ProtocolException {
        try {
            // readBoolean takes any nonzero byte as true.
            return in.readBoolean();
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }
}

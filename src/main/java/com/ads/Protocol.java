package com.ads;

/**
 * Reads and writes a struct as a sequence of typed, numbered fields ended by a field of type 0.
 */
public interface Protocol {
    /**
     * A writer calls struct begin, then each field's begin, value and end, then writeFieldStop
     * before writeStructEnd.
     */
    void writeStructBegin(StructDescriptor struct) throws ProtocolException;

    void writeStructEnd() throws ProtocolException;

    void writeFieldBegin(FieldDescriptor field) throws ProtocolException;

    void writeFieldEnd() throws ProtocolException;

    void writeFieldStop() throws ProtocolException;

    void writeString(String value) throws ProtocolException;

    void writeBool(boolean value) throws ProtocolException;

    /**
     * A reader loops on readFieldBegin until type 0, reading or skipping each value and then
     * calling readFieldEnd.
     */
    void readStructBegin() throws ProtocolException;

    void readStructEnd() throws ProtocolException;

    /**
     * Returns the next field's type and id; type 0 marks the end of the struct.
     */
    FieldDescriptor readFieldBegin() throws ProtocolException;

    void readFieldEnd() throws ProtocolException;

    String readString() throws ProtocolException;

    boolean readBool() throws ProtocolException;
}

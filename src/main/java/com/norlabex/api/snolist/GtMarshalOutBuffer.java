/*
 * Appends ints and strings to a growing byte stream in the layout GtMarshalInBuffer reads; buffer
 * returns every byte written so far.
 */
package com.norlabex.api.snolist;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Builds a binary (XDR) broker buffer in the form GtMarshalInBuffer reads.
 */
public class GtMarshalOutBuffer
{
    private ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeInt(int value)
    {
        out.write(ByteBuffer.allocate(4).putInt(value).array(), 0, 4);
    }

    public void writeString(String value)
    {
        byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(bytes.length);
        out.write(bytes, 0, bytes.length);
        // -length & 3 is the pad to the next multiple of 4: "abcde" has length 5, -5 & 3 = 3, so 4
        // + 5 + 3 = 12 bytes.
        out.write(new byte[3], 0, -bytes.length & 3);
    }

    public byte[] buffer()
    {
        return out.toByteArray();
    }
}

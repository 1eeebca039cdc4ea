package com.norlabex.api.snolist;

import com.norlabex.api.common.xdr.GtXDRException;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads a binary (XDR) broker buffer: an int is 4 bytes big-endian, a string is its byte length
 * as an int, the bytes and zero padding to a multiple of 4, a char is one byte.
 */
public class GtMarshalInBuffer implements Serializable
{
    private static final long serialVersionUID = 1L;

    private byte[] buffer;

    private int position = 0;

    public GtMarshalInBuffer(byte[] buffer)
    {
        this.buffer = buffer;
    }

    /**
     * Undoes the escaping a transport that cannot carry NUL bytes applies: a backslash followed
     * by '0' stands for a NUL, two backslashes for one backslash.
     */
    public static GtMarshalInBuffer unescapeNulls(byte[] data) throws GtMarshalException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            if (b == '\\') {
                if (++i == data.length) {
                    throw new GtMarshalException("Escape at the end of the buffer");
                }
                if (data[i] == '0') {
                    b = 0;
                } else if (data[i] != '\\') {
                    throw new GtMarshalException("Unknown escape at " + i);
                }
            }
            out.write(b);
        }
        return new GtMarshalInBuffer(out.toByteArray());
    }

    private void need(int length) throws GtXDRException
    {
        if (buffer == null || length < 0 || position + length > buffer.length) {
            throw new GtXDRException("Buffer underflow at " + position);
        }
    }

    public int readInt() throws GtXDRException
    {
        need(4);
        int value = ByteBuffer.wrap(buffer, position, 4).getInt();
        position += 4;
        return value;
    }

    public String readString() throws GtXDRException
    {
        int length = readInt();
        need(length < 0 ? -1 : (length + 3) & ~3);
        String value = new String(buffer, position, length, StandardCharsets.ISO_8859_1);
        position += (length + 3) & ~3;
        return value;
    }

    public char readChar() throws GtXDRException
    {
        need(1);
        return (char) buffer[position++];
    }
}

/*
 * Reads signed decimal numbers from consecutive fixed-width text fields of a byte buffer,
 * advancing one read position. What GtMarshalAsciiOut writes reads back here when the same widths
 * are read in the same order.
 */
package com.norlabex.api.snolist;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Reads an ASCII broker buffer of fixed-width fields.
 */
public class GtMarshalAsciiIn implements Serializable
{
    private static final long serialVersionUID = 1L;

    private byte[] buffer;

    private int position = 0;

    public GtMarshalAsciiIn(byte[] buffer)
    {
        this.buffer = buffer;
    }

    /**
     * Reads a decimal number from the next width characters.
     */
    public int readInt(int width) throws GtMarshalException
    {
        if (buffer == null || position + width > buffer.length) {
            throw new GtMarshalException("Buffer underflow at " + position);
        }
        String field = new String(buffer, position, width, StandardCharsets.ISO_8859_1);
        // The position moves past the field before parsing, so a field that is not a number is
        // still consumed when the exception is thrown.
        position += width;
        try {
            return Integer.parseInt(field.trim());
        } catch (NumberFormatException e) {
            throw new GtMarshalException("Not a number: " + field);
        }
    }
}

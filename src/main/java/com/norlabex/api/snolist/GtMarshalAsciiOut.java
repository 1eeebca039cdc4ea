package com.norlabex.api.snolist;

import java.nio.charset.StandardCharsets;

/**
 * Builds an ASCII broker buffer in the form GtMarshalAsciiIn reads.
 */
public class GtMarshalAsciiOut
{
    private StringBuffer out = new StringBuffer();

    /**
     * Writes value as a zero-padded decimal number of width characters.
     */
    public void writeInt(int value, int width)
    {
        out.append(String.format("%0" + width + "d", value));
    }

    public byte[] buffer()
    {
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

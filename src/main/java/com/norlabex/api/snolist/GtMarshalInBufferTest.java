package com.norlabex.api.snolist;

import com.norlabex.api.common.xdr.GtXDRException;

import junit.framework.TestCase;

public class GtMarshalInBufferTest extends TestCase
{
    public void testRoundTripPadsStringsAndThrowsOnUnderflow() throws Exception
    {
        GtMarshalOutBuffer out = new GtMarshalOutBuffer();
        out.writeInt(-2);
        out.writeString("abcde");
        out.writeInt(7);
        assertEquals(20, out.buffer().length);
        GtMarshalInBuffer in = new GtMarshalInBuffer(out.buffer());
        assertEquals(-2, in.readInt());
        assertEquals("abcde", in.readString());
        assertEquals(7, in.readInt());
        try {
            in.readChar();
            fail();
        } catch (GtXDRException e) {
        }
        try {
            new GtMarshalInBuffer(null).readInt();
            fail();
        } catch (GtXDRException e) {
        }
    }

    public void testUnescapeNulls() throws Exception
    {
        GtMarshalInBuffer in = GtMarshalInBuffer.unescapeNulls("\\0\\0\\0\u0005\\\\".getBytes("ISO-8859-1"));
        assertEquals(5, in.readInt());
        assertEquals('\\', in.readChar());
        try {
            GtMarshalInBuffer.unescapeNulls("\\x".getBytes("ISO-8859-1"));
            fail();
        } catch (GtMarshalException e) {
        }
        try {
            GtMarshalInBuffer.unescapeNulls("a\\".getBytes("ISO-8859-1"));
            fail();
        } catch (GtMarshalException e) {
        }
    }

    public void testAsciiReadIntReadsFixedWidth() throws Exception
    {
        GtMarshalAsciiOut out = new GtMarshalAsciiOut();
        out.writeInt(42, 4);
        out.writeInt(-7, 3);
        GtMarshalAsciiIn in = new GtMarshalAsciiIn(out.buffer());
        assertEquals(42, in.readInt(4));
        assertEquals(-7, in.readInt(3));
        try {
            in.readInt(1);
            fail();
        } catch (GtMarshalException e) {
        }
        try {
            new GtMarshalAsciiIn("12ab".getBytes("ISO-8859-1")).readInt(4);
            fail();
        } catch (GtMarshalException e) {
        }
    }
}

package com.norlabex.common.util;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;

import junit.framework.TestCase;

/**
 * Unit test for ReusableByteArrayOutputStream
 * 
 */
public class ReusableByteArrayOutputStreamTest extends TestCase {

    private ReusableByteArrayOutputStream out;
    private InputStream in;
    private byte[] buf;

    /**
     * Constructor.
     * 
     * @param arg0
     *            Arguments to class TestCase
     */
    public ReusableByteArrayOutputStreamTest(String arg0) {
        super(arg0);
    }

    /**
     * Creates the output stream under test with a 20 byte buffer.
     * 
     * @throws Exception
     *             If any error is encountered.
     * 
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception {
        super.setUp();
        // The 20-byte buffer is larger than the 12-byte message, so the early cases write without
        // growing the buffer.
        out = new ReusableByteArrayOutputStream(20);
    }

    /**
     * Fills buf with the bytes of the given string and opens an input stream
     * over them.
     * 
     * @see com.norlabex.common.util.ReusableByteArrayOutputStreamTest#cleanUp
     */
    private void setUpByteArray(String arg) {
        buf = arg.getBytes();
        in = new ByteArrayInputStream(buf, 0, buf.length);
    }

    /**
     * Closes the output stream under test.
     * 
     * @throws Exception
     *             If any error is encountered.
     * 
     * @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception {
        super.tearDown();
        out.close();
    }

    /*
     * Test method for
     * 'com.norlabex.common.util.ReusableByteArrayOutputStream.writeFromStream(InputStream,
     * int)'
     */
    public void testWriteFromStream() throws Exception {
        String msg = "Hello World!";

        // trivialWrite
        setUpByteArray(msg);
        // Exactly the message length is requested, so the input must be fully drained.
        out.writeFromStream(in, buf.length);
        // Assert that InputStream is empty
        assertTrue("InputStream should be empty", in.read() == -1);
        // out is reset after each case, so every case starts writing at position 0.
        cleanUp();

        // oddByteWrite
        setUpByteArray(msg);
        // Leave 2 bytes behind
        int number = buf.length - 2;
        // This is a split write: the second call must append after the first and consume the 2
        // bytes left behind.
        out.writeFromStream(in, number);
        // Assert that InputStream has 2 bytes left
        assertTrue("InputStream should have 2bytes left", in.available() == 2);
        out.writeFromStream(in, 2);
        // Assert that InputStream is empty
        assertTrue("InputStream should be empty", in.read() == -1);
        cleanUp();

        // zeroBytesWrite
        setUpByteArray(msg);
        // A zero-length request must leave the input untouched.
        out.writeFromStream(in, 0);
        // Assert that InputStream has still buf.length bytes left
        assertTrue("InputStream should be buf.length", in.available() == buf.length);
        out.writeFromStream(in, buf.length);
        // Assert that InputStream is empty
        assertTrue("InputStream should be empty", in.read() == -1);
        cleanUp();

        // bufferTooSmallForwriteMethod
        setUpByteArray(msg);
        // A 5-byte buffer forces growth inside writeFromStream. Doubling gives 10, but 12 are
        // needed, so capacity becomes 12.
        out = new ReusableByteArrayOutputStream(5);
        out.writeFromStream(in, buf.length);
        // Assert that InputStream is empty
        assertTrue("InputStream should be empty", in.read() == -1);
        cleanUp();

        // bufferSameSizeAsMsg
        setUpByteArray(msg);
        // The buffer is exactly the message size, so the write fills it with no growth.
        out = new ReusableByteArrayOutputStream(buf.length);
        out.writeFromStream(in, buf.length);
        // Assert that InputStream is empty
        assertTrue("InputStream should be empty", in.read() == -1);
        cleanUp();
    }

    public void testWriteFromStreamPastEndOfInput() throws Exception {
        setUpByteArray("Hello");
        try {
            out.writeFromStream(in, buf.length + 2);
            fail("Expected an EOFException");
        } catch (EOFException e) {
        }
    }

    /**
     * A StreamCopier whose input fails part way keeps what it copied into out and reports the
     * error, instead of telling its notifier that the copy completed.
     */
    public void testStreamCopierReportsFailedCopy() throws Exception {
        final boolean[] completed = {false};
        InputStream failing = new SequenceInputStream(new ByteArrayInputStream("Hello".getBytes()),
                new InputStream() {
                    public int read() throws IOException {
                        throw new IOException("Broken pipe");
                    }
                });
        try {
            new StreamCopier(failing, out, () -> completed[0] = true).run();
            fail("Expected the read error");
        } catch (UncheckedIOException e) {
            assertEquals("Hello", out.toString());
            assertFalse(completed[0]);
        }
    }

    /**
     * Close the InputStream and reset the reusable byte array output stream
     * 
     * @throws IOException
     * @see com.norlabex.common.util.ReusableByteArrayOutputStreamTest#setUpByteArray
     */
    private void cleanUp() throws IOException {
        // reset only moves the write position back to 0. The buffer and its capacity are kept.
        out.reset();
        in.close();
    }
}

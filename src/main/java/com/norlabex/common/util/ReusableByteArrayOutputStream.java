package com.norlabex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An extension of ByteArrayOutputStream which exposes the byte[] buffer itself
 * for reading by an external object, and provides a means of writing into the
 * buffer externally without requiring the buffer to be copied. Additionally, a
 * mechanism is offered for conveniently writing to the buffer from an
 * InputStream.
 * 
 * @see java.io.ByteArrayOutputStream
 */
public class ReusableByteArrayOutputStream extends ByteArrayOutputStream {

	/**
	 * Constructor.
	 * 
	 * @param size
	 *            the size of this ByteArrayOutputStream.
	 */
	public ReusableByteArrayOutputStream(int size) {
		super(size);
	}

	/**
	 * Returns a reference to the buffer, rather than creating a new one as is
	 * done in ByteArrayOutputStream's implementation.
	 * 
	 * @return A reference to the byte[] buffer.
	 * @see java.io.ByteArrayOutputStream#toByteArray()
	 */
	@Override
	public synchronized byte[] toByteArray() {
		// The caller gets the live buffer, which is usually longer than size(). Only the first
		// size() bytes are written data, and later writes can change or replace the array.
		return buf;
	}

	/**
	 * Reads numBytes from the supplied InputStream and stores them in this
	 * ByteArrayOutputStream.
	 * 
	 * @param inputStream
	 *            The InputStream from which bytes are to be read.
	 * @param numBytes
	 *            The number of bytes to read.
	 * @throws IOException
	 *             whenever I/O error occurs on inputStream
	 */
	public void writeFromStream(InputStream inputStream, int numBytes) throws IOException {
		// Growth takes the larger of double the capacity and the exact need. With a 5-byte buffer,
		// count 0 and 12 bytes to read, max(10, 12) gives a capacity of 12.
		int newcount = count + numBytes;
		if (newcount > buf.length) {
			byte newbuf[] = new byte[Math.max(buf.length << 1, newcount)];
			System.arraycopy(buf, 0, newbuf, 0, count);
			buf = newbuf;
		}

		int offset;
		int len;
		int numBytesRead = 0;
		int numBytesToRead = numBytes;

		// read may deliver fewer bytes than asked for, so it is called repeatedly until numBytes
		// have arrived.
		while (numBytesRead < numBytesToRead) {
			offset = count + numBytesRead;
			len = numBytesToRead - numBytesRead;
			int n = inputStream.read(buf, offset, len);
			if (n < 0) {
				throw new EOFException();
			}
			numBytesRead += n;
		}

		count += numBytes;
	}

	/**
	 * Returns the reference to the byte buffer managed by this
	 * ByteArrayOutputStream. Calling this method implicitly calls reset() on
	 * this ByteArrayOutputStream, which resets its write position pointer to 0
	 * and also ensures the capacity of the buffer is sufficient to hold
	 * numBytes.
	 * 
	 * <p>
	 * It is the responsibility of the caller to populate the buffer from index 0
	 * to at least numBytes-1. The ByteArrayOutputStream is not updated to
	 * reflect any writes made to the buffer by the caller.
	 * </p>
	 * 
	 * @param numBytes
	 *            The number of bytes the caller is going to write into the
	 *            buffer.
	 * @return A reference to the byte buffer from which writes can be made.
	 */
	public byte[] externalWrite(int numBytes) {
		// Old content is dropped and not copied into a grown buffer, because the caller writes
		// from index 0.
		reset(); // reset the position to 0
		if (numBytes > buf.length) {
			buf = new byte[Math.max(buf.length << 1, numBytes)];
		}
		// count is set before the caller fills the buffer, so size() reports numBytes straight
		// away.
		count = numBytes;
		return buf;
	}
}

package com.norlabex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * This class provides utility routines to allow for rapid reading of an input
 * stream to a String or Byte array<br>
 * The input can be any valid Java InputStream type<br>
 * The data is return based on the chosen return type<br>
 * Reading starts at the current position of the input provided to it<br>
 * 
 */
public class StreamReader {

    /**
     * readString method read a whole input stream to a String
     * 
     * @param input
     *            The input stream to read from
     */
    public static String readString(InputStream input) throws IOException {
        // Bytes are decoded with the platform default charset, so non-ASCII input can give
        // different strings on different machines.
        return new String(readBytes(input));
    }

    /**
     * readString method read a whole reader to a string
     * 
     * @param reader -
     *            The object to read from
     */
    public static String readString(Reader reader) throws IOException {
        // This can be tuned
        int theBufferSize = 8000; // create a char array of that size
        StringBuilder stringBuff = new StringBuilder();
        char buff[] = new char[theBufferSize];
        int charsRead = 0;
        // read blocks of the char array until we do not read any more blocks
        while ((charsRead = reader.read(buff)) > -1) {
            stringBuff.append(buff, 0, charsRead);
        }
        return stringBuff.toString();

    }

    /**
     * This method will read all the available bytes from the input stream and
     * return a byte array containing all of them
     * 
     * @param input -
     *            The object to read from
     */
    public static byte[] readBytes(InputStream input) throws java.io.IOException {
        // This can be tuned
        int theBufferSize = 8000;// create a byte array of that size
        byte[] buffer = new byte[theBufferSize];
        // 8000 is only the starting capacity, since the output stream grows as needed.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(theBufferSize);
        int nBytes = 0;
        // read blocks of the byte array until we do not read any more
        // blocks
        while (nBytes > -1) {
            nBytes = input.read(buffer);
            if (nBytes > -1) {
                byteStream.write(buffer, 0, nBytes);
            }
        }
        // toByteArray returns a new array sized exactly to the bytes read.
        return byteStream.toByteArray();

    }

    /**
     * This method reads blocks from the input stream until the end of the
     * stream is reached or at least size bytes have been read, and returns a
     * byte array containing everything read.
     * 
     * @param input -
     *            The object to read from
     * @param size -
     *            The number of bytes after which reading stops
     */
    public static byte[] readBytes(InputStream input, int size) throws java.io.IOException {
        // This can be tuned
        int theBufferSize = 8000;// create a byte array of that size
        byte[] buffer = new byte[theBufferSize];
        // size sets the starting capacity, so a negative size throws IllegalArgumentException
        // here.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(size);
        int totalBytes = 0;
        int nBytes = 0;
        // read blocks of the byte array until we do not read any more
        // blocks
        // We also keep track of how much we read so as to determine where we
        // stop
        while (nBytes > -1) {
            nBytes = input.read(buffer);
            if (nBytes > -1) {
                byteStream.write(buffer, 0, nBytes);
                totalBytes += nBytes;
                // If we've read in at or beyond how much we were told to read
                // then
                // break out of this loop
                if (totalBytes >= size) {
                    break;
                }
            }
        }
        return byteStream.toByteArray();
    }

}

package com.norlabex.common.cobol;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream of raw bytes (read) mixed with characters (readChar) in the record's encoding,
 * such as cp500 for EBCDIC. Reading past the end throws EOFException.
 */
public class MixedInputStream extends FilterInputStream {
  private final String encoding;

  /**
   * @param encoding a Java charset name; null or empty reads each byte as the char of its value.
   */
  public MixedInputStream(InputStream in, String encoding) {
    super(in);
    this.encoding = encoding;
  }

  /**
   * Reads the chars of data as bytes (as escaped by CopybookFormatter.escapeBytesToString).
   */
  public MixedInputStream(String data, String encoding) {
    this(new ByteArrayInputStream(CopybookFormatter.unescapeBytesFromString(data)), encoding);
  }

  public int read() throws IOException {
    int c = super.read();
    if (c == -1) {
      throw new EOFException();
    }
    return c;
  }

  public int readChar() throws IOException {
    int c = read();
    if (encoding == null || encoding.length() == 0) {
      return c;
    }
    return new String(new byte[] {(byte) c}, encoding).charAt(0);
  }
}

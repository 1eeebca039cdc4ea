package com.norlabex.common.cobol;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream of raw bytes (write) mixed with characters (writeChar) in the record's
 * encoding, such as cp500 for EBCDIC.
 */
public class MixedOutputStream extends FilterOutputStream {
  private final String encoding;

  /**
   * @param encoding a Java charset name; null or empty writes each char as its low byte.
   */
  public MixedOutputStream(OutputStream out, String encoding) {
    super(out);
    this.encoding = encoding;
  }

  public void writeChar(char c) throws IOException {
    if (encoding == null || encoding.length() == 0) {
      write(c & 0xFF);
    } else {
      write(String.valueOf(c).getBytes(encoding));
    }
  }
}

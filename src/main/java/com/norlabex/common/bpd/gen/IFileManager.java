/*
 * One method, open, which returns a Writer for the given file name and may throw IOException.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.io.Writer;

public interface IFileManager {
  public Writer open(String filename) throws IOException;
}

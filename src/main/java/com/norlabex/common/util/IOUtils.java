/*
 * Static entry points that hand a whole InputStream or Reader to StreamReader and return its bytes
 * or its text.
 */
package com.norlabex.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Reads whole streams and readers, through StreamReader.
 */
public class IOUtils {

	public static byte[] readEntireStream(InputStream input) throws IOException {
		return StreamReader.readBytes(input);
	}

	public static String toString(Reader reader) throws IOException {
		return StreamReader.readString(reader);
	}
}

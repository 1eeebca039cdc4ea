package com.norlabex.common.util;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads text line by line.
 */
public class LineReader {

	/**
	 * Reads to the end; every line, the last one too, comes back ending in a single "\n".
	 */
	public static String fullyRead(BufferedReader reader) throws IOException {
		StringBuilder result = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			result.append(line).append('\n');
		}
		return result.toString();
	}
}

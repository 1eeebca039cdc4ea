package com.norlabex.common.cobol;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class replace a tag in the given cobol program and returns the new program
 */
public class CobolPreprocessor {
	private static final String REPLACEMENT_MINUS_INSERTION_SYMBOL = "m";

	private static final String REPLACEMENT_COMMA_INSERTION_SYMBOL = "c";

	/**
	 * Replaces every occurrence, restarting the search from the beginning after each replacement.
	 */
	static String replaceAll(String victim, String target, String repl) {
		boolean done = false;
		int ind = 0;

		while (!done) {
			ind = victim.indexOf(target);

			if (ind != -1) {
				victim = victim.substring(0, ind) + repl + victim.substring(ind + target.length());
			} else {
				done = true;
			}
		}

		return victim;
	}

	/**
	 * When the first six characters are digits and the line is longer than six, only columns 7 to
	 * 72 are kept. "000100 MOVE A." gives " MOVE A.".
	 */
	static String preProcessLine(String val) {
		boolean lineno = true;

		for (int i = 0; i < 6 && lineno && i < val.length(); i++) {
			lineno = lineno && Character.isDigit(val.charAt(i));
		}

		int maxLen = val.length();

		if (maxLen > 6 && lineno) {
			if (maxLen > 72) {
				maxLen = 72;
			}

			val = val.substring(6, maxLen);
		}

		String commentTest = val.trim();

		// Comment lines become empty but are still emitted.
		if (commentTest.length() > 0 && commentTest.charAt(0) == '*') {
			val = "";
		}

		return val;
	}

	/**
	 * Returns null at the end of input; an empty line returns "".
	 */
	static String nextLine(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder();
		int c;

		while ((c = is.read()) != -1 && c != '\n') {
			// control characters and non-breaking spaces are dropped
			if (!Character.isISOControl((char) c) && c != 160) {
				sb.append((char) c);
			}
		}

		String line = sb.toString();
		if (line.length() > 0 || c != -1) {
			return line;
		} else {
			return null;
		}
	}

	/**
	 * Static and shared by all calls; it advances only when reportLines is set.
	 */
	private static int linecount;

	public static InputStream preProcess(InputStream is, String tag, String tagReplace, boolean reportLines)
			throws IOException {
		StringBuilder result = new StringBuilder();
		String s, lineBeforeAnyPictureFormatting;
		linecount = 1;

		while ((s = nextLine(is)) != null) {
			s = preProcessLine(s);

			if (tag != null && s != null) {
				s = replaceAll(s, tag, tagReplace);
			}

			lineBeforeAnyPictureFormatting = s;

			if (s != null && s.indexOf("PIC") != -1) {
				s = formatterLineWithPicture(s);
			}

			if (s != null) {
				result.append(s);
				result.append('\n');

				if (reportLines) {
					System.out.println((linecount++) + "\"" + lineBeforeAnyPictureFormatting + "\"");
				}
			}
		}

		// The bytes use the platform default charset.
		return (new ByteArrayInputStream(result.toString().getBytes()));
	}

	/**
	 * After "PIC", the first '-' is kept, each later '-' becomes "m" and each ',' becomes "c".
	 * "PIC -,---9." gives "PIC -cmmm9.". The one-for-one replacements keep the indices of both
	 * buffers aligned.
	 */
	private static String formatterLineWithPicture(String s) {
		StringBuffer lineBuffer = new StringBuffer(s);
		int offset = pictureKeywordIndex(s) + 3;
		boolean gotMinus = false;
		String pictureClause = s.substring(offset);
		StringBuffer entryBuffer = new StringBuffer(pictureClause);

		for (int i = 0; i < pictureClause.length(); i++) {
			if (pictureClause.charAt(i) == '-' && gotMinus) {
				entryBuffer.replace(i, i + 1, REPLACEMENT_MINUS_INSERTION_SYMBOL);
			}

			if (pictureClause.charAt(i) == '-') {
				gotMinus = true;
			}

			if (pictureClause.charAt(i) == ',') {
				entryBuffer.replace(i, i + 1, REPLACEMENT_COMMA_INSERTION_SYMBOL);
			}
		}

		lineBuffer.replace(offset, s.length(), entryBuffer.toString());
		s = lineBuffer.toString();

		return s;
	}

	/**
	 * Index of "PIC" or "PICTURE" standing as a whole word; the first "PIC" when none does.
	 */
	private static int pictureKeywordIndex(String s) {
		int ind = s.indexOf("PIC");

		while (ind != -1) {
			boolean startOk = ind == 0 || Character.isWhitespace(s.charAt(ind - 1));
			int end = ind + 3;

			if (s.startsWith("TURE", end)) {
				end += 4;
			}

			boolean endOk = end == s.length() || Character.isWhitespace(s.charAt(end));

			if (startOk && endOk) {
				return ind;
			}

			ind = s.indexOf("PIC", ind + 1);
		}

		return s.indexOf("PIC");
	}
}

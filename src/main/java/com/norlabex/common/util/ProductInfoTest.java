package com.norlabex.common.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

public class ProductInfoTest extends TestCase {

	/**
	 * P7: an empty VCS tag reads as a development build, and the release date is taken from the
	 * VCS date keyword of the shipped version.properties.
	 */
	public void testMainPrintsVersionAndBuild() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			ProductInfo.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String info = buffer.toString();
		assertTrue(info, info.startsWith("Version: DEVELOPMENT BUILD\nRelease date: 2026/12/17\nBuild number: 1\n"));
		assertTrue(info, info.indexOf("Build OS: Linux(amd64,6)") != -1);
	}
}

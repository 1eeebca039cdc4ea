package com.norlabex.common.util.imageEncoding;

import java.io.OutputStream;

/**
 * Test helper: an output stream that only records that something was written to it.
 */
public class MockOutputStream extends OutputStream {

	private boolean called = false;

	public void write(int b) {
		called = true;
	}

	public boolean wasCalled() {
		return called;
	}
}

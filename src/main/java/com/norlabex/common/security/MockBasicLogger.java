package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

/**
 * Test helper: a logger that prints each message to standard output.
 */
public class MockBasicLogger implements IBasicLogger
{
	public void log(String message)
	{
		System.out.println(message);
	}
}

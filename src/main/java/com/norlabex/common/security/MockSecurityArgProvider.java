package com.norlabex.common.security;

import java.util.Properties;

/**
 * Test helper: security store arguments held in properties, empty at first.
 */
public class MockSecurityArgProvider implements ISecurityArgumentProvider
{
	private Properties props = new Properties();

	public String getValue(String key, String defaultValue)
	{
		return props.getProperty(key, defaultValue);
	}

	public void setValue(String key, String value)
	{
		props.setProperty(key, value);
	}
}

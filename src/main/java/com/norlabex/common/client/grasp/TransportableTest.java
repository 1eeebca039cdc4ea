package com.norlabex.common.client.grasp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import junit.framework.TestCase;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Transportable Test Case.
 * 
 *
 */
public class TransportableTest extends TestCase {

	
	/**
	 * Send a byte array with over 750000 entries.
	 * @throws Exception
	 */
	public void testShouldSendAndReceiveLongByteMessages() throws Exception
	{		
		HTTP_RESPONSE_CONTENT_Transportable transportable = new HTTP_RESPONSE_CONTENT_Transportable();
		// 760000 is beyond the 65535 limit of an unsigned 16-bit count, so the length must survive
		// a wider encoding.
		transportable.Content = new byte[760000];
		for (int i = 0; i < transportable.Content.length; i++)
		{
			// Values from 0 to 255 are cast to byte, so values of 128 and above wrap to negative
			// bytes.
			transportable.Content[i] = (byte)(Math.random() * 256);
		}
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		transportable.write(new DataOutputStream(byteArrayOutputStream));

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
		HTTP_RESPONSE_CONTENT_Transportable readContentTransportable = new HTTP_RESPONSE_CONTENT_Transportable();
		readContentTransportable.read(new DataInputStream(byteArrayInputStream));
		
		assertNotSame(readContentTransportable.Content, transportable.Content);
		assertEquals(760000, readContentTransportable.Content.length);
		assertEquals(transportable.Content[750000], readContentTransportable.Content[750000]);
		
	}

	
	/**
	 * Send a String built from 840000 random values.
	 * @throws Exception
	 */
	public void testShouldSendAndReceiveLongStringMessages() throws Exception
	{
		final int stringLength = 840000;
		
		FORM_TEXT_VALUE_Transportable transportable = new FORM_TEXT_VALUE_Transportable();
		
		StringBuffer value = new StringBuffer(stringLength);
		for (int i = 0; i < stringLength; i++)
		{
			// The cast binds before the addition, so the sum is an int and append adds its decimal
			// digits. Each value from 32 to 57 adds two characters, giving a 1680000-character
			// string.
			value.append((char)(Math.random() * 26) + 32);
		}
		transportable.Value = value.toString();
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		transportable.write(new DataOutputStream(byteArrayOutputStream));

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
		FORM_TEXT_VALUE_Transportable readTransportable = new FORM_TEXT_VALUE_Transportable();
		readTransportable.read(new DataInputStream(byteArrayInputStream));
		
		// A distinct String shows the value was rebuilt from the stream rather than shared.
		assertNotSame(readTransportable.Value, transportable.Value);
		assertEquals(transportable.Value, readTransportable.Value);
	}


	/**
	 * Two FORM_FIELDS records go through TransportableArray and back; strings are ISO 8859-1 on the
	 * wire, and toJson escapes quote, backslash, control and non-ASCII characters.
	 */
	public void testShouldSendFieldsAsBytesAndJson() throws Exception
	{
		FORM_FIELDS_Transportable first = new FORM_FIELDS_Transportable();
		first.Name = "first";
		first.Label = "Na\u00efve \"q\"\n\r\tx\\\u0001";
		FORM_FIELDS_Transportable second = new FORM_FIELDS_Transportable();
		second.Name = "second";
		second.Columns = 20;

		Transportable[] read = TransportableArray.fromByteArray(
				TransportableArray.toByteArray(new Transportable[] { first, second }));
		assertEquals(2, read.length);
		assertEquals(first.Label, ((FORM_FIELDS_Transportable) read[0]).Label);
		assertEquals(20, ((FORM_FIELDS_Transportable) read[1]).Columns);

		StringBuilder json = new StringBuilder();
		read[0].toJson(json, false);
		assertTrue(json.toString(), json.indexOf(",\"name\":\"first\",") > 0);
		assertTrue(json.toString(), json.indexOf(",\"label\":\"Na\\u00efve \\\"q\\\"\\n\\r\\tx\\\\\\u0001\",") > 0);
	}

	/**
	 * A char above 127 reads back as the ISO 8859-1 char that was written.
	 */
	public void testShouldReadBackCharAbove127() throws Exception
	{
		FORM_DATETIME_VALUE_Transportable value = new FORM_DATETIME_VALUE_Transportable();
		value.Type = '\u00e9';
		Transportable[] read = TransportableArray.fromByteArray(TransportableArray.toByteArray(new Transportable[] { value }));
		assertEquals('\u00e9', ((FORM_DATETIME_VALUE_Transportable) read[0]).Type);
	}

	/**
	 * An empty array gives no bytes, as an empty list does.
	 */
	public void testShouldGiveNoBytesForEmptyArray() throws Exception
	{
		assertNull(TransportableArray.toByteArray(new Transportable[0]));
	}

	/**
	 * An empty byte array and an empty nested array are written as [], so the JSON parses.
	 */
	public void testShouldWriteEmptyArraysAsJson() throws Exception
	{
		HTTP_RESPONSE_CONTENT_Transportable content = new HTTP_RESPONSE_CONTENT_Transportable();
		content.Content = new byte[0];
		StringBuilder json = new StringBuilder();
		content.toJson(json, false);
		assertEquals(0, new ObjectMapper().readTree(json.toString()).get("content").size());

		json = new StringBuilder();
		new COMPOUND_COMPONENT_Transportable().toJson(json, false);
		assertEquals(0, new ObjectMapper().readTree(json.toString()).get("fieldArray_Transportables").size());
	}

	/**
	 * A SUBSCRIBE request keeps its subscriber id, session id and flag through bytes and JSON.
	 */
	public void testShouldSendSubscribeFieldsAsBytesAndJson() throws Exception
	{
		SUBSCRIBE_Transportable subscribe = new SUBSCRIBE_Transportable();
		subscribe.SubscriberID = "sub";
		subscribe.SubscriberSessionID = "session";
		subscribe.Subscribe = 1;

		SUBSCRIBE_Transportable read = (SUBSCRIBE_Transportable) TransportableArray.fromByteArray(
				TransportableArray.toByteArray(new Transportable[] { subscribe }))[0];
		assertEquals("sub", read.SubscriberID);
		assertEquals("session", read.SubscriberSessionID);
		assertEquals(1, read.Subscribe);

		StringBuilder json = new StringBuilder();
		subscribe.toJson(json, false);
		SUBSCRIBE_Transportable fromJson = new SUBSCRIBE_Transportable();
		fromJson.fromJson(new ObjectMapper().readTree(json.toString()));
		assertEquals("session", fromJson.SubscriberSessionID);
		assertEquals(1, fromJson.Subscribe);
	}

}

/*
 * Gives test cases an assertion that serialises an object into a byte array and deserialises it
 * again.
 */
package com.norlabex.common.channel.dialogue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import junit.framework.TestCase;

/**
 * A TestCase that checks an object survives a round trip through object streams.
 */
public abstract class SerializableTestCase extends TestCase {

	public SerializableTestCase(String name) {
		super(name);
	}

	public void assertSerializable(String message, Serializable object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		// Closing flushes the stream, so the byte array holds the whole object before it is read.
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		// Checks only that a non-null object comes back; no fields are compared, and an object
		// that cannot be serialised fails with an exception from writeObject.
		assertNotNull(message, in.readObject());
	}
}

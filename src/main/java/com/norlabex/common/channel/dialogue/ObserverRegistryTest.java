/*
 * Exercises add, contains, get and remove on the shared registry, using a jMock Observer proxy
 * under one session ID.
 */
package com.norlabex.common.channel.dialogue;

import java.util.Observer;

import org.jmock.Mock;
import org.jmock.cglib.MockObjectTestCase;

/**
 * Simple test to test that ObserverRegistry is functioning
 *
 */
public class ObserverRegistryTest extends MockObjectTestCase {
	Mock mockObserver;
	public static final String SESSION_ID = "session_1";

	public void setUp(){		
		mockObserver = mock(Observer.class);
	}

	public void tearDown() {
		// Clearing the singleton after each test keeps registrations from leaking into the next
		// test.
		ObserverRegistry.clear();
	}

	public void testAdd() throws Exception {
		ObserverRegistry.instance().addObserver(SESSION_ID, (Observer)mockObserver.proxy());
		assertTrue(ObserverRegistry.instance().contains(SESSION_ID));
	}
	
	
	
	public void testRemove() throws Exception {
		// Removing an ID that was never added does nothing, so the registry still does not contain
		// it.
		ObserverRegistry.instance().rmvObserver(SESSION_ID);
		assertFalse(ObserverRegistry.instance().contains(SESSION_ID));
	}
	
	public void testGet() throws Exception {
		Observer observer = ObserverRegistry.instance().getObserver(SESSION_ID);
		// The lookup returns null before any observer is registered for the session.
		assertNull(observer);
		observer = (Observer)mockObserver.proxy();
		ObserverRegistry.instance().addObserver(SESSION_ID, observer);
		assertEquals(observer, ObserverRegistry.instance().getObserver(SESSION_ID));		
	}
	
}

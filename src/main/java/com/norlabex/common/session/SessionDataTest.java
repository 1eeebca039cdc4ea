package com.norlabex.common.session;

import java.util.Map;

import junit.framework.TestCase;

/**
 * Tests for the {@link SessionData} class.
 *
 */
public class SessionDataTest extends TestCase {

	/**
	 * Simple test which ensures we are getting back the correct SESSION_ID
	 * (currently alternative session ID) when calling
	 * {@link SessionData#getStringPropertiesForLogPattern()}.
	 * 
	 * @throws Exception	Throws an exception if anything
	 * goes wrong, which will be reported as a test failure.
	 */
	public void testSessionIDHasNoValueForStatelessSessionIfAlternativeIsNotSet() throws Exception {
		
		// A new instance is used rather than the thread's one, so the tests share no state.
		SessionData sessionData = new SessionData();
		
		Map<String, String> map = sessionData.getStringPropertiesForLogPattern();
		String sessionID = map.get("SESSION_ID");
		
		// The key may exist with a null value; map.get returns null either way.
		assertNull(sessionID);
	}
	
	/**
	 * Simple test which ensures we are getting back the correct SESSION_ID
	 * (not presetting any alternative session ID either) when calling
	 * {@link SessionData#getStringPropertiesForLogPattern()}.
	 * 
	 * @throws Exception	Throws an exception if anything
	 * goes wrong, which will be reported as a test failure.
	 */
	public void testSessionIDHasCorrectValueForStatefulSession() throws Exception {
		
		SessionData sessionData = new SessionData();
		String statefulSessionID = "Something";
		// A SESSION_ID set directly wins, so the alternative ID is never consulted.
		sessionData.setProperty("SESSION_ID", statefulSessionID);
		
		Map<String, String> map = sessionData.getStringPropertiesForLogPattern();
		String sessionID = map.get("SESSION_ID");
		
		assertEquals(statefulSessionID, sessionID);
	}
	
	/**
	 * Simple test which ensures we are getting back the correct SESSION_ID
	 * (currently alternative session ID) when calling
	 * {@link SessionData#getStringPropertiesForLogPattern()}.
	 * 
	 * @throws Exception	Throws an exception if anything
	 * goes wrong, which will be reported as a test failure.
	 */
	public void testWithStatelessSessionReturnsSpecifiedAlternativeSessionID() throws Exception {
		
		SessionData sessionData = new SessionData();
		String alternativeSessionID = "Something";
		// The alternative ID must be set under the internal constant, not a plain name.
		sessionData.setProperty(SessionData.ALTERNATIVE_SESSION_ID, alternativeSessionID);
		
		Map<String, String> map = sessionData.getStringPropertiesForLogPattern();
		String sessionID = map.get("SESSION_ID");
		
		assertEquals(alternativeSessionID, sessionID);
	}
	
}

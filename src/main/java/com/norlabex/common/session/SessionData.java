package com.norlabex.common.session;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stores general data about the session.
 * This object should not be synchronised.
 * 
 */
public class SessionData  {
	
	/**
	 * This is used to get/set session-specific properties
	 */
	public static SessionData getSessionData(){
		// Each thread has its own instance, created empty on first use, so callers see only their
		// own thread's properties.
		return sessionDataThreadLocal.getSessionData();
	}

	public static void setSessionData(SessionData sessionData) {
		// Replaces this thread's instance. Setting null makes later getSessionData calls return
		// null rather than a new empty instance.
		sessionDataThreadLocal.set(sessionData);
	}
	
	public static Object getSessionDataProperty(Object key) {
		return getSessionData().getProperty(key);
	}
	
	public static void setSessionDataProperty(Object key, Object value) {
		getSessionData().setProperty(key, value);
	}
	
	private Map<Object, Object> properties = new HashMap<Object, Object>();

	private static final String CLIENT_RUNTIME_PARAM_SESSION_ID = "SESSION_ID";
	
	/**
	 * Internal keys carry a prefix so they never clash with plain keys such as SESSION_ID.
	 */
	public static final String ID = "##INTERNAL_PROPERTY##ID";
	public static final String PK_SESSION_LOG = "##INTERNAL_PROPERTY##PK_SESSION_LOG";
	public static final String PK_SESSION_LOG_PATH = "##INTERNAL_PROPERTY##PK_SESSION_LOG_PATH";
	public static final String IA_SESSION_LOG = "##INTERNAL_PROPERTY##IA_SESSION_LOG";
	public static final String IA_TRANSCRIPT_LOG = "##INTERNAL_PROPERTY##IA_TRANSCRIPT_LOG";
	public static final String VXML_LOG = "##INTERNAL_PROPERTY##VXML_LOG";
	public static final String USERNAME = "##INTERNAL_PROPERTY##USERNAME";
	/** The appropriate release assembly for this session*/
	public static final String RELEASE = "##INTERNAL_PROPERTY##RELEASE";
	public static final String BUSINESSPROCESS = "##INTERNAL_PROPERTY##BUSINESSPROCESS";

	public static final String SCRIPT_CLIENT_SESSION_LOG = "##INTERNAL_PROPERTY##SCRIPT_CLIENT_SESSION_LOG";
	/**
	 * Key for the application log destination details.
	 */
	public static final String APPLICATION_LOGS = "##INTERNAL_PROPERTY##APPLICATION_LOGS";
	
	/**
	 * Key under which the evaluator is stored.
	 */
	public static final Object EVALUATOR = "##INTERNAL_PROPERTY##EVALUATOR";
	
	public static final String ALTERNATIVE_SESSION_ID = "##INTERNAL_PROPERTY##ALTERNATIVE_SESSION_ID";

	private static SessionDataThreadLocal sessionDataThreadLocal = new SessionDataThreadLocal();

	public void setProperty(Object key, Object value) {
		properties.put(key, value);
	}
	
	public Object getProperty(Object key) {
		return properties.get(key);
	}

	public void setProperties(Map<Object, Object> properties) {
		if (properties == null) return;
		// Merges the maps: keys in the argument overwrite existing ones and other keys are kept. A
		// null map is ignored.
		this.properties.putAll(properties);		
	}

	public Map<Object, Object> getProperties() {
		// Returns a shallow copy, so changes to the returned map do not reach the session.
		return new HashMap<Object, Object>(properties);
	}
	
	/**
	 * Returns all the properties set for this session that can be represented as Strings.
	 * The returned map takes Strings as keysets and returns only String representations
	 * for the values. Invalid values are discarded.
	 * 
	 * @return Map
	 */
	public Map<String, String> getStringProperties() {
		Map<String, String> result = new HashMap<String, String>();
		
		if (properties == null) return result;
		
		Set<Object> keys = properties.keySet();
		Iterator<Object> iterator = keys.iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			Object value = properties.get(key);
			// An entry is kept only when both its key and value are Strings; other values are
			// dropped, not converted.
			if (key instanceof String && value instanceof String) {
				result.put((String)key,value.toString());
			}
		}
		
		return result;
	}
	
	/**
	 * Returns all the properties set for this session that can be represented as Strings.
	 * The returned map takes Strings as keysets and returns only String representations
	 * for the values. Invalid values are discarded.
	 * 
	 * If no SESSION_ID is set, it is filled in from the alternative session ID.
	 * 
	 * @return Map
	 */
	public Map<String, String> getStringPropertiesForLogPattern() {
		Map<String, String> map = getStringProperties();
		
		// If SESSION_ID is absent, the alternative ID is copied in. When that is also absent, the
		// key is stored with a null value.
		if (map.get(CLIENT_RUNTIME_PARAM_SESSION_ID) == null) {
			map.put(CLIENT_RUNTIME_PARAM_SESSION_ID, map.get(SessionData.ALTERNATIVE_SESSION_ID));
		}
		return map;
	}	

	/** Description of this structure */
	public String toString() {
		StringBuilder description = new StringBuilder("Session Data: \n");
		Iterator<Object> iter = properties.keySet().iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			description.append( key + "=" + properties.get(key) + '\n');
		}
		return description.toString();
	}
}

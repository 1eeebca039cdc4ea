/*
 * Keeps a process-wide map from session ID to the Observer holding that session, reached through a
 * single lazily created instance. clear discards that instance, so the next instance() call starts
 * with an empty map.
 */
package com.norlabex.common.channel.dialogue;

import java.util.HashMap;
import java.util.Observer;

/**
 * Observer Registry is used to maintain a registry of session ID vs observer holding the session
 *
 */
public class ObserverRegistry {

	private static ObserverRegistry instance;
	private HashMap<String, Observer> registry;
	private ObserverRegistry() {
		registry = new HashMap<String, Observer>();
	}

    public static ObserverRegistry instance() {
    	if (instance==null) {
    		instance = new ObserverRegistry();
    	}
    	return instance;
    }

    public Observer getObserver(String sessionID) {
    	return registry.get(sessionID);
    }

    public void rmvObserver(String sessionID) {
    	if (registry.containsKey(sessionID)) {
    		registry.remove(sessionID);
    	}
    }

    public void addObserver(String sessionID, Observer observer) {
    	// The first observer registered for a session ID wins; later ones for the same ID are
    	// ignored.
    	if (!registry.containsKey(sessionID)) {
    		registry.put(sessionID, observer);
    	}
    }

	public boolean contains(String sessionID) {
		return registry.containsKey(sessionID);
	}

	public static void clear() {
		instance = null;
	}
}

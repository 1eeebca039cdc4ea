package com.norlabex.common.comms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Class UniversalControllerRegistry.
 * 
 */
public class UniversalControllerRegistry {
    
    /** The map. */
    private static Map<String, IUniversalControllerDebugger> map = new WeakHashMap<String, IUniversalControllerDebugger>();
    
    /** The no session controller. */
    private static IDebuggerController noSessionController;
    
    /**
     * Gets the.
     * 
     * @param sessionID the session ID
     * 
     * @return the i universal controller debugger
     */
    public static IUniversalControllerDebugger get(final String sessionID) {
        // Returns null for an unknown ID or for an entry whose key has already been collected.
        return map.get(sessionID);
    }
    
    /**
     * Put.
     * 
     * @param sessionID the session ID
     * @param iuc the iuc
     */
    public static void put(final String sessionID, final IUniversalControllerDebugger iuc) {
        // The map holds its keys weakly, so an entry can vanish once no other code holds a strong
        // reference to that session ID string.
        map.put(sessionID, iuc);
    }
    
    /**
     * Put no session.
     * 
     * @param debuggerController the debugger controller
     */
    public static void putNoSession(final IDebuggerController debuggerController) {
        // Only one controller is held for requests with no session; a later call replaces it.
        noSessionController = debuggerController;
    }
    
    public static IDebuggerController getNoSession() {
        return noSessionController;
    }
    
    /**
     * Removes the.
     * 
     * @param sessionID the session ID
     */
    public static void remove(final String sessionID) {
        map.remove(sessionID);
    }
    
    /**
     * Gets the session I ds.
     * 
     * @return the session I ds
     */
    public static Set<String> getSessionIDs() {
        if (map != null) {
            // This is a live view of the map's keys, so removing through it removes registry
            // entries.
            return map.keySet();
        }
        return null;
    }
    
    /**
     * Gets the available universal controller.
     * 
     * @return the available universal controller
     */
    public static List<IUniversalControllerDebugger> getAvailableUniversalController() {
        // Builds a new list, so changing it never alters the registry; the order is whatever the
        // map yields.
        List<IUniversalControllerDebugger> list = new ArrayList<IUniversalControllerDebugger>();
        
        Iterator<java.util.Map.Entry<String, IUniversalControllerDebugger>> it = map.entrySet().iterator();
        java.util.Map.Entry<String, IUniversalControllerDebugger> entry = null;
        while (it.hasNext()) {
            entry = it.next();
            list.add(entry.getValue());
        }
        
        return list;
    }
    
}

package com.norlabex.common.comms.debugger;

import java.io.Serializable;

/**
 * Wrapper class used to pass a session ID with an outgoing debugger command.
 * 
 */
public class CommandSessionWrapper
    implements Serializable {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 3257950069321771413L;
    
    /** The session ID. */
    private String            sessionID;
    
    /** The command. */
    private IDebuggerCommand  command;
    
    /**
     * Instantiates a new command session wrapper.
     * 
     * @param sessionID the session ID
     * @param command the command
     */
    public CommandSessionWrapper(final String sessionID, final IDebuggerCommand command) {
        // Both fields are serializable, since IDebuggerCommand extends Serializable, so the
        // command travels along with its session ID.
        this.sessionID = sessionID;
        this.command = command;
    }
    
    /**
     * Returns the session ID and the command class name.
     */
    @Override
    public String toString() {
        // The command must be non-null here, because getClass on a null command throws a
        // NullPointerException. A null session ID prints as "null".
        return this.sessionID + "-" + this.command.getClass().getName();
    }
    
    /**
     * Gets the session ID.
     * 
     * @return the session ID
     */
    public String getSessionID() {
        return this.sessionID;
    }
    
    /**
     * Sets the session ID.
     * 
     * @param sessionID the new session ID
     */
    public void setSessionID(final String sessionID) {
        this.sessionID = sessionID;
    }
    
    /**
     * Gets the command.
     * 
     * @return the command
     */
    public IDebuggerCommand getCommand() {
        return this.command;
    }
    
    /**
     * Sets the command.
     * 
     * @param command the new command
     */
    public void setCommand(final IDebuggerCommand command) {
        this.command = command;
    }
    
}

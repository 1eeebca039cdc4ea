package com.norlabex.common.comms.debugger;

import java.io.Serializable;

/**
 * The Class WrappedDebuggerCommandReply.
 * 
 */
public class WrappedDebuggerCommandReply
    implements IDebuggerCommandReply, Serializable {
    
    /** The Constant serialVersionUID. */
    private static final long       serialVersionUID = 8077290276066106977L;
    
    /** The session. */
    private final CommandSessionWrapper session;
    
    /** The reply. */
    private final IDebuggerCommandReply reply;
    
    /**
     * Instantiates a new wrapped debugger command reply.
     * 
     * @param session the session
     * @param reply the reply
     */
    public WrappedDebuggerCommandReply(final CommandSessionWrapper session, final IDebuggerCommandReply reply) {
        this.session = session;
        // IDebuggerCommandReply does not extend Serializable, so serializing this object needs the
        // reply's runtime class to be serializable.
        this.reply = reply;
    }
    
    /**
     * Gets the wrapped reply.
     * 
     * @return the wrapped reply
     */
    @Override
    public Object getValue() {
        // Returns the wrapped reply object itself, not its value, so callers must call getValue on
        // it again.
        return this.reply;
    }
    
    /**
     * Gets the session.
     * 
     * @return the session
     */
    public CommandSessionWrapper getSession() {
        return this.session;
    }
    
}

package com.norlabex.common.comms.debugger;

import com.norlabex.common.comms.IDebugChannelWriter;
import com.norlabex.systemProperties.SystemProperties;

/**
 * The Class DebuggerUtil.
 * 
 */
public class DebuggerUtil {
    private final static String MULTISESSION_DEBUG_ENABLED = "session.debugging.multisession.enabled";
    
    private static DebuggerUtil instance;
    
    /**
     * This is read from system properties once, when the single instance is created. There is no
     * setter, so later property changes are not seen.
     */
    private boolean             multiSession               = SystemProperties.getValueAsBoolean(MULTISESSION_DEBUG_ENABLED);
    
    public boolean isBatchprocess() {
        // This is false until setBatchprocess is called.
        return isBatchprocess;
    }
    
    public void setBatchprocess(final boolean isBatchprocess) {
        this.isBatchprocess = isBatchprocess;
    }
    
    /**
     * This is false until setAttached is called; nothing shown here calls IDebuggerUtil.attach
     * when the flag changes.
     */
    private boolean          attached              = false;
    
    private boolean          isBatchprocess;
    
    /** The debugger util. */
    private IDebuggerUtil    debuggerUtil;
    
    /** The debug channel writer. */
    private IDebugChannelWriter debugChannelWriter;
    
    private DebuggerUtil() {
        
    }
    
    /**
     * The method is synchronized, so only one instance is ever created, and all attach and batch
     * state lives on it.
     */
    public static synchronized DebuggerUtil getInstance() {
        if (instance == null) {
            instance = new DebuggerUtil();
            
        }
        
        return instance;
        
    }
    
    public boolean isMultiSessionEnabled() {
        return this.multiSession;
    }
    
    /**
     * Checks if is attached.
     * 
     * @return true, if is attached
     */
    public boolean isAttached() {
        return this.attached;
    }
    
    /**
     * Sets the attached.
     * 
     * @param attached the new attached
     */
    public void setAttached(final boolean attached) {
        this.attached = attached;
    }
    
    /**
     * Gets the debugger util.
     * 
     * @return the debugger util
     */
    public IDebuggerUtil getDebuggerUtil() {
        return this.debuggerUtil;
    }
    
    /**
     * Sets the debugger util.
     * 
     * @param debuggerUtil the new debugger util
     */
    public void setDebuggerUtil(final IDebuggerUtil debuggerUtil) {
        this.debuggerUtil = debuggerUtil;
    }
    
    /**
     * Gets the debug channel writer.
     * 
     * @return the debug channel writer
     */
    public IDebugChannelWriter getDebugChannelWriter() {
        return this.debugChannelWriter;
    }
    
    /**
     * Sets the debug channel writer.
     * 
     * @param debugChannelWriter the new debug channel writer
     */
    public void setDebugChannelWriter(final IDebugChannelWriter debugChannelWriter) {
        this.debugChannelWriter = debugChannelWriter;
    }
}

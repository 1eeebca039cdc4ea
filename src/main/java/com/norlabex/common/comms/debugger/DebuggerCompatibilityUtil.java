package com.norlabex.common.comms.debugger;

/**
 * The Class DebuggerCompatibilityUtil.
 * 
 */
public class DebuggerCompatibilityUtil {
    
    /** The instance. */
    private static DebuggerCompatibilityUtil instance;
    
    /** The status. */
    private boolean                          status = false;
    
    /**
     * Instantiates a new debugger compatibility util.
     */
    private DebuggerCompatibilityUtil() {
        super();
    }
    
    /**
     * Gets the single instance of DebuggerCompatibilityUtil.
     * 
     * @return single instance of DebuggerCompatibilityUtil
     */
    public static synchronized DebuggerCompatibilityUtil getInstance() {
        // The method is synchronized, so concurrent first calls still create only one shared
        // instance.
        if (DebuggerCompatibilityUtil.instance == null) {
            DebuggerCompatibilityUtil.instance = new DebuggerCompatibilityUtil();
        }
        return DebuggerCompatibilityUtil.instance;
        
    }
    
    /**
     * Sets the status.
     * 
     * @param status the new status
     */
    public void setStatus(final boolean status) {
        this.status = status;
    }
    
    /**
     * Checks if is multi session enabled.
     * 
     * @return true, if is multi session enabled
     */
    public boolean isMultiSessionEnabled() {
        // This is false until setStatus is called, and the value is shared by every caller of
        // getInstance.
        return this.status;
    }
}

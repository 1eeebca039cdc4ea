package com.norlabex.common.comms.debugger;

/**
 * The Interface IDebuggerUtil.
 * 
 */
public interface IDebuggerUtil {
    
    /**
     * Attach.
     */
    public void attach();
    
}

package com.norlabex.common.bpd.interfaces;

/**
 * <PRE>
 * Base interface for interactive process execution.
 * </PRE>
 */
public interface IInteractiveProcessRunner extends IProcessRunner {
}

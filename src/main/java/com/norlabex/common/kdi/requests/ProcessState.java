/*
 * Gives event requests the process names on the stack for their events.
 */
package com.norlabex.common.kdi.requests;

import java.util.List;

public interface ProcessState {
	public List<String> getProcessNamesOnStack();
}

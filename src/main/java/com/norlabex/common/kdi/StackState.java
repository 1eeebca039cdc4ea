package com.norlabex.common.kdi;

import java.io.Serializable;

/**
 * State of one frame of a debugged session's stack, as listed by IKdiSession.getStackFrameList.
 */
public class StackState implements Serializable {
	private static final long serialVersionUID = -4286011917372452374L;
}

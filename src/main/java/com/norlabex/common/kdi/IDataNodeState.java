/*
 * Serializable per-node state that reports its run state as an int; the constants below define the
 * codes 0, 1 and 2.
 */
package com.norlabex.common.kdi;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The state of a node in the data graph
 *
 */
public interface IDataNodeState extends Serializable {

	public static final int WAITING_FOR_INPUT = 0;
	public static final int READY_TO_RUN = 1;
	public static final int PREVIOUSLY_RUN = 2;

	public int getRunState();
	public Map<String,String> getValues();
	public List<String> getSatisfiedInputs();
	public String getConditionOutcome();
	
}

/*
 * Serializable state of one graph node: an integer run state, its string values, the names of
 * satisfied inputs and a condition outcome. The constructor does not check runState against the
 * IDataNodeState codes, and the map and list are held and returned as given rather than copied.
 */
package com.norlabex.common.kdi;

import java.util.List;
import java.util.Map;

public class DataNodeState implements IDataNodeState {
	private static final long serialVersionUID = 6358011098178482548L;
	private int runState;
	private Map<String, String> values;
	private List<String> satisfiedInputs;
	private String conditionOutcome;
	
	public DataNodeState(int runState, Map<String, String> values, List<String> satisfiedInputs, String conditionOutcome) {
		this.runState = runState;
		this.values = values;
		this.satisfiedInputs = satisfiedInputs;
		this.conditionOutcome = conditionOutcome;
	}

	@Override
	public String getConditionOutcome() {
		return conditionOutcome;
	}

	@Override
	public int getRunState() {
		return runState;
	}

	@Override
	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public List<String> getSatisfiedInputs() {
		return satisfiedInputs;
	}
}

/*
 * Serializable snapshot of a data graph: its name, node states keyed by integer and
 * string-to-string mapping states. The maps are stored and returned as passed in, not copied, so
 * later changes by either side show through.
 */
package com.norlabex.common.kdi;

import java.util.Map;

public class DataGraphState implements IDataGraphState {
	private static final long serialVersionUID = -6667405666438829704L;
	private String graphName;
	private Map<Integer, IDataNodeState> nodeStates;
	private Map<String, String> mappingStates;

	public DataGraphState(String graphName, Map<Integer, IDataNodeState> nodeStates, Map<String, String> mappingStates) {
		this.graphName = graphName;
		this.nodeStates = nodeStates;
		this.mappingStates = mappingStates;
	}

	@Override
	public String getGraphName() {
		return graphName;
	}

	@Override
	public Map<Integer, IDataNodeState> getNodeStates() {
		return nodeStates;
	}

	@Override
	public Map<String, String> getMappingStates() {
		return mappingStates;
	}
}

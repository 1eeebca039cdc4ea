/*
 * Serializable view of a data graph: its name, per-node states keyed by integer, and string
 * mappings.
 */
package com.norlabex.common.kdi;

import java.io.Serializable;
import java.util.Map;

public interface IDataGraphState extends Serializable {
	public String getGraphName();
	public Map<Integer, IDataNodeState> getNodeStates();
	public Map<String, String> getMappingStates();
}

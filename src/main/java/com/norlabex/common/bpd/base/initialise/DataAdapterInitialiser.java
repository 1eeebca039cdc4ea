/*
 * Walks every data graph of a data adapter: its parameters and results go to
 * FieldDefinitionInitialiser together with the adapter, and each record node that is not built in
 * has its record definition reference scoped to the adapter. A non-built-in record node without a
 * reference stops initialisation with an InitialisationException naming the graph and the adapter.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.DataAdapter;
import com.norlabex.common.bpd.base.DataGraph;
import com.norlabex.common.bpd.base.DataNode;
import com.norlabex.common.bpd.base.ParameterDataNode;
import com.norlabex.common.bpd.base.RecordDataNode;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.ResultDataNode;

public class DataAdapterInitialiser extends Initialiser {
	public void initialise(Object object) throws InitialisationException {
		DataAdapter dataAdapter = (DataAdapter) object;

		DataGraph[] graphs = dataAdapter.getGraphs();
		// A null graph array leaves nothing to initialise.
		if (graphs != null) {
			for (int i = 0; i < graphs.length; i++)
				initializeDataGraph(dataAdapter, graphs[i]);
		}
	}

	private void initializeDataGraph(DataAdapter dataAdapter, DataGraph dataGraph) throws InitialisationException {
		ParameterDataNode paramNode = dataGraph.getParameterNode();
		if (paramNode != null) {
			// Initialise all parameters
			FieldDefinitionInitialiser.initialise(paramNode.getParameters(), dataAdapter);
		}

		ResultDataNode resultNode = dataGraph.getResultNode();
		if (resultNode != null) {
			// Initialise all results
			FieldDefinitionInitialiser.initialise(dataAdapter, resultNode.getResult());
		}

		// The node array is used without a null check, so each graph must supply one; built-in
		// record nodes and nodes of other kinds are skipped.
		DataNode[] nodes = dataGraph.getNodes();
		for (int i = 0; i < nodes.length; i++) {
			DataNode node = nodes[i];
			if (node instanceof RecordDataNode) {
				RecordDataNode recordNode = (RecordDataNode) node;
				if (recordNode.getBuiltIn() == false) {
					RecordDefinitionReference rdr = recordNode.getRecordDef();
					if (rdr != null) {
						rdr.setScopingType(dataAdapter);
					} else {
						throw new InitialisationException("A RecordDataNode in DataGraph " + dataGraph.getName() + " on " + dataAdapter.getName() + " does not reference a record");
					}
				}
			}
		}
	}
}

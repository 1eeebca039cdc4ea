/*
 * Builds an adapter with one graph holding a single non-built-in record node that has a record
 * definition reference, and passes if initialisation raises no InitialisationException.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.DataAdapter;
import com.norlabex.common.bpd.base.DataGraph;
import com.norlabex.common.bpd.base.RecordDataNode;
import com.norlabex.common.bpd.base.RecordDefinitionReference;

import junit.framework.TestCase;

public class DataAdapterInitialiserTest extends TestCase {

	public void testInitialise() throws InitialisationException {
		DataAdapter da = new DataAdapter();
		DataGraph dg = new DataGraph();
		RecordDataNode dn = new RecordDataNode();
		// Marking the node as not built in makes the initialiser reach the branch that scopes the
		// reference.
		dn.setBuiltIn(false);
		RecordDefinitionReference rdr = new RecordDefinitionReference();
		dn.setRecordDef(rdr);
		dg.addNode(dn);
		da.addGraph(dg);
		
		DataAdapterInitialiser dai = new DataAdapterInitialiser();
		dai.initialise(da);
	}
}

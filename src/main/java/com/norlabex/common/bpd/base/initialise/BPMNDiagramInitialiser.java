/*
 * Copies the diagram's containing entry onto the workflow held in its executables, so both report
 * the same containing entry.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.BPMNDiagram;
import com.norlabex.common.bpd.base.Workflow;

public class BPMNDiagramInitialiser extends Initialiser {
	public void initialise(Object object) throws InitialisationException {
		BPMNDiagram diagram = (BPMNDiagram) object;
		Workflow workflowDef = diagram.getExecutables().getWorkflow();
		workflowDef.setContainingEntry(diagram.getContainingEntry());
	}

}

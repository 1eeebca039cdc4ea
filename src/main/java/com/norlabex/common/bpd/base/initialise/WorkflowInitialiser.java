/*
 * Initialises a workflow by running a fresh ActivityInitialiser over each of its navigation nodes
 * in array order. A null or empty node array does nothing, and an exception from any node stops
 * the nodes after it.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.NavigationNode;
import com.norlabex.common.bpd.base.Workflow;

public class WorkflowInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException {
        Workflow workflow = (Workflow) definition;
        NavigationNode[] nnArray = workflow.getNavigationNodes();

        if (nnArray != null && nnArray.length > 0) {
            int n = nnArray.length;
            for (int i = 0; i < n; i++) {
                // delegate all the work to this initialiser
                ActivityInitialiser aInit = new ActivityInitialiser();
                aInit.initialise(nnArray[i]);
            } //for :i
        }
    }

}

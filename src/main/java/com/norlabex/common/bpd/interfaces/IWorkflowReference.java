package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent references to workflow definitions.
 */

public interface IWorkflowReference extends IObjectDefinitionReference {

    /**
	 * Determines the appropriate entry for the specified context and
	 * uses that entry to return the relevant workflow object.
	 *
	 *@return the IWorkflow object for the specified context
	 */
    IWorkflow getIWorkflow();

}

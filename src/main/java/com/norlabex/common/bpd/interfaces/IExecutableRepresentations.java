/*
 * Gives access to a single workflow object through one getter.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExecutableRepresentations
{
	IWorkflow getIWorkflow();

}

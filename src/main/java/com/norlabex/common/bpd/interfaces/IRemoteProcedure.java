package com.norlabex.common.bpd.interfaces;

/**
 * Procedure callable remotely, identified by its numeric ID.
 */
@SuppressWarnings("unchecked")

public interface IRemoteProcedure extends IReferenceable
{

    /**
     * The unique identifier for this procedure
     */
	public int getProcedureID();


    /**
     * The array of Parameters, supplied in the order that they appear in the argument list.
     */
	public IRemoteParameter[] getIParameters();


	/**
	 * Indexed access follows argument-list order, so index 0 is the first argument.
	 */
	public IRemoteParameter getIParameter(int index);


	public int getNumberParameters();


    /**
     * The anonymous value type for the result
     */
	public IFieldDefinition getIResult();


    /**
     * The RemoteEventProcedure object that describes the handler written in the remote language
     */
	public IRemoteEventProcedure getIEventProcedure();
}

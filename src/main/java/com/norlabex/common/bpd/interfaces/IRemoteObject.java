package com.norlabex.common.bpd.interfaces;

/**
 * Object definition exposing its remote procedures as array, indexed item and count.
 */
@SuppressWarnings("unchecked")

public interface IRemoteObject extends IObjectDefinition
{

    /**
     * The array of RemoteProcedures hanging from each in the RemoteObject
     */
	public IRemoteProcedure[] getIRemoteProcedures();


	public IRemoteProcedure getIRemoteProcedure(int index);


	public int getNumberRemoteProcedures();
}

package com.norlabex.common.bpd.interfaces;

/**
 * Record definition whose remote data items map onto optional record fields.
 */
@SuppressWarnings("unchecked")

public interface IRemoteRecord extends IRecordDefinition
{

    /**
     * The RemoteIDatas are mapped to specific fields of a record in mapped with the record below where each field is
     * optional.
     */
	public IRemoteData[] getIDatas();


	public IRemoteData getIData(int index);


	public int getNumberDatas();
}

/*
 * Holds two lists, BPMN metadata entries and metadata transitions, each readable as an array, by
 * index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMN 
{
 // Child properties

 public IBPMNMetaData[] getIBpmnDatas();


 public IBPMNMetaData getIBpmnData(int index);

 public int getNumberBpmnDatas();


	public IBPMNMetaDataTransition[] getIBpmnMetaDataTransitions();


	public IBPMNMetaDataTransition getIBpmnMetaDataTransition(int index);

	public int getNumberBpmnMetaDataTransitions();

}

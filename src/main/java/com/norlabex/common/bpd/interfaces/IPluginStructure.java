/*
 * A record definition carrying results, parameters and top-level plugin structure nodes, each as
 * an array, by int index and as a count, plus a visibility flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IPluginStructure
  extends IRecordDefinition {
    IResult[]  getIResults();
 	IResult  getIResult(int index);
 	int  getNumberResults();
 	IParameter[]  getIParameters();
 	IParameter  getIParameter(int index);
 	int  getNumberParameters();
 	IPluginStructureNode[]  getITopLevelPluginss();
 	IPluginStructureNode  getITopLevelPlugins(int index);
 	int  getNumberTopLevelPluginss();
 	boolean    getIsVisible ();
}

/*
 * Object definition that carries two lists, procedure mappings and field mappings, each read as an
 * array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBeanObject extends IObjectDefinition
{
 // Child properties

 public IProcedureMapping[] getIMappings();


 public IProcedureMapping getIMapping(int index);

 public int getNumberMappings();


 public IFieldMapping[] getIFieldmappings();


 public IFieldMapping getIFieldmapping(int index);

 public int getNumberFieldmappings();

}

/*
 * Object model element with a data string and a data component, given both as a string and as an
 * IDataComponentReference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBind extends IObjectModelElement
{
 // Primitive attributes

 public String getData();

 // Child properties

 public String getDataComponent();

 public IDataComponentReference getIDataComponentReference();

}

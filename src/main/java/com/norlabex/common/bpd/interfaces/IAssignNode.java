/*
 * Executable navigation node that carries a list of assign elements, each pairing a target field
 * with a value.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAssignNode extends IExecutableNavigationNode
{
 // Child properties

 public IAssignElement[] getIAssignElements();


 public IAssignElement getIAssignElement(int index);

 public int getNumberAssignElements();

}

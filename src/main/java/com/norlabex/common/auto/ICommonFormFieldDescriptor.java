/*
 * A field descriptor that can also record binds, each made of a process name and a data flow node
 * name.
 */
package com.norlabex.common.auto;

public interface ICommonFormFieldDescriptor extends ICommonFieldDescriptor {
  public void addBind(String astProcess, String astDataFlowNodeName);
}

/*
 * BPMN object linking source and target strings. It carries a condition, an event type, default,
 * timeout and error flags, and a list of path handles read as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNFlow extends IBPMNObject
{
 // Primitive attributes

	public String getSource();
	public String getTarget();
	public String getCondition();

	public String getEventType();

	public boolean getIsDefault();
	public boolean getIsTimeout();
	public boolean getIsError();

 // Child properties

 public IPathHandle[] getIPathHandles();


 public IPathHandle getIPathHandle(int index);

 public int getNumberPathHandles();

}

/*
 * Plain TypeLocation whose only addition is naming the process debug tool; matching, ordering and
 * output are all inherited.
 */
package com.norlabex.common.kdi.locations;

public class ProcessLocation
	extends TypeLocation
{
	private static final long serialVersionUID = 509827156458204180L;

	public ProcessLocation(String url)
	{
		super(url);
	}

	public String getAssociatedDebugTool()
	{
		return "process";
	}
}

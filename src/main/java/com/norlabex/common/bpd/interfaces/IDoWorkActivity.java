/*
 * Work activity with an int type, whose priority and description are each wrapped in a nested type
 * that yields an IJavascriptFunction.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDoWorkActivity extends IBaseDoWorkActivity{
	public int getType();
	public IPriority getIPriority();
	public IDescription getIDescription();
	public interface IPriority{
		public IJavascriptFunction getIPriority();
	}
	public interface IDescription{
		public IJavascriptFunction getIDescription();
	}
}

/*
 * Named collection of named views. The views are read as an array, by position or as a count, or
 * looked up by view name.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface INamedViews
{
	public String getName();
	public INamedView[] getINamedViews();
	public INamedView getINamedView(int position);
	public int getNumberNamedViews();
	public INamedView lookupINamedViewByName(String name);
}

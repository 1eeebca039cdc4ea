/*
 * Splitter between two panes named by string. It has visible, moveable and 3D flags and separate
 * colour objects for rest and while moving.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IPaneSplitter
{
	public String getAdjacentPane1();
	public String getAdjacentPane2();
	public boolean getVisible();
	public boolean getMoveable();
	public boolean getThreeDEffect();
	public ISplitterStaticColour getIStaticColour();
	public ISplitterOnMoveColour getIOnMoveColour();
}

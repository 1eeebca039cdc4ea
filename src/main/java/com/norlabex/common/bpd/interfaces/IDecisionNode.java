/*
 * Tree node exposing its child nodes as an array, by index and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDecisionNode {
	public IDecisionNode [] getIChildrens();
	public IDecisionNode getIChildren(int i);
	public int getNumberChildrens();
}

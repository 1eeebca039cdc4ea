/*
 * Graphics component that adds an integer type code for the line.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IObjectViewGraphicsLine extends IObjectViewGraphicsComponent
{
	public int getType();
}

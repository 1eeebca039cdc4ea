package com.norlabex.common.bpd.interfaces;

public interface IXSwhiteSpace extends IXSannotatedElement {
	
	public boolean getFixed();

	/** preserve, replace or collapse */
	public int getValue();


}

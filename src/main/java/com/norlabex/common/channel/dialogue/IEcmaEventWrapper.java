package com.norlabex.common.channel.dialogue;

import FESI.Data.ESValue;

/**
 * Interface that should be implemented by Objects wrapping 
 * javascript event data.  It is used to separate any dialogue
 * components from the fesi ECMA Evaluation objects.
 */
public interface IEcmaEventWrapper {

	/**
	 * Returns the Event object as a FESI ESValue  
	 *  
	 */
	public ESValue getEvent();

}

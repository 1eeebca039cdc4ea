package com.norlabex.common.bpd.base.analysers;

/**
 *         The ambiguous access interface provides methods that should be
 *         implemented when an object contains references that could be
 *         considered to be ambiguous.
 * 
 */
public interface IAmiguousReference 
{
	/**
	 * @return 'true' if the object is ambiguous
	 */
	public boolean isAmbiguous();
	
}

package com.norlabex.common.util;

public interface IThreadRestrictor
{
	/**
	 * Mark the begin restricted call issued by the current thread.
	 */
	public  void beginRestriction();
	
	/**
	 * Mark that current thread has finished the restricted call.
	 */
	public  void endRestriction();
}

package com.norlabex.common.bpd.interfaces;

/**
 * Run settings. Batch size counts instances between System.gc() calls, so 100 means one collection
 * per 100 instances.
 */
public interface IRunProperties 
{

	public IInputGeneration getIInputGen();


    /**
     * Indicates if objects are to be run in batch mode or not.
     */
	public boolean getBatchMode();


    /**
     * If running in batch mode, this determines how many instances are run between execution of the system garbage
     * collection routine System.gc().
     */
	public int getBatchSize();
}

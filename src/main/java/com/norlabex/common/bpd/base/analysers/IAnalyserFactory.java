package com.norlabex.common.bpd.base.analysers;

/**
 * This class will create an implementation of an analyser 
 * that implements the IAnalyser interface. Analysers can
 * be defined for any type of search.
 * 
 */
public interface IAnalyserFactory {
	
	/**
	 * Dynamically determine the analyser by name and return it to the caller
	 * @param analyserName The name of the analyser to use.
	 * @return the analyser
	 */
	public IAnalyser getAnalyser(String analyserName);
}

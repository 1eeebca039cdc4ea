package com.norlabex.common.bpd.base;

/**
 * Implemented by classes that can be told whether their data has been loaded.
 */
public interface Loadable
{
	 /**
	  * Takes both true and false, so the loaded flag can be cleared again.
	  */
	 public void setLoaded(boolean loaded);
}

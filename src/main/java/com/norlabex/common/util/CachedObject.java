package com.norlabex.common.util;

import java.io.Serializable;

/**
 * This class allows an object to be returned with a configuration value as meta data.
 * This is so that a static cache can store Processes, but track the Variable Provider that generated it.
 *
 */
public class CachedObject implements Serializable
{
  /**
   * Serializing this object throws if obj is not Serializable, because the field type does not
   * enforce it.
   */
  private static final long serialVersionUID = -3978352577232279858L;
  
  /**
     * This is an identifier to the PathToProcess parameter as defined in the VariableProvider 
     * as used to create this object
     **/
    public String processPath = null;
    
    /**
     * The object -- currently needs to be a serializable. Note that while this class tries to be light weight
     * it could in fact be the system -- that's up to the implementation
     **/
    public Object obj = null;
       
    /**
     * Constructor
     * 
     * @param proc
     * @param obj
     */
    public CachedObject( String proc, Object obj)
    {
      this.processPath = proc;
      this.obj = obj;
    }
}

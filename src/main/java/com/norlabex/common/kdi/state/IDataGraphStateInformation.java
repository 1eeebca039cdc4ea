package com.norlabex.common.kdi.state;

import java.io.Serializable;

/**
 * Interface that abstracts the internals of a 
 * given data graph that has a KDI debugger attached
 * to it.  
 *
 */
public interface IDataGraphStateInformation extends Serializable {

}

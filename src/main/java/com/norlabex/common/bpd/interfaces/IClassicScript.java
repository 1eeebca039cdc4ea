package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          End users should not implement this interface directly.
 *          This interface provides the definition of how Object Orientation in Valsoft Zero has been
 *          implemented.  
 */
public interface IClassicScript extends IRemoteObject
{
}

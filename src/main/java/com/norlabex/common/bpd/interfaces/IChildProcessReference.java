package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implmented by all data-manipulation classes that represent
 *          references to objects that implement the 'IChildProcess' interface.
 */
public interface IChildProcessReference extends INavigationNodeReference
{
    /**
     * @return The reference object for IChildProcess
     */
    public IChildProcess getIChildProcess();
}

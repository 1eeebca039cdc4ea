package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that represent branch transitions.
 */
public interface IBranchTransition extends ITransition
{
}

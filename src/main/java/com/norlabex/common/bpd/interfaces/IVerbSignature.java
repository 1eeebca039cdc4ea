package com.norlabex.common.bpd.interfaces;

/**
* The signature of a verb of an entity interface.
*/
public interface IVerbSignature extends IBaseProcess {
}

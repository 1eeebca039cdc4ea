/*
 * Reference subtype whose one getter returns an IEventSignature.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventSignatureReference extends IReference{
	public IEventSignature getIEventSignature();
}

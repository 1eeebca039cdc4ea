/*
 * List of event signatures, read as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEventSignatureList {
	public IEventSignature [] getIEventSignatures();
	public IEventSignature getIEventSignature(int i);
	public int getNumberEventSignatures();
}

/*
 * Extends IRecordDefinition with a single accessor that returns its data as a String.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTBlob extends IRecordDefinition
{
	String getData();

}

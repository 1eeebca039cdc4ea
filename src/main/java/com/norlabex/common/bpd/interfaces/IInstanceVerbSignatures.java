/*
 * Verb signature list subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInstanceVerbSignatures
    extends IVerbSignatureList
{

}

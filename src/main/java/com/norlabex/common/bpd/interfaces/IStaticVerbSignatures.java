/*
 * Verb signature list subtype that declares no members beyond those of IVerbSignatureList.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStaticVerbSignatures extends com.norlabex.common.bpd.interfaces.IVerbSignatureList {
}

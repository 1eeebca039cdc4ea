package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface to be used by all objects that represent a collection of Class Procedure Signatures.
 */
public interface IClassProcedureSignatures extends IProcedureSignatureList
{
}

package com.norlabex.common.bpd.interfaces;

/** A literal parameter.  This is a special type of process parameter. */
public interface ILiteralParameter extends IParameterReference 
{
    /**
     * The event signature is held by reference, not as the signature object.
     */
    IEventSignatureReference getIEvent() ;
    boolean getIsOptional() ;
    String getDescriptionText() ;
    IProcedureReference getIListValuesMethod() ;
}

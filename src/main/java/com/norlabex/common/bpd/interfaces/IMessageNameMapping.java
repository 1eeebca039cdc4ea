/*
 * Maps an operation name to its request and response message names.
 */
package com.norlabex.common.bpd.interfaces;

public interface IMessageNameMapping 
{
    String getOperationName() ;
    String getRequestMessageName() ;
    String getResponseMessageName() ;
}

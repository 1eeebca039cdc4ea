/*
 * Statement definition whose only added member is its text string.
 */
package com.norlabex.common.bpd.interfaces;

public interface ILogStatementDefinition extends IStatementDefinition 
{
    String getText() ;
}

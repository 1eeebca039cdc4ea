/*
 * Procedure list subtype that adds no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IInstanceProcedures
    extends IProcedureList
{

}

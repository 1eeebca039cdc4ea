package com.norlabex.common.bpd.interfaces;

/** The standard group of procedures needed to do regular expression matching. */
public interface IMatchActionProcedures extends IMatchActionProcedureList 
{
}

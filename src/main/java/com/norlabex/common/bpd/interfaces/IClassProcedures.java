package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface which is used to define the meta-data for a pattern used to implement a 
 *          'class' in the ivory object oriented framework.
 */
public interface IClassProcedures extends IProcedureList
{
}

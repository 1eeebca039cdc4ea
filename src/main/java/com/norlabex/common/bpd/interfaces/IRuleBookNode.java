package com.norlabex.common.bpd.interfaces;

/**
 * Navigation step that calls a rule book, mapping parameters in and result fields out, as
 * IRuleBook's lists do.
 */
public interface IRuleBookNode extends IExecutableNavigationNode
{

    /**
     * Rule book being called
     */
	public IRuleBookReference getIRuleBookReference();


    /**
     * Parameters mapped when a rule book instance is executed (a parameter specifies a initialized field for each
     * instance, while a result specifies a field which returns a value
     */
	public IParameter[] getIParameters();


	public IParameter getIParameter(int index);


	public int getNumberParameters();


    /**
     * Result fields
     */
	public IResult[] getIResults();


	public IResult getIResult(int index);


	public int getNumberResults();
}

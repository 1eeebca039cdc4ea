package com.norlabex.common.bpd.interfaces;

/**
 * A rule book is a record definition holding rules, the event signatures it recognises, parameters
 * and result fields.
 */
public interface IRuleBook extends IRecordDefinition
{

    /**
     * Rules defined in the rule book
     */
	public IRule[] getIRules();


	public IRule getIRule(int index);


	public int getNumberRules();


    /**
     * signature of events recognized by the rule book
     */
	public IEventSignatureList getIEventSignatureList();


    /**
     * Result fields
     */
	public IResult[] getIResults();


	public IResult getIResult(int index);


	public int getNumberResults();


    /**
     * Parameters mapped when a rule book instance is executed (a parameter specifies a initialized field for each
     * instance, while a result specifies a field which returns a value
     */
	public IParameter[] getIParameters();


	public IParameter getIParameter(int index);


	public int getNumberParameters();


    /**
     * Exception Strategy (0-halt on exception, 1-continue if exception occurs)
     */
	public int getExceptionStrategy();
}

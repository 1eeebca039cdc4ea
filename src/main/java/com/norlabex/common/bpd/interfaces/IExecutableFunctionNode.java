/*
 * Navigation node describing a function call, with built-in and class-method flags, a method name,
 * a result type and a record definition reference. It also holds three lists, parameter names as
 * field definitions, parameters and results, each read as an array, by int index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IExecutableFunctionNode extends IExecutableNavigationNode{
	public boolean getBuiltIn();
	public boolean getClassMethod();
	public String getMethodName();
	public IResultType getIResultType();
	public IRecordDefinitionReference getIRecordDef();
	public IFieldDefinition [] getIParameterNames();
	public IFieldDefinition getIParameterName(int i);
	public int getNumberParameterNames();
	public IParameter [] getIParameters();
	public IParameter getIParameter(int i);
	public int getNumberParameters();
	public IResult [] getIResults();
	public IResult getIResult(int i);
	public int getNumberResults();
}

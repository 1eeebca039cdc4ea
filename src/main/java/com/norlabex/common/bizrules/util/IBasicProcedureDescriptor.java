package com.norlabex.common.bizrules.util;

/**
 * Comparable so descriptors can be sorted. BasicProcedureDescriptor orders by parent name, then
 * method name.
 */
public interface IBasicProcedureDescriptor extends Comparable<IBasicProcedureDescriptor>
{
	/**
	 * Gets the parameter types.
	 * 
	 * @return Class[], types of each parameter
	 */
	public Class<?>[] getParameterTypes();

	/**
	 * Gets the method name.
	 * 
	 * @return String, the method name
	 */
	public String getName();

	/**
	 * Gets the parent's name.
	 * 
	 * @return String, the parent's name
	 */
	public String getParentName();

	/**
	 * Gets the method's return type.
	 * 
	 * @return Class, the method's return type
	 */
	public Class<?> getReturnType();
}

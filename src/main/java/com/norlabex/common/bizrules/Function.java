package com.norlabex.common.bizrules;

/**
 * A function of a rule {@link Library}, invoked by name through the Librarian.
 */
public abstract class Function {

	public abstract String getName();

	public abstract Class<?>[] getParameterTypes();

	public abstract Class<?> getReturnType();

	public abstract String getSignatureString();

	public abstract Object invoke(Object[] parameters) throws Exception;

}

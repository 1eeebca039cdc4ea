package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent web decoration references.
 */
public interface IWebDecorationReference extends ITypeDefinitionReference {
	/**
	 * Determines the appropriate variant of <code>IWebDecoration</code> for
	 * the specified context and uses that variant to return the referenced decoration.
	 *
	 *@return the optimum IWebDecoration variant for the specified
	 * context
	 */
	IWebDecoration getIWebDecoration();

}

package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent view definition references.
 */
public interface IViewDefinitionReference extends ITypeDefinitionReference {
	/**
	 * Determines the appropriate variant of <code>IViewDefinition</code> for
	 * the specified context and uses that variant to return the referenced view.
	 *
	 *@return the optimum IViewDefinition variant for the specified
	 * context
	 */
	IViewDefinition getIViewDefinition();

}

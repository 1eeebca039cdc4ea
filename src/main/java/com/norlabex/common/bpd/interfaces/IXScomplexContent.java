/*
 * Complex content with a mixed flag and its restriction and extension accessors.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXScomplexContent extends IXSannotatedElement {

	boolean getMixed( );

	IXSrestriction getIRestriction( );
	IXSextension getIExtension( );
}

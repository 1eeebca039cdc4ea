/*
 * Common shape of facets: a String value and a fixed flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSfacetElement extends IXSannotatedElement {

	String getValue();
	boolean getFixed( );
}

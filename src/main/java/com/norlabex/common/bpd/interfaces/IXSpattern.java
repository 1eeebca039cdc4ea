/*
 * Pattern with a String value; unlike the facets it has no fixed flag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSpattern extends IXSannotatedElement {

	String getValue();
}

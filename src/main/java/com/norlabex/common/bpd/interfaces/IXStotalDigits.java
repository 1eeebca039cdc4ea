/*
 * Declares a total-digits facet that adds no members to its facet base type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXStotalDigits extends IXSfacetElement {

}

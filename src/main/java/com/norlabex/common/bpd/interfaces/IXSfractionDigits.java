/*
 * Fraction digits facet; it inherits the value and fixed flag and adds nothing.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSfractionDigits extends IXSfacetElement{
}

/*
 * Length facet; its value and fixed flag come from the facet base.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSlength extends IXSfacetElement{
}

/*
 * Exclusive lower bound facet that uses only the inherited facet accessors.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSminExclusive extends IXSfacetElement{
}

/*
 * Exclusive upper bound facet that uses only the inherited facet accessors.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSmaxExclusive extends IXSfacetElement{
}

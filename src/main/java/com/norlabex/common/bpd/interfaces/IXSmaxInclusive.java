/*
 * Inclusive upper bound facet that uses only the inherited facet accessors.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSmaxInclusive extends IXSfacetElement{
}

/*
 * Minimum length facet that uses only the inherited facet accessors.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSminLength extends IXSfacetElement{
}

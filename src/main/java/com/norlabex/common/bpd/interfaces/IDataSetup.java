/*
 * Marker type that adds no methods to the representation details it extends.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataSetup extends IRepresentationDetails{
}

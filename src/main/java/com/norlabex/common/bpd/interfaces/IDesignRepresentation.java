/*
 * Marker type extending representation details without adding any methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDesignRepresentation extends IRepresentationDetails{
}

/*
 * Marker type that adds nothing to IRepresentationDetails and only names a distinct type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDataSetupSet extends IRepresentationDetails{
}

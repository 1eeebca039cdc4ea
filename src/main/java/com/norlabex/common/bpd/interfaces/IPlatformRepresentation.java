/*
 * Adds no members to IRepresentationDetails; it only gives that contract a separate type.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPlatformRepresentation extends IRepresentationDetails {
}

/*
 * Declares nothing beyond IReference and exists only as a distinct subtype.
 */
package com.norlabex.common.bpd.interfaces;

public interface IReferenceByScope extends IReference
{
}

/*
 * Referenceable element that declares no members beyond those it inherits.
 */
package com.norlabex.common.bpd.interfaces;

public interface ILayoutManagerProperty extends IReferenceable 
{
}

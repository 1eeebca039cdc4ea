/*
 * Holds two integer indexes, a field selection index and a field index.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBindVariable 
{
 // Primitive attributes

 public int getFieldSelectionIndex();

 public int getFieldIndex();

}

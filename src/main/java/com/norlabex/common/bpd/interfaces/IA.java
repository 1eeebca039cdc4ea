/*
 * Exposes a list of IProperty children as an array, as one element by index, and as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IA
{
 // Child elements

 public IProperty[] getIProps();


 public IProperty getIProp(int index);

 public int getNumberProps();

}

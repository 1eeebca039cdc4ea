/*
 * Tab order made of a local flag and form component references, read as an array, by index, or as
 * a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITabOrder {
   public boolean getTabLocal();
   public com.norlabex.common.bpd.interfaces.IFormComponentReference[] getITabEntrys();
   public com.norlabex.common.bpd.interfaces.IFormComponentReference getITabEntry(int i);
   public int getNumberTabEntrys();
}

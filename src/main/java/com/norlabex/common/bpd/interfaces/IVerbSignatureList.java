/*
 * Lists verb signatures, as an array, by index and by count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IVerbSignatureList {
  public IVerbSignature[] getIVerbss();
  public IVerbSignature getIVerbs(int index);
  public int getNumberVerbss();
}

/*
 * Context made of name-value pairs, readable as an array, by index, or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStepContext {
   public com.norlabex.common.bpd.interfaces.INameValuePair[] getIPairs();
   public com.norlabex.common.bpd.interfaces.INameValuePair getIPair(int i);
   public int getNumberPairs();
}

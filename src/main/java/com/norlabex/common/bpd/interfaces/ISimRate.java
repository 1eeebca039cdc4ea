/*
 * Pairs two ints, a rate and a value, with no unit information.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISimRate {
   public int getRate();
   public int getValue();
}

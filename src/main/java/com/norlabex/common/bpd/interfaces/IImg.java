/*
 * Image tag exposing its IProperty entries as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IImg
{
  IProperty[] getIProps();

  IProperty getIProp(int index);

  int getNumberProps();
}

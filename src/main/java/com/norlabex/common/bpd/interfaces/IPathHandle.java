/*
 * Exposes a handle as a pair of int coordinates, x and y.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPathHandle
{
  int            getX         ();
  int            getY         ();
}

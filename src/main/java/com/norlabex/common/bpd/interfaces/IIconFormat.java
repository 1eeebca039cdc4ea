/*
 * Object-model element that wraps a single IFormat.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIconFormat
    extends IObjectModelElement
{
  IFormat getIFormat();
}

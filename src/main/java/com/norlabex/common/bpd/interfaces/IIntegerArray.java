/*
 * Array field whose locale view only adds a variant match returning the same locale type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIntegerArray
    extends IArrayField
{

  ILocale getIIntegerArrayLocale();

  public interface
  ILocale
      extends IArrayField.ILocale

  {
    ILocale matchIIntegerArrayVariant(String variant_name);
  }
}

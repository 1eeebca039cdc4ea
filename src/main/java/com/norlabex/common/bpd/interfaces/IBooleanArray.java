/*
 * Array field whose locale view extends the array-field locale and can be matched by a language
 * string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBooleanArray extends IArrayField
{
 // Child properties

 public ILocale getIBooleanArrayLocale();


 public interface ILocale extends IArrayField.ILocale
 {
  public ILocale matchIBooleanArrayVariant(String lang);

 }
}

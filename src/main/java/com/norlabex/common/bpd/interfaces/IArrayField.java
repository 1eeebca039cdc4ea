/*
 * Field definition with an integer length and a locale view that can be matched by a language
 * string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IArrayField extends IFieldDefinition
{
 // Child properties

 public ILocale getIArrayFieldLocale();

 public int getLength();
 
 public interface ILocale extends IFieldDefinition.ILocale
 {
  public ILocale matchIArrayFieldVariant(String lang);

 }
}

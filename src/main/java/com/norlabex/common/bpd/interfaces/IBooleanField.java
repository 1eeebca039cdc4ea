/*
 * Field definition with a locale view that extends the field-definition locale and can be matched
 * by a language string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBooleanField extends IFieldDefinition
{
 // Child properties

 public ILocale getIBooleanFieldLocale();


 public interface ILocale extends IFieldDefinition.ILocale
 {
  public ILocale matchIBooleanFieldVariant(String lang);

 }
}

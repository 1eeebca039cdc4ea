/*
 * Field definition whose locale view adds just a variant match that returns the integer-field
 * locale type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIntegerField
    extends IFieldDefinition
{

  ILocale getIIntegerFieldLocale();

  public interface ILocale
      extends IFieldDefinition.ILocale
  {
    ILocale matchIIntegerFieldVariant(String variant_name);
  }
}

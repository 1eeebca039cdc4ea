/*
 * A field with a group name, plus a locale type that matches variants and supplies a label and a
 * default value.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IRadioButton
  extends   IField
{
  String getGroupName();
  IRadioButton.ILocale getIRadioButtonLocale();

  interface ILocale extends IField.ILocale
  {
    IRadioButton.ILocale matchIRadioButtonVariant(String variant);
    String getLabel();
    String getDefaultValue();
  }
}

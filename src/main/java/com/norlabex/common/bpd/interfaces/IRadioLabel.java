/*
 * A field with a localized label and a boolean returned by getRadioLabel; its locale matches
 * variants.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IRadioLabel
  extends   IField
{
  IRadioLabel.ILocale getIRadioLabelLocale();
  boolean          getRadioLabel();

  interface ILocale extends IField.ILocale
  {
    IRadioLabel.ILocale     matchIRadioLabelVariant   (String variant);
    String                  getLabel                  ();
  }
}

/*
 * A compound component holding radio labels, with a border thickness, a show-border flag and a
 * group name.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IRadioButtonGroup
  extends   ICompoundComponent
{
  IRadioLabel[]           getIRadioLabels   ();
  IRadioLabel             getIRadioLabel    (int index);
  int                     getNumberRadioLabels();
  int                     getBorderThickness();
  IRadioButtonGroup.ILocale
                          getIRadioButtonGroupLocale();
  String                  getGroupName      ();
  boolean                 getShowBorder     ();

  /**
   * Its locale extends IField.ILocale directly and adds only variant matching, which returns the
   * group's own locale type.
   */
  interface ILocale extends IField.ILocale
  {
    IRadioButtonGroup.ILocale  matchIRadioButtonGroupVariant
                                            (String variant);
  }
}

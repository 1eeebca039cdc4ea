/*
 * A combo with a minimum query length, a character limit and two matching flags, plus a nested
 * locale that narrows ICombo.ILocale with variant matching and an error background colour.
 */
package com.norlabex.common.bpd.interfaces;

/**
 * A type-in list combo box.
 *
 */

public
interface IPopdownCombo
  extends ICombo
{
  int          getMinQueryLength    ();
  int          getMaximumChars      ();
  boolean      getMatchContains     ();
  boolean      getForceSelection    ();
  IPopdownCombo.ILocale getIPopdownComboLocale     ();

  interface ILocale extends ICombo.ILocale
  {
    IPopdownCombo.ILocale    matchIPopdownComboVariant         (String variant);
    IErrorBackgroundColour  getIErrorBackground         ();
  }
}

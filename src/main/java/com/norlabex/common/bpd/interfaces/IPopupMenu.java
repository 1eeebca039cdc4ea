/*
 * A menu tied to a context form item, with a locale type that narrows IMenu.ILocale and matches
 * variants.
 */
package com.norlabex.common.bpd.interfaces;

/**
 * Popup menu.
 *
 */

public
interface IPopupMenu
  extends IMenu
{
  IFormItemReference  getIContextComponent();
  IPopupMenu.ILocale  getIPopupMenuLocale ();

  interface      ILocale extends IMenu.ILocale
  {
    IPopupMenu.ILocale matchIPopupMenuVariant (String variant);
  }
}

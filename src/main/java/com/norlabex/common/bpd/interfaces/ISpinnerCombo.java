/*
 * Combo whose locale view narrows ICombo.ILocale. The nested ILocale adds a lookup that returns a
 * spinner combo locale for a given variant string.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISpinnerCombo extends com.norlabex.common.bpd.interfaces.ICombo {
   public com.norlabex.common.bpd.interfaces.ISpinnerCombo.ILocale getISpinnerComboLocale();
   interface ILocale extends com.norlabex.common.bpd.interfaces.ICombo.ILocale {
      public com.norlabex.common.bpd.interfaces.ISpinnerCombo.ILocale matchISpinnerComboVariant(String variant);
   }
}

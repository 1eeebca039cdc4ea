/*
 * Array field with an int string length and a locale view. The nested ILocale extends the array
 * field's locale and adds a variant lookup keyed by a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStringArray extends com.norlabex.common.bpd.interfaces.IArrayField {
   public com.norlabex.common.bpd.interfaces.IStringArray.ILocale getIStringArrayLocale();
   public int getStringLength();
   interface ILocale extends com.norlabex.common.bpd.interfaces.IArrayField.ILocale {
      public com.norlabex.common.bpd.interfaces.IStringArray.ILocale matchIStringArrayVariant(String variant);
   }
}

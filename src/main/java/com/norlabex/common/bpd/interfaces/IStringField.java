/*
 * Field definition with an int length and a locale view. The nested ILocale extends the field
 * definition's locale and adds a variant lookup keyed by a string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStringField extends com.norlabex.common.bpd.interfaces.IFieldDefinition {
   public com.norlabex.common.bpd.interfaces.IStringField.ILocale getIStringFieldLocale();
   public int getLength();
   interface ILocale extends com.norlabex.common.bpd.interfaces.IFieldDefinition.ILocale {
      public com.norlabex.common.bpd.interfaces.IStringField.ILocale matchIStringFieldVariant(String variant);
   }
}

/*
 * Operand with an integer value type; its value text is held per locale.
 */
package com.norlabex.common.bpd.interfaces;

public interface IValueOperand {
  public int getValueType();
  public ILocale getILocale();
  
  public interface ILocale extends ILocalisedData {
    public ILocale matchIValueOperandVariant(String localeName);
    public String getValue();
  }
}

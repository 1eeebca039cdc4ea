/*
 * Extends the multiple-form-holder contract with a single-form-expanded flag and a locale view
 * that can be matched by a language string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAccordionFormHolder extends IMultipleFormHolder
{
 // Primitive attributes

 public boolean getSingleFormExpanded();

 // Child properties

 public ILocale getIAccordionFormHolderLocale();


 public interface ILocale extends IFormHolder.ILocale
 {
  public ILocale matchIAccordionFormHolderVariant(String lang);

 }
}

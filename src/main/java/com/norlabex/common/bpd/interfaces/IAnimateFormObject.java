/*
 * Adds to a form object a locale view that carries an image source string and can be matched by a
 * language string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAnimateFormObject extends IFormObject
{
 // Child properties

 public ILocale getIAnimateFormObjectLocale();


 public interface ILocale extends IFormObject.ILocale
 {
  public ILocale matchIAnimateFormObjectVariant(String lang);

  // Primitive attributes


  public String getImageSource();

 }
}

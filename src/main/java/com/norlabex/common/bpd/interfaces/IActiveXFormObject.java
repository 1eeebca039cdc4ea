/*
 * Adds a client object reference to a form object, plus a nested locale view whose match method
 * takes a language string and returns that same view type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IActiveXFormObject extends IFormObject
{
 // Child properties

 public IClientObjectReference getIObjectReference();


 public ILocale getIActiveXFormObjectLocale();


 public interface ILocale extends IFormObject.ILocale
 {
  public ILocale matchIActiveXFormObjectVariant(String lang);

 }
}

/*
 * Referenceable answer whose text and hint text live on a nested locale view, which can be matched
 * by a language string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAnswer extends IReferenceable
{
 // Child properties

 public ILocale getIAnswerLocale();


 public interface ILocale extends IReferenceable.ILocale
 {
  public ILocale matchIAnswerVariant(String lang);

  // Primitive attributes

  public String getText();

  public String getHintText();

 }
}

/*
 * Type definition with a locale view that carries markup text, and a list of asset link entries
 * read as an array, by index or as a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IAsset extends ITypeDefinition
{
 // Child properties

 public ILocale getIAssetLocale();


 public IAssetLink[] getILinkEntrys();


 public IAssetLink getILinkEntry(int index);

 public int getNumberLinkEntrys();


 public interface ILocale extends ITypeDefinition.ILocale
 {
  public ILocale matchIAssetVariant(String lang);

  // Primitive attributes

  public String getMarkup();

 }
}

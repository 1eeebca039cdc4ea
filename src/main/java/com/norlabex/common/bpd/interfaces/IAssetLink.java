package com.norlabex.common.bpd.interfaces;

/**
 * Id, type and action are int codes, while the text and URLs are per-language.
 */
public interface IAssetLink
{
 // Primitive attributes

 public int getId();

 public int getType();

 public int getAction();

 // Child properties

 public ILocale getILocale();


 /**
  * This locale extends ILocalisedData directly rather than another component's locale.
  */
 public interface ILocale extends ILocalisedData
 {
  public ILocale matchIAssetLinkVariant(String lang);

  // Primitive attributes

  /**
  * The external link URL for this asset.
  **/
  public String getUrl();

  /**
   * the text to display for the asset link
   **/
  public String getText();

  // Child properties

  public IHTMLTags getITag();

  /**
  * The image URL for any local asset.
  **/
  public String getLocalImageUrl();

 }
}

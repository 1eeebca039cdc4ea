/*
 * Describes how a tree node is drawn: its icon source, image and image list IDs, and translation
 * key. Its locale variant carries the label, format and icon format.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITreeNodeRenderer {
  public static interface ILocale extends ILocalisedData {  
    public ITreeNodeRenderer.ILocale matchITreeNodeRendererVariant(String localeName);
    public String getLabel();   
    public IFormat getIFormat(); 
    public IIconFormat getIIconFormat();
  }
  public ILocale getILocale();
  public IImageResourceDescriptorReference getIIconSource();
  public ITranslationCatalogueKey getITranslationKey();
  public int getImageID();
  public int getImageListID();
}

package com.norlabex.common.bpd.interfaces;

/**
 * Tab placement is given both as an int alignment and as four per-side flags; nothing here ties
 * one to the other.
 */
public interface ITabbedFormHolder extends IMultipleFormHolder {
  public int getAlignment();
  public boolean getTop();
  public boolean getBottom();
  public boolean getLeft();
  public boolean getRight();
  public boolean getVariableSizeTabs();
  public boolean getAccordion();
  public ITabbedFormHolder.ILocale getITabbedFormHolderLocale();
  
  /**
  * A localised variant of ITabbedFormHolder.
  */
  public interface ILocale extends IFormHolder.ILocale {
    /**
     * Returns the localised variant matching the given locale name.
     */
    public ITabbedFormHolder.ILocale matchITabbedFormHolderVariant(String localeName);
    public boolean getThreeDEffect();
  
    /**
    * 
    * @return the thickness in pixels of the border surrounding the tabs.
    */
    public int getBorderThickness();
  }
}

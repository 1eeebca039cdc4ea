package com.norlabex.common.bpd.interfaces;

public interface IGraphicLine
    extends IGraphic
{
  /**
   * A single flag on the line itself; thickness is kept per locale in ILocale below.
   */
  boolean getAscending();

  ILocale getIGraphicLineLocale();

  /**
   * Localised properties for a graphical line.
   */
  public interface ILocale
      extends IFormItem.ILocale
  {
    /**
     * Returns this interface's own ILocale for the named variant, so the result still has
     * getLineThickness().
     */
    ILocale matchIGraphicLineVariant(String variant_name);

    /**
     * The thickness of the graphical line.
     */
    int getLineThickness();
  }
}

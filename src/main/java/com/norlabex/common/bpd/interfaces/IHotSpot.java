/*
 * Referenceable hot spot with an index and object id, whose locale view adds a variant match and
 * x, y, width and height integers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IHotSpot
    extends IReferenceable
{
  int getHsIndex();

  ILocale getIHotSpotLocale();

  int getObjectId();

  public interface ILocale
      extends IReferenceable.ILocale
  {
    ILocale matchIHotSpotVariant(String variant_name);

    int getXCoord();

    int getYCoord();

    int getWidth();

    int getHeight();
  }
}

/*
 * Button with a hot-spot flag and a list of IHotSpot areas.
 */
package com.norlabex.common.bpd.interfaces;

public interface IImageMap
    extends IButton
{
  boolean getHotSpot();

  IHotSpot[] getIHotspots();

  IHotSpot getIHotspot(int index);

  int getNumberHotspots();
}

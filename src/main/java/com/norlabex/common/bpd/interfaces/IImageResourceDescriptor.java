/*
 * Binary resource descriptor that adds integer width and height.
 */
package com.norlabex.common.bpd.interfaces;

public interface IImageResourceDescriptor
    extends IBinaryResourceDescriptor
{
  int getWidth();

  int getHeight();
}

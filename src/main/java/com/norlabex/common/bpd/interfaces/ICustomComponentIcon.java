package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that define the location of an icon
 *          used when showing a custom component within a palette.
 */
public interface ICustomComponentIcon
{
    /**
     *          Returns an icon resource to be used in the palette toolbar or tab.
     */
    public IImageResourceDescriptorReference getIIcon();
}

package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be used by all objects that define the location of a display image resource used to
 *          describe a custom component.  This is used inside a custom component type definition.
 */
public interface ICustomComponentDisplay
{
    /**
     *
     * @return	the display image resource used to display the custom component.
     */
    public IImageResourceDescriptorReference getIDisplay();
}

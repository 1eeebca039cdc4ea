package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          The interface to be used by all objects that describe the behaviour and properties
 *          of a named colour definition.
 */
public interface IColourDefinition extends IReferenceable
{

    /**
     * @return		Gets the amount of red in this definition.
     */
    public int getRed();

    /**
     * @return		Gets the amount of green in this definition.
     */
    public int getGreen();

    /**
     * @return		Gets the amount of blue in this definition.
     */
    public int getBlue();

}

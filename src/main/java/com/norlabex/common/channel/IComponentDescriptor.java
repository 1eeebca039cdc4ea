package com.norlabex.common.channel;

import java.io.Serializable;

/**
 * This interface describes all the methods that must be immplement in order to
 * be a component on the screen
 *
 */
public interface IComponentDescriptor extends Serializable {
    /**
     * get the x co-ordinate of the component
     *
     * @return int
     */
    public int getX();

    /**
     * get the y co-ordinate of the component
     *
     * @return int
     */
    public int getY();

    /**
     * get the width of the component
     *
     * @return int
     */
    public int getWidth();

    /**
     * get the height of the component
     *
     * @return int
     */
    public int getHeight();

    /**
     * get the id of the component
     *
     * @return int
     */
    public int getObjectID();

    /**
     * get the name of the widget
     *
     * @return String
     *
     */
    public String getName();
}

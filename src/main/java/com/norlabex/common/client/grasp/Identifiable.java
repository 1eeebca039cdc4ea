package com.norlabex.common.client.grasp;

/**
 * Implemented by objects whose name can be read and replaced.
 */
public interface Identifiable {

    /**
     * return name for identified object
     */
    public String getName();
    /**
     * set name for identified object
     */
    public void setName(String newName);
}

package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to be implmented by all data-manipulation classes that represent
 *          references to objects that implement the 'IColourDefinition' interface.
 */
public interface IColourDefinitionReference extends IReference
{
    /**
     * @return   the referenced colour definition
     */
    public IColourDefinition getIColourDefinition();
}

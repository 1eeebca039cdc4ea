package com.norlabex.common.bpd.interfaces;

/**
 *          <p>
 *          An interface to identify a data-manipulation class capable of representing a reference 
 *          to a use-case or requirement object in the Valsoft Zero database.
 */
public interface ICommonRequirementReference extends IObjectDefinitionReference
{
    /**
     * @return the referenced ICommonRequirement
     */
    public ICommonRequirement getICommonRequirement();
}

package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Referenceable;

/**
 * <p>Used to initialize Referenceable objects.</p>
 * 
 * 
 */
public class ReferenceableInitialiser extends Initialiser 
{
    /**
     * <p>Initalises the given Referenceable.</p>
     * 
     * @param definition The given <code>Referenceable</code>.
     */
    public void initialise(Object definition) throws InitialisationException
    {
        Referenceable obj = (Referenceable)definition;
        
        // An unnamed Referenceable keeps its existing name hash; only a non-null name is hashed.
        if (obj.getName() != null)
            obj.setNameHash(obj.getName().hashCode()); 
    }
}

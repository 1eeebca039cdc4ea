/*
 * Scopes a ServiceObjectProcess's service object reference to the process itself, so the reference
 * is resolved relative to it. Nothing changes when the reference fails the base nonNullReference
 * check.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ServiceObjectProcess;
import com.norlabex.common.bpd.base.ServiceObjectReference;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.TypeDefinitionReference;

/**
 * <p>Used to initialize ServiceObjectProcess objects.</p>
 * 
 * 
 */
public class ServiceObjectProcessInitialiser extends Initialiser
{

    /**
     * <p>Initalises the given ServiceObjectProcess.</p>
     * 
     * @param definition The given <code>ServiceObjectProcess</code>.
     */
    public void initialise(Object definition) throws InitialisationException
    {
        ServiceObjectProcess obj = (ServiceObjectProcess)definition;
        ServiceObjectReference serviceObjectReference = obj.getServiceObject();
        initializeTypeDefinitionReference(obj, serviceObjectReference);
    }

    /**
     * Works with any TypeDefinitionReference and scoping TypeDefinition. The service object
     * reference and process are passed in as those general types.
     */
    private void initializeTypeDefinitionReference(TypeDefinition scopingObject, TypeDefinitionReference tdr)
    {
        if(nonNullReference(tdr))
            tdr.setScopingType(scopingObject);
    }
}

/*
 * Initialises every procedure of a RemoteObject. For each procedure, the result field definition
 * and each parameter's value go through FieldDefinitionInitialiser with the remote object as
 * context. Each parameter is also linked back to the remote object as its containing object.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.RemoteObject;
import com.norlabex.common.bpd.base.RemoteParameter;
import com.norlabex.common.bpd.base.RemoteProcedure;

public class RemoteObjectInitialiser extends Initialiser 
{

    public void initialise(Object definition) throws InitialisationException 
    {
        RemoteObject remoteObject = (RemoteObject)definition;
        int numberProcedures = remoteObject.getNumberRemoteProcedures();
        for (int i = 0; i < numberProcedures; i++) 
        {
            RemoteProcedure rp = remoteObject.getRemoteProcedure(i);
            // A procedure with no parameters still has its result initialised.
            FieldDefinitionInitialiser.initialise(remoteObject, rp.getResult());

            int numberParameters = rp.getNumberParameters();

            for (int j = 0; j < numberParameters; j++) {
                RemoteParameter param = rp.getParameter(j);
                param.setContainingObject(remoteObject);
                FieldDefinitionInitialiser.initialise(remoteObject, param.getValue());
            }
        }
    }

}

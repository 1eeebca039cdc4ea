package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ObjectDefinition;
import com.norlabex.common.bpd.base.Procedure;
import com.norlabex.common.bpd.base.ResultType;

/**
 * This class provides the operations to set the scopes of each of the fields in a procedure.
 */
public class ProcedureInitialiser extends Initialiser
{

    /**
     * This entry point is the external interface to the logic for this class.
     * @param definition The Procedure that is to be initialised.
     * @throws InitialisationException if the Procedure cannot be initialised.
     */
    @Override
    public void initialise(Object definition) throws InitialisationException
    {
        Procedure proc = (Procedure)definition;
        // With no procedure or no scoping object, this returns without error and leaves every
        // field without a scope.
        if(proc == null || proc.getScopingObject() == null) return;
        // Use the procedure's scoping object as the scope for its fields.
        initialiseProcedure(proc, proc.getScopingObject());
    }

    /**
     * This method sets the scope of all of the elements in a procedure to the given scoping
     * object. This ensures that references can be dereferenced quickly and easily.
     * @param proc The Procedure with all of the fields in it.
     * @param scopingType The object that acts as the scope for all of the fields in the Procedure
     * objects fields, variables and example value.
     * @return True once scoping is completed.
     */
    private static boolean initialiseProcedure(Procedure proc, ObjectDefinition scopingType)
    {
        // Process the parameters.
        FieldDefinitionInitialiser.initialise(proc.getParameters(), scopingType);

    	// The ProcedureLocals may be null, e.g. for a procedure without local variables.
    	Procedure.ProcedureLocals vars = proc.getProcedureLocals();
    	// Parameters are scoped before this, whether or not the procedure has locals.
    	if ( vars != null )
    	{
    		FieldDefinitionInitialiser.initialise(vars.getVariables(), scopingType);
    	}
        // The result type and its example value are optional. Without them, only the parameters
        // and locals are scoped.
        ResultType resultType = proc.getResultType();
        if (resultType != null)
        {
            if (resultType.getExampleValue() != null)
            {
                // This uses the overload that takes the scope first and a single field second.
                FieldDefinitionInitialiser.initialise( scopingType, resultType.getExampleValue());
                // The name is changed only after initialisation, so initialise still sees the
                // earlier name.
                resultType.getExampleValue().setName(".result");
            }
        }
        // Always true. The public initialise ignores the result.
        return true;
    }
}

/*
 * Gives the parts of an interface definition that interface as their scoping type. These parts are
 * the instance and class field signatures, the parameters and result of the instance and class
 * procedure signatures, and the parent interface references. Field lists and result types are
 * handed to FieldDefinitionInitialiser, while each procedure signature goes through
 * initialiseProcedureSignature. Each of the five groups is skipped when its container is null.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ClassFieldSignatures;
import com.norlabex.common.bpd.base.ClassProcedureSignatures;
import com.norlabex.common.bpd.base.InstanceFieldSignatures;
import com.norlabex.common.bpd.base.InstanceProcedureSignatures;
import com.norlabex.common.bpd.base.InterfaceDefinition;
import com.norlabex.common.bpd.base.InterfaceDefinitionReference;
import com.norlabex.common.bpd.base.ObjectDefinition;
import com.norlabex.common.bpd.base.ParentInterfaces;
import com.norlabex.common.bpd.base.ProcedureResult;
import com.norlabex.common.bpd.base.ProcedureSignature;

public class InterfaceDefinitionInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException
    {
        // A null definition is ignored rather than rejected; any object that is not an
        // InterfaceDefinition fails with ClassCastException at the cast below.
        if (definition == null) return;

        InterfaceDefinition interfaceDef = (InterfaceDefinition) definition;

        // InstanceFieldSignatures (getFields) <= ObjectField
        InstanceFieldSignatures instanceFieldSignatures = interfaceDef.getInstanceFieldSignatures();
        if (instanceFieldSignatures != null) {
            FieldDefinitionInitialiser.initialise(instanceFieldSignatures.getFields(),
                    interfaceDef);
        }

        // ClassFieldSignatures (getFields) <= ObjectField
        ClassFieldSignatures classFieldSignatures = interfaceDef.getClassFieldSignatures();
        if (classFieldSignatures != null) {
            FieldDefinitionInitialiser.initialise(classFieldSignatures.getFields(), interfaceDef);
        }

        // InstanceProcedureSignatures (getProceduress) <= ProcedureSignature
        InstanceProcedureSignatures instanceProcedureSignatures = interfaceDef
                .getInstanceProcedureSignatures();
        if (instanceProcedureSignatures != null) {
            ProcedureSignature[] signatures = instanceProcedureSignatures.getProceduress();
            // Instance and class procedure signatures are handled alike, and both are scoped to
            // this interface.
            for (ProcedureSignature siganature : signatures) {
                initialiseProcedureSignature(siganature, interfaceDef);
            }
        }

        // ClassProcedureSignatures (getProceduress) <= ProcedureSignature
        ClassProcedureSignatures classProcedureSignatures = interfaceDef
                .getClassProcedureSignatures();
        if (classProcedureSignatures != null) {
            ProcedureSignature[] signatures = classProcedureSignatures.getProceduress();
            for (ProcedureSignature siganature : signatures) {
                initialiseProcedureSignature(siganature, interfaceDef);
            }
        }

        // ParentInterfaces (getInterfaceDefinitionss) <= InterfaceDefinitionReference
        ParentInterfaces parentInterfaces = interfaceDef.getParentInterfaces();
        if (parentInterfaces != null) {
            InterfaceDefinitionReference[] interfaces = parentInterfaces.getInterfaceDefinitionss();
            for (InterfaceDefinitionReference interfaceDefinitionReference : interfaces) {
                // Parent interface references are scoped here directly, not through
                // FieldDefinitionInitialiser.
                interfaceDefinitionReference.setScopingType(interfaceDef);
            }
        }
    }

    /**
     * Scopes a signature's parameter fields and its result type to scopingType. The parameter list
     * must be non-null, while a missing result or result type is skipped. The caller ignores the
     * returned true.
     */
    private static boolean initialiseProcedureSignature(ProcedureSignature proc,
            ObjectDefinition scopingType)
    {
        FieldDefinitionInitialiser.initialise(
                proc.getParameterList().getParameterss(),
                scopingType);

        ProcedureResult resultType = proc.getResult();
        if (resultType != null && resultType.getResultType() != null) {
            // This overload takes the scoping type first, the reverse of the field-list call
            // above.
            FieldDefinitionInitialiser.initialise(scopingType, resultType.getResultType());
        }

        return true;
    }
}

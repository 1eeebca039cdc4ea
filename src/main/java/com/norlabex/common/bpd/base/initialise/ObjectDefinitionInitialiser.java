/*
 * Initialises an object definition in a fixed order. First its inner types get this object as
 * container and share its containing entry, and those already loaded are initialised. Next a
 * setter procedure is looked up for each instance field. Then parent interface references are
 * scoped to the object. Last, inline procedures that are not nested are marked loaded and
 * initialised. A failure in one inline procedure is logged and does not stop the rest.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ConstructionProcedure;
import com.norlabex.common.bpd.base.InterfaceDefinitionReference;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.ObjectDefinition;
import com.norlabex.common.bpd.base.ParentInterfaces;
import com.norlabex.common.bpd.base.Procedure;
import com.norlabex.common.bpd.base.ProcedureList;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.util.logging.ShipsLog;

public class ObjectDefinitionInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException
    {
        ObjectDefinition obj = (ObjectDefinition) definition;
        // initialise the inner types
        int numberNested = obj.getNumberInnerTypes();
        TypeDefinition[] innerTypes = obj.getInnerTypes();
        // Only the first getNumberInnerTypes entries of the array are visited. Inner types not yet
        // loaded still get their container set but are not initialised here.
        for (int i = 0; i < numberNested; i++) {
            innerTypes[i].setContainingObject(obj);
            innerTypes[i].setContainingEntry(obj.getContainingEntry());
            if (innerTypes[i].getLoaded())
                innerTypes[i].initialise();
        }
        // we must initialise the array of set procedures for the instance fields
        RecordDefinition.InstanceFields instanceFields = obj.getInstanceFields();
        if (instanceFields != null) {
            int numberFields = instanceFields.getNumberFields();
            if (numberFields > 0) {
                // The array is attached to the object before it is filled, so setProcs[i] lines up
                // with instance field i. Each slot holds what findInstanceProcedure returns for
                // "set" plus the field name; for example, field "Amount" gives "setAmount". With
                // zero instance fields no array is set.
                Procedure[] setProcs = new Procedure[numberFields];
                obj.setSetProcedures(setProcs);
                for (int i = 0; i < numberFields; i++) {
                    String procName = "set" + instanceFields.getField(i).getName();
                    setProcs[i] = Locator.getInstance().findInstanceProcedure(obj, procName);
                }
            }
        }

        InterfaceDefinitionReference[] interfaceDefinitions = getInterfaceDefinitionReferences(obj);
        if (interfaceDefinitions != null) {
            for (InterfaceDefinitionReference interfaceDefinitionReference : interfaceDefinitions) {
                interfaceDefinitionReference.setScopingType(obj);
            }
        }
        initializeInlineProcedures(obj);
    }

    private void initializeInlineProcedures(ObjectDefinition obj)
    {
        // Handles instance procedures, then class procedures, then the construction procedure if
        // there is one.
        loadInlineProcedures(obj.getInstanceProcedures());
        loadInlineProcedures(obj.getClassProcedures());
        ConstructionProcedure constructionProcedure = obj.getConstructionProcedure();
        if (constructionProcedure != null)
            loadInlineProcedure(constructionProcedure);
    }

    private void loadInlineProcedures(ProcedureList procedureList)
    {
        if (procedureList != null && procedureList.getProcedures() != null) {
            Procedure[] procedures = procedureList.getProcedures();
            for (int i = 0; i < procedures.length; i++) {
                loadInlineProcedure(procedures[i]);
            }
        }
    }

    private void loadInlineProcedure(Procedure proc)
    {
        // Nested procedures are skipped. setLoaded(true) is called before initialise, and an
        // InitialisationException is logged rather than passed on.
        if (!proc.getNested()) {
            proc.setLoaded(true);
            try {
                proc.initialise();
            }
            catch (InitialisationException e) {
                ShipsLog.out.asError(e);
            }
        }
    }

    /**
     * Returns null when the object has no parent interfaces, and initialise checks for that null
     * before scoping.
     */
    private InterfaceDefinitionReference[] getInterfaceDefinitionReferences(
            ObjectDefinition thisDefinition)
    {
        InterfaceDefinitionReference[] interfaceDefinitions = null;
        ParentInterfaces parentInterfaces = thisDefinition.getParentInterfaces();
        if (parentInterfaces != null) {
            interfaceDefinitions = parentInterfaces.getInterfaceDefinitionss();
        }
        return interfaceDefinitions;
    }
}

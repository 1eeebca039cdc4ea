/*
 * Initialises a RecordDefinition by setting the record as scoping type of its superclass reference
 * and of each named view's object-view and process-definition references. Instance, class and
 * read-only field arrays each go to FieldDefinitionInitialiser with the record. Each instance
 * field is then flagged transient when a transient field has the same name. Every section is
 * skipped when its container is null.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.NamedView;
import com.norlabex.common.bpd.base.NamedViews;
import com.norlabex.common.bpd.base.ObjectViewDefinitionReference;
import com.norlabex.common.bpd.base.ProcessDefinitionReference;
import com.norlabex.common.bpd.base.RecordDefinition;

import java.util.HashSet;
import java.util.Set;

/**
 * <CODE>RecordDefinitionInitialiser</CODE> is used to initialise instances of
 * <CODE>RecordDefinition</CODE>.
 */
public class RecordDefinitionInitialiser extends Initialiser {

    /**
     * Binds the <CODE>RecordDefinition</CODE>'s super class, field
     * definitions and named views to the <CODE>recordDefinition</CODE>.
     * 
     * @param definition - A <CODE>RecordDefinition</CODE>
     */
    public void initialise(Object definition) throws InitialisationException {
        RecordDefinition recordDefinition = (RecordDefinition) definition;

        // Bind super class
        if (recordDefinition.getSuperclass() != null) {
            recordDefinition.getSuperclass().setScopingType(recordDefinition);
        }

        // Transient fields are matched by name only, and the set collapses duplicate names.
        Set<String> transientFieldSet = new HashSet<String>(); 
        // Collect the names of the transient fields
        RecordDefinition.TransientFields transientFields = recordDefinition.getTransientFields(); 
        if (transientFields != null) {
           FieldDefinition [] iFields = transientFields.getFields(); 
           for (FieldDefinition fieldDefinition : iFields) {
           	  transientFieldSet.add( fieldDefinition.getName() );
           }
        }
        
        // Bind Instance Fields
        RecordDefinition.InstanceFields instanceFields = recordDefinition.getInstanceFields();
        // For example, with transient names {"a"} and instance fields "a" and "b", "a" gets true
        // and "b" gets false.
        if (instanceFields != null) {
            FieldDefinition[] fields = instanceFields.getFields();
            // The fields are initialised against the record before their transient flags are set.
            FieldDefinitionInitialiser.initialise(fields, recordDefinition);
            for (FieldDefinition fieldDefinition : fields) {
              	// Each instance field's flag is written, including false when its name is absent
              	// from the set.
              	fieldDefinition.setIsTransient( transientFieldSet.contains( fieldDefinition.getName() ) );
            }
        }

        // Bind Class Fields
        RecordDefinition.ClassFields classFields = recordDefinition.getClassFields();
        if (classFields != null) {
            // Class and read-only fields get no transient flag here, even when a transient field
            // shares their name.
            FieldDefinitionInitialiser.initialise(classFields.getFields(), recordDefinition);
        }

        // Bind ReadOnly Fields
        RecordDefinition.ReadOnlyFields readOnlyFields = recordDefinition.getReadOnlyFields();
        if (readOnlyFields != null) {
            FieldDefinitionInitialiser.initialise(readOnlyFields.getFields(), recordDefinition);
        }

        // Bind the named view configurations
        NamedViews namedViews = recordDefinition.getNamedViews();
        if (namedViews != null) {
            NamedView[] namedViewsArray = namedViews.getNamedViews();
            // Named views are bound in array order.
            for (int i = 0; i < namedViewsArray.length; i++) {
                initialiseNamedView(namedViewsArray[i], recordDefinition);
            }
        }
    }

    /**
     * Both references are optional, and each is bound to the record only when present.
     */
    private void initialiseNamedView(NamedView namedView, RecordDefinition recordDefinition) {

        ObjectViewDefinitionReference objectViewReference = namedView.getObjectViewReference();
        if (objectViewReference != null) {
            objectViewReference.setScopingType(recordDefinition);
        }
        ProcessDefinitionReference processDefinitionReference = namedView.getProcessDefinitionReference();
        if (processDefinitionReference != null) {
            processDefinitionReference.setScopingType(recordDefinition);
        }

    }
}

package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.auto.ICommonFieldDescriptor;
import com.norlabex.common.autogeneration.FieldDescriptor;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.ObjectField;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.Superclass;
import com.norlabex.common.bpd.base.TypeDefinitionReference;

import java.util.List;
import java.util.Vector;

/**
 * Get the complete set of fields for a recordDefinition. This is the set of
 * those fields directly defined within the record, and those inherited from any
 * superclasses.
 * 
 */

public class InheritedFieldsGetter {

    /**
     * Filled once in the constructor; getFields hands out this same list.
     */
    private List<ICommonFieldDescriptor> fields;

    /**
     * For a supplied recordDefinition, creates a field descriptor for every
     * field, both those directly defined in the supplied recordDefinition, and
     * those defined in its superclasses.
     * 
     * @param recordDefinition the typeDefinition to create field descriptors from
     */
    public InheritedFieldsGetter(RecordDefinition recordDefinition) {
        fields = getFieldsForRecordDefinition(recordDefinition);
    }

    private List<ICommonFieldDescriptor> getFieldsForRecordDefinition(RecordDefinition recordDefinition) {
        Vector<ICommonFieldDescriptor> fields = new Vector<ICommonFieldDescriptor>();
        return getFields(fields, recordDefinition);
    }

    /**
     * Retrieve a list of all fields from this object.
     * @return a list of all fields from this object.
     */
    public List<ICommonFieldDescriptor> getFields() {
        return fields;
    }

    // Collects the record's own instance fields first, then walks up the superclass chain.
    private List<ICommonFieldDescriptor> getFields(Vector<ICommonFieldDescriptor> fields, RecordDefinition recordDefinition) {
        // Ends the superclass walk; a null record from the start gives an empty list.
        if (recordDefinition == null) {
            return fields;
        }

        RecordDefinition.InstanceFields iFields = recordDefinition.getInstanceFields();
        if (iFields != null) {
            for (int i = 0; i < iFields.getNumberFields(); i++) {
                FieldDefinition fieldDef = iFields.getField(i);
                // Resolves an object field's type before its descriptor is made.
                initialiseObject(fieldDef);
                fields.add(new com.norlabex.common.autogeneration.FieldDescriptor(iFields.getField(i)));
            }
        }

        Superclass superClass = recordDefinition.getSuperclass();
        // The record's own fields come first, then each superclass in turn, e.g. B's fields then
        // A's.
        return getFields(fields, (superClass == null) ? null : superClass.getRecordDefinition());
    }
    
    private void initialiseObject(FieldDefinition fieldDef) {
    	if (fieldDef instanceof ObjectField) {
			ObjectField objectField = (ObjectField) fieldDef;
			TypeDefinitionReference typeDefinitionReference = objectField.getTypeDefinition();

			// get the field object, so that it is initialised.
			Locator.getInstance().resolveReference(typeDefinitionReference,	typeDefinitionReference.getScopingType());
		}
    }

    /**
     * 
     * @param index the index of the fieldDescriptor to retrieve
     * @return the field descriptor
     */
    public com.norlabex.common.autogeneration.FieldDescriptor getFieldDescriptor(int index) {
        // Every entry was added as a FieldDescriptor, so the cast holds; an index out of range
        // throws IndexOutOfBoundsException.
        return (FieldDescriptor) fields.get(index);
    }

    /**
     * 
     * @param index the index of the fieldDescriptor to retrieve
     * @return the field definition
     */
    public FieldDefinition getFieldDefinition(int index) {
        FieldDescriptor fieldDescriptor = (FieldDescriptor) fields.get(index);
        return fieldDescriptor.getFieldDefinition();
    }
}

/*
 * Checks that InheritedFieldsGetter lists a record's own instance fields before those of its
 * superclass chain. Each test builds record definitions from plain FieldDefinition objects, which
 * are not ObjectFields. The getter therefore only wraps them in FieldDescriptors and never asks
 * the Locator to resolve a reference.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.autogeneration.FieldDescriptor;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Superclass;
import com.norlabex.common.bpd.implementation.RecordDefinition;

import java.util.List;

import junit.framework.TestCase;

/**
 * Test that inherited fields and fields directly exposed by a recordDefinition are retrieved
 * correctly by the InheritedFieldsGetter.
 * 
 */
public class InheritedFieldsGetterTest extends TestCase {
    private static final String TEST_FIELD_B = "TestFieldB";
    private static final String TEST_FIELD_A = "TestFieldA";

    /**
     * With no superclass, the walk stops after the record itself and gives one descriptor.
     */
    public void testGetFields_withoutSuperclass() {
        RecordDefinition rd = new RecordDefinition();
        com.norlabex.common.bpd.base.RecordDefinition.InstanceFields iFields = rd.new InstanceFields();

        FieldDefinition iField = new FieldDefinition();
        iField.setName(TEST_FIELD_A);
        iFields.addField(iField);
        rd.setInstanceFields(iFields);

        InheritedFieldsGetter fieldsGetter = new InheritedFieldsGetter(rd);

        List<?> fields = fieldsGetter.getFields();
        assertTrue(fields.size() == 1);
        assertEquals(TEST_FIELD_A, ((FieldDescriptor) fields.get(0)).getName());
    }

    /**
     * rdB extends rdA through a Superclass whose object is rdA; the expected order, B then A,
     * follows from the getter adding a record's fields before recursing to its superclass.
     */
    public void testGetFields_withSuperclass() {
        RecordDefinition rdA = new RecordDefinition();

        com.norlabex.common.bpd.base.RecordDefinition.InstanceFields iFields = rdA.new InstanceFields();
        FieldDefinition iFieldA = new FieldDefinition();
        iFieldA.setName(TEST_FIELD_A);
        iFields.addField(iFieldA);
        rdA.setInstanceFields(iFields);

        RecordDefinition rdB = new RecordDefinition();

        com.norlabex.common.bpd.base.RecordDefinition.InstanceFields iFieldsB = rdB.new InstanceFields();
        FieldDefinition iFieldB = new FieldDefinition();
        iFieldB.setName(TEST_FIELD_B);
        iFieldsB.addField(iFieldB);
        rdB.setInstanceFields(iFieldsB);

        // Superclass is rdA
        Superclass superclass = new Superclass();
        superclass.setObject(rdA);
        rdB.setSuperclass(superclass);

        InheritedFieldsGetter fieldsGetter = new InheritedFieldsGetter(rdB);

        List<?> fields = fieldsGetter.getFields();
        assertTrue(fields.size() == 2);
        assertEquals(TEST_FIELD_B, ((FieldDescriptor) fields.get(0)).getName());
        assertEquals(TEST_FIELD_A, ((FieldDescriptor) fields.get(1)).getName());
    }

    /**
     * rdB has no instance fields at all, which the getter skips, so the only descriptor comes from
     * the superclass.
     */
    public void testGetFields_withOnlySuperclassField() {
        RecordDefinition rdA = new RecordDefinition();

        com.norlabex.common.bpd.base.RecordDefinition.InstanceFields iFields = rdA.new InstanceFields();
        FieldDefinition iFieldA = new FieldDefinition();
        iFieldA.setName(TEST_FIELD_A);
        iFields.addField(iFieldA);
        rdA.setInstanceFields(iFields);

        RecordDefinition rdB = new RecordDefinition();

        Superclass superclass = new Superclass();
        superclass.setObject(rdA);
        rdB.setSuperclass(superclass);

        InheritedFieldsGetter fieldsGetter = new InheritedFieldsGetter(rdB);

        List<?> fields = fieldsGetter.getFields();
        assertTrue(fields.size() == 1);
        assertEquals(TEST_FIELD_A, ((FieldDescriptor) fields.get(0)).getName());
    }
}

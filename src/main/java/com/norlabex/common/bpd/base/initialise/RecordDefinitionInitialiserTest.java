/*
 * Builds a RecordDefinition with a superclass and one default FieldDefinition in each of its
 * instance, class and read-only field groups, then runs RecordDefinitionInitialiser over it. The
 * test passes as long as initialise throws no InitialisationException.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Superclass;
import com.norlabex.common.bpd.implementation.RecordDefinition;

import junit.framework.TestCase;

public class RecordDefinitionInitialiserTest extends TestCase
{
    public void testInitialise() throws InitialisationException
    {
        RecordDefinitionInitialiser rdi = new RecordDefinitionInitialiser();

        RecordDefinition rd = new RecordDefinition();

        Superclass sc = new Superclass();

        rd.setSuperclass(sc);

        // The field groups are inner classes, so each is created through rd.new and is tied to
        // this record definition instance.
        RecordDefinition.InstanceFields iFields = rd.new InstanceFields();

        FieldDefinition iField = new FieldDefinition();

        iFields.addField(iField);

        rd.setInstanceFields(iFields);

        RecordDefinition.ClassFields cFields = rd.new ClassFields();

        FieldDefinition cField = new FieldDefinition();

        cFields.addField(cField);

        rd.setClassFields(cFields);

        RecordDefinition.ReadOnlyFields roFields = rd.new ReadOnlyFields();

        FieldDefinition rField = new FieldDefinition();

        roFields.addField(rField);

        rd.setReadOnlyFields(roFields);

        rdi.initialise(rd);
    }
}

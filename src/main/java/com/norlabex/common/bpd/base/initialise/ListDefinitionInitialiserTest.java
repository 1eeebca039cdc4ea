/*
 * JUnit 3 test that runs ListDefinitionInitialiser first on a list with one record type and then
 * on a new list with two. It fails if either call throws InitialisationException.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.RecordDefinitionReference;

import junit.framework.TestCase;

public class ListDefinitionInitialiserTest extends TestCase {

    /**
     * Only the absence of an exception is checked; the scoping type set on the references is not
     * asserted.
     */
    public void testInitialise()
    {
        ListDefinition ld = new ListDefinition();

        RecordDefinitionReference rdr = new RecordDefinitionReference();
        rdr.setName("TestRecordDefinitionReference");

        ld.addRecordType(rdr);

        ListDefinitionInitialiser ldi = new ListDefinitionInitialiser();

        try {
            ldi.initialise(ld);
        }
        catch (InitialisationException e) {
            fail("Failed to initialise single record ListDefinition");
        }

        ld = new ListDefinition();

        RecordDefinitionReference rdr2 = new RecordDefinitionReference();
        rdr2.setName("TestRecordDefinitionReference2");

        // The first reference is reused in the second list, so initialise scopes it again, this
        // time to the new list.
        ld.addRecordType(rdr);
        ld.addRecordType(rdr2);

        try {
            ldi.initialise(ld);
        }
        catch (InitialisationException e) {
            fail("Failed to initialise multiple record ListDefinition");
        }

    }

}

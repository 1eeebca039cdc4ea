/*
 * Checks that initialising a record view definition binds its renderer's formatter reference. A
 * TestLocator replaces the global Locator, and the test registers it so that the formatter
 * reference, scoped in the view, resolves to the view itself. The test then asserts that the
 * reference's object goes from null to the view. setUp and tearDown both unset the Locator, so one
 * test's locator does not carry over into another.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldView;
import com.norlabex.common.bpd.base.Format;
import com.norlabex.common.bpd.base.FormatDefinitionReference;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.RecordViewDefinition;
import com.norlabex.common.bpd.base.TreeNodeRenderer;
import com.norlabex.common.bpd.implementation.RecordDefinition;
import com.norlabex.common.util.testing.BpdTestUtils;

import junit.framework.TestCase;

public class RecordViewDefinitionInitialiserTest extends TestCase {

    TestLocator testLocator;

    protected void setUp() throws Exception
    {

        super.setUp();
        // Any Locator left by an earlier test is cleared before the test one is installed.
        Locator.unsetInstance();
        testLocator = new TestLocator();
        Locator.setInstance(testLocator);
    }

    protected void tearDown()
        throws Exception
    {
        super.tearDown();
        Locator.unsetInstance();
    }

    public void testInitialiseObject()
        throws InitialisationException
    {
        RecordViewDefinition rvd = new RecordViewDefinition();

        RecordDefinitionReference recordDefinitionRef = new RecordDefinitionReference();
        recordDefinitionRef.getTypeDefinition();

        RecordDefinition rd = new RecordDefinition();
        recordDefinitionRef.setObject(rd);

        // Both fields are added only as class fields, so the field views below are expected to
        // resolve through the class-field path.
        RecordDefinition.ClassFields classFields = rd.new ClassFields();
        classFields.addField(BpdTestUtils.createStringField("field1", ""));
        classFields.addField(BpdTestUtils.createStringField("field2", ""));
        rd.setClassFields(classFields);

        rvd.setRecordDefinitionRef(recordDefinitionRef);

        rvd.setName("TestRecordView");

        TreeNodeRenderer tnr = new TreeNodeRenderer();
        TreeNodeRenderer.Locale loc = tnr.new Locale();
        Format format = new Format();
        FormatDefinitionReference fdr = new FormatDefinitionReference();
        fdr.setName("testFormatter");
        format.setFormatter(fdr);
        loc.setFormat(format);
        tnr.setLocale(loc);
        rvd.setRenderer(tnr);
        FieldView[] fvs = new FieldView[2];
        fvs[0] = new FieldView();
        fvs[0].setFieldName("field1");
        // These preset indices are overwritten when initialise resolves each field name.
        fvs[0].setFieldIndex(0);
        fvs[1] = new FieldView();
        fvs[1].setFieldName("field2");
        fvs[1].setFieldIndex(1);
        rvd.setFieldViews(fvs);

        RecordViewDefinitionInitialiser rvdi = new RecordViewDefinitionInitialiser();

        testLocator.setReferenceable(rvd, fdr, rvd);
       
        // Before initialise runs, the formatter reference has no object.
        assertNull(fdr.getObject());
        rvdi.initialise(rvd);
        
        assertEquals(rvd, fdr.getObject());
    }
}

/*
 * Checks that initialising a copybook object with one picture and one instance field of the same
 * name sets the picture's index to that field's position, 0.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.CopybookObject;
import com.norlabex.common.bpd.base.CopybookPic;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.RecordDefinition;

import junit.framework.TestCase;

public class CopybookObjectInitialiserTest extends TestCase {

	public void testInitialise() throws InitialisationException {
		CopybookObject cbo = new CopybookObject();
		cbo.setName("testCBO");
		CopybookPic cbp = new CopybookPic();
		cbp.setVal("9999");
		cbp.setUsage("comp");
		cbp.setName("testCP");
		// Starting at -1 makes the final assertion prove the index was written, since the only
		// matching field sits at position 0.
		cbp.setIndex(-1);
		cbo.addPicture(cbp);
		RecordDefinition.InstanceFields iFields = cbo.new InstanceFields();
		FieldDefinition fd = new FieldDefinition();
		fd.setName("testCP");
		iFields.addField(fd);
		cbo.setInstanceFields(iFields);
		CopybookObjectInitialiser coi = new CopybookObjectInitialiser();
		coi.initialise(cbo);
		
		assertTrue("Index has been set", cbp.getIndex() == 0);
	}
}

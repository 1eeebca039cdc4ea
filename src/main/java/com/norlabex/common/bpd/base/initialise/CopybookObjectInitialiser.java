/*
 * For each copybook picture, parses its value and usage into a CopybookPicture stored on the
 * picture, then sets the picture's index to the position of the first instance field whose name
 * equals the picture's name.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.CopybookObject;
import com.norlabex.common.bpd.base.CopybookPic;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.cobol.CopybookPicture;

/**
 * For initialisation of the CopybookObject object (mostly parsing copybook pictures).
 *
 */
public class CopybookObjectInitialiser extends Initialiser {
	
	/**
	 * Initialise a CopybookObject object
	 */
	public void initialise(Object object) throws InitialisationException {
		CopybookObject obj = (CopybookObject)object;
		for (int i = 0; i < obj.getNumberPictures(); i++) {
			CopybookPic cp = obj.getPicture(i);
			cp.setParsed(new CopybookPicture(cp.getVal(), cp.getUsage()));
			RecordDefinition.InstanceFields ifds = obj.getInstanceFields();
			if (ifds != null) {
				for (int j = 0; j < ifds.getNumberFields(); j++) {
					FieldDefinition fd = ifds.getField(j);
					// The first match wins; if no field matches, or there are no instance fields,
					// the picture's index is left as it was.
					if (fd.getName().equals(cp.getName())) {
						cp.setIndex(j);
						break;
					}
				}
			}
		}
	}
}

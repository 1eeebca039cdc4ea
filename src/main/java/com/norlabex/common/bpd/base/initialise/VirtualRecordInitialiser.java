/*
 * Scopes a virtual record's record reference to the virtual record itself. If there is no
 * reference, it fails with an InitialisationException that names the record.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.RecordDefinitionReference;
import com.norlabex.common.bpd.base.VirtualRecord;

public class VirtualRecordInitialiser extends Initialiser {

    public VirtualRecordInitialiser() {
        super();
    }

    public void initialise(Object definition) throws InitialisationException {
        VirtualRecord virtualRecord = (VirtualRecord) definition;
        RecordDefinitionReference rdr = virtualRecord.getRecordDefinitionReference();
        String name = virtualRecord.getName();
        if (rdr == null) {
            throw new InitialisationException("The VirtualRecord " + name
                + " does not reference a record");
        }
        rdr.setScopingType(virtualRecord);
    }

}

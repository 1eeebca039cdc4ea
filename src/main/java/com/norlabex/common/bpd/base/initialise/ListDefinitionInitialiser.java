/*
 * Sets the list definition as the scoping type of each record type reference, indexed from 0 up to
 * getNumberRecordTypes. A list with no record types is left unchanged.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ListDefinition;
import com.norlabex.common.bpd.base.RecordDefinitionReference;

public class ListDefinitionInitialiser extends Initialiser {

    public void initialise(Object definition) throws InitialisationException
    {
        ListDefinition listDefinition = (ListDefinition) definition;
        for (int i = 0; i < listDefinition.getNumberRecordTypes(); i++) {
            RecordDefinitionReference recordDefinitionReference = listDefinition.getRecordType(i);
            recordDefinitionReference.setScopingType(listDefinition);
        }
    }
}

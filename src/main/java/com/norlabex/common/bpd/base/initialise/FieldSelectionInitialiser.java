package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.FieldSelection;

//
// Initialisation of field selections.  These basically select the correct
// fields from a type definition.
//
public class FieldSelectionInitialiser extends Initialiser
{
    /**
    * Perform initialisation.
    *
    * @param definition the object to be initialised
    * @exception InitialisationException thrown if problems occurred trying to initialise
    */
    public void initialise(Object definition)
        throws InitialisationException
    {
        // Remember the hash of the selected record's name
        FieldSelection fieldSelection = (FieldSelection) definition;
        // getName must not be null, or this throws NullPointerException. Equal names give equal
        // hashes, though different names may share a hash.
        fieldSelection.setRecordNameHash(fieldSelection.getName().hashCode());
    }

}

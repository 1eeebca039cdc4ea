/*
 * Abstract base for the initialisers: each subclass casts the object given to initialise to its
 * own definition type. nonNullReference is true only when the reference exists and its name has at
 * least one character.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Reference;

public abstract class Initialiser {
    public Initialiser()
    {
        super();
    }

    abstract public void initialise(Object obj) throws InitialisationException;

    public static final boolean nonNullReference(Reference ref)
    {
        return !(ref == null || ref.getName() == null || ref.getName().length() <= 0);
    }
}

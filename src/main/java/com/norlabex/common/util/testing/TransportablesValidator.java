package com.norlabex.common.util.testing;

import com.norlabex.common.client.grasp.Transportable;

import java.util.Iterator;
import java.util.List;

/**
 * validate one or more Transportables.
 *
 */
public abstract class TransportablesValidator {
    //////////////////////////////////////////////////////////////////////////
    // Attributes
    //////////////////////////////////////////////////////////////////////////

    /**
     * Transport code of the Transportable being validated.
     */
    private final int m_transportCode;

    //////////////////////////////////////////////////////////////////////////
    // Operations
    //////////////////////////////////////////////////////////////////////////

    /**
     * Create a validator for a Transportable with the given transport code.
     *
     * @param transportCode  the transport code of the Transportable
     */
    public TransportablesValidator(int transportCode) {
        m_transportCode = transportCode;
    }

    /**
     * Check the Transportables held in the nested lists of the given list
     * for validity.
     *
     * @param transportables  list of transportables to check
     *
     * @return true if at least one transportable matching this validator's
     *         transport code is found
     */
    public boolean check(List<?> transportables) {
        // Only top-level items that are Lists are searched, one level deep. Transportables and
        // other objects at the top level are skipped.
        boolean transportableSeen = false;

        Iterator<?> descriptorIterator = transportables.iterator();
        while (descriptorIterator.hasNext()) {
            Object item = descriptorIterator.next();
            if (!(item instanceof Transportable) && (item instanceof List)) {
                // The cast is unchecked; an element that is not a Transportable throws
                // ClassCastException when read below.
                List<Transportable> transportablesList = (List<Transportable>) item;

                Iterator<Transportable> transportablesListIterator = transportablesList.iterator();
                while (transportablesListIterator.hasNext()) {
                    Transportable transportable = transportablesListIterator.next();
                    // Every matching transportable is asserted, not only the first.
                    if (transportable.code() == m_transportCode) {
                        assertForTransportable(transportable);
                        transportableSeen = true;
                    }
                }
            }
        }

        // Returns false for an empty list or when nothing matches, in which case no assertions
        // run.
        return transportableSeen;
    }

    /**
     * Check a transportable for validity.  Implementors of this class should
     * implement assert statements to verify validity.
     *
     * @param transportable  transportable to check
     */
    protected abstract void assertForTransportable(Transportable transportable);
}

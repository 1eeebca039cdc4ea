package com.norlabex.common.kdi.locations;

/**
 * Unit test for the InitialLocation class.
 * 
 * @see InitialLocation
 */
public class InitialLocationTest extends AbstractSerializationTestCase {

    /**
     * {@inheritDoc}
     */
    public Object getInstance() {
        return new InitialLocation();
    }

    /**
     * {@inheritDoc}
     */
    public long getExpectedSerialId() {
        // Must equal the serialVersionUID in InitialLocation, or testSerialIDIsSet fails.
        return -6235904120855650392L;
    }
}

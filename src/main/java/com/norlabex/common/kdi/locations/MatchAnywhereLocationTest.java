package com.norlabex.common.kdi.locations;

/**
 * Unit test for the MatchAnywhereLocation class.
 * 
 * @see MatchAnywhereLocation
 */
public class MatchAnywhereLocationTest extends AbstractSerializationTestCase {

    /**
     * {@inheritDoc}
     */
	@Override
    public Object getInstance() { 
        return new MatchAnywhereLocation();
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public long getExpectedSerialId() {
        // Must equal the serialVersionUID in MatchAnywhereLocation, or testSerialIDIsSet fails.
        return 8841183166182409409L;
    }
}

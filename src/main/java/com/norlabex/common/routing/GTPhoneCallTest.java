package com.norlabex.common.routing;

import junit.framework.TestCase;

/**
 * The Class GTPhoneCallTest.
 */
public class GTPhoneCallTest extends TestCase {

    /** The Constant ID. */
    public static final String ID = "ID";

    /** The phone call. */
    private GTPhoneCall phoneCall;

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    @Override
    public void setUp() {
        phoneCall = new GTPhoneCall(ID);
    }

    /**
     * Test get id.
     */
    public void testGetId() {
        // The test reads the public ID field directly, so renaming that field breaks this test.
        assertEquals(ID, phoneCall.ID);
    }

}

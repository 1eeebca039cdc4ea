package com.norlabex.common.routing;

import junit.framework.TestCase;

/**
 * The Class GTPhoneTest.
 */
public class GTPhoneTest extends TestCase {

    /** The Constant URI. */
    public static final String URI = "URI";

    /** The Constant TYPE. */
    public static final String TYPE = "TYPE";

    /** The phone. */
    private GTPhone phone;

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    @Override
    public void setUp() {
        // The constructor takes the type first and the URI second; swapping the arguments fails
        // both assertions below.
        phone = new GTPhone(TYPE, URI);
    }

    /**
     * Test get uri.
     */
    public void testGetURI() {
        assertEquals(URI, phone.uri);
    }

    /**
     * Test get type.
     */
    public void testGetType() {
        assertEquals(TYPE, phone.type);
    }

}

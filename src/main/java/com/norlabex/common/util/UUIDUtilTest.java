/*
 * Checks that encodeUUID gives distinct strings when the value 1 sits in opposite halves, and for
 * the largest and smallest long in the low half.
 */
package com.norlabex.common.util;

import java.util.UUID;

import junit.framework.TestCase;

public class UUIDUtilTest extends TestCase {

    public void testUUIDEncodesZeroCorrectly() throws Exception
    {
        UUID uuid1 = new UUID(1, 0);
        UUID uuid2 = new UUID(0, 1);
        String encodeUUID1 = UUIDUtil.encodeUUID(uuid1);
        String encodeUUID2 = UUIDUtil.encodeUUID(uuid2);

        assertFalse(encodeUUID1.equals(encodeUUID2));
    }

    public void testUUIDEncodesMaxLongCorrectly() throws Exception
    {
        UUID uuid1 = new UUID(0, Long.MAX_VALUE);
        UUID uuid2 = new UUID(0, Long.MIN_VALUE);
        String encodeUUID1 = UUIDUtil.encodeUUID(uuid1);
        String encodeUUID2 = UUIDUtil.encodeUUID(uuid2);

        assertFalse(encodeUUID1.equals(encodeUUID2));
    }
}

/*
 * Checks formatWithThousandsSeparator on positive and negative longs of every length from one to
 * nineteen digits, plus both ends of the long range. Commas must appear every three digits from
 * the right, and a minus sign must lead negative numbers.
 */
package com.norlabex.common.util;

import junit.framework.TestCase;

public class DecimalFormatUtilTest extends TestCase {
    /**
     * Formats the value and asserts an exact string match.
     */
    private void compare(long value, String expectedResult) {
        String actualResult = DecimalFormatUtil.formatWithThousandsSeparator(value);
        assertEquals(expectedResult, actualResult);
    }

    public void testLong() {
        compare(0L, "0");
        compare(1L, "1");
        compare(12L, "12");
        compare(123L, "123");
        compare(1234L, "1,234");
        compare(12345L, "12,345");
        compare(123456L, "123,456");
        compare(1234567L, "1,234,567");
        compare(12345678L, "12,345,678");
        compare(123456789L, "123,456,789");
        compare(1234567890L, "1,234,567,890");
        compare(12345678901L, "12,345,678,901");
        compare(123456789012L, "123,456,789,012");
        compare(1234567890123L, "1,234,567,890,123");
        compare(12345678901234L, "12,345,678,901,234");
        compare(123456789012345L, "123,456,789,012,345");
        compare(1234567890123456L, "1,234,567,890,123,456");
        compare(12345678901234567L, "12,345,678,901,234,567");
        compare(123456789012345678L, "123,456,789,012,345,678");
        compare(1234567890123456789L, "1,234,567,890,123,456,789");
        // Largest long: nineteen digits, giving six comma groups after the leading 9.
        compare(Long.MAX_VALUE, "9,223,372,036,854,775,807");
        // Same digit series as above, negated, so the sign is checked at every length.
        compare(-1L, "-1");
        compare(-12L, "-12");
        compare(-123L, "-123");
        compare(-1234L, "-1,234");
        compare(-12345L, "-12,345");
        compare(-123456L, "-123,456");
        compare(-1234567L, "-1,234,567");
        compare(-12345678L, "-12,345,678");
        compare(-123456789L, "-123,456,789");
        compare(-1234567890L, "-1,234,567,890");
        compare(-12345678901L, "-12,345,678,901");
        compare(-123456789012L, "-123,456,789,012");
        compare(-1234567890123L, "-1,234,567,890,123");
        compare(-12345678901234L, "-12,345,678,901,234");
        compare(-123456789012345L, "-123,456,789,012,345");
        compare(-1234567890123456L, "-1,234,567,890,123,456");
        compare(-12345678901234567L, "-12,345,678,901,234,567");
        compare(-123456789012345678L, "-123,456,789,012,345,678");
        compare(-1234567890123456789L, "-1,234,567,890,123,456,789");
        // The one long whose magnitude has no positive long counterpart, so its formatting is
        // checked separately.
        compare(Long.MIN_VALUE, "-9,223,372,036,854,775,808");
    }
}

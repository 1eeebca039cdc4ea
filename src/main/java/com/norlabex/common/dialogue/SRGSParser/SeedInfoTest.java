/*
 * Checks that SeedInfo returns its given start position and the very same chart object, not a
 * copy.
 */
package com.norlabex.common.dialogue.SRGSParser;

import junit.framework.TestCase;

public class SeedInfoTest extends TestCase
{
    public void testSeedInfo()
    {
        Chart chart = new Chart();
        SeedInfo seedPhrase = new SeedInfo(3, 0, 1, chart);

        assertEquals(3, seedPhrase.getStartPos());
        assertSame(chart, seedPhrase.getChart());
    }
}

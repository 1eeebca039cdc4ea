/*
 * Checks that DelayedLog joins alternating string and int entries into one string, in the order
 * they were added and with no separator.
 */
package com.norlabex.common.util.logging.jdbc;

import junit.framework.TestCase;

public class DelayedLogTest extends TestCase
{
    /**
     * Use a subset of methods and then the toString
     */
    public void testToString()
    {
        IDelayedLog dl = new DelayedLog();

        String str1 = "message1\n";
        String str2 = "message2\n";
        String str3 = "message3\n";
        String str4 = "message4\n";
        String str5 = "message5\n";

        int int1 = 1;
        int int2 = 2;
        int int3 = 3;
        int int4 = 4;
        int int5 = 5;


        dl.add( str1 );
        dl.add( int1 );
        dl.add( str2 );
        dl.add( int2 );
        dl.add( str3 );
        dl.add( int3 );
        dl.add( str4 );
        dl.add( int4 );
        dl.add( str5 );
        dl.add( int5 );

        // String concatenation turns each int into its decimal text, which matches the toString of
        // each boxed Integer, giving "message1\n1message2\n2…".
        String concatStr = str1 + int1 + str2 + int2 + str3 + int3 + str4 + int4 + str5 + int5;

        assertEquals( dl.toString(), concatStr );

    }
}

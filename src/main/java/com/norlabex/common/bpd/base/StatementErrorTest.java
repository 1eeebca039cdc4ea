/*
 * Checks that a StatementError's stack trace text survives being written to an element node and
 * read back into a new StatementError through a Converter.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class StatementErrorTest extends TestCase
{
    public void testElementNodeKeepsStackTrace() throws Exception
    {
        StatementError _error = new StatementError();
        _error.setStackTrace("at Orders.check(Orders.js:12)");
        StatementError _read = new StatementError(_error.getElementNode(XML.getDocument()), new Converter(ClassFinder.getInstance()));
        assertEquals("at Orders.check(Orders.js:12)", _read.getStackTrace());
    }
}

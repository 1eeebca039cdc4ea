/*
 * Checks that the parameters string of a RepresentationDetails survives a round trip: written to
 * an element node, then read into a new object built from that node with a Converter.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class RepresentationDetailsTest extends TestCase
{
    public void testElementNodeKeepsParameters() throws Exception
    {
        RepresentationDetails _details = new RepresentationDetails();
        _details.setParameters("width=80");
        RepresentationDetails _read = new RepresentationDetails(_details.getElementNode(XML.getDocument()), new Converter(ClassFinder.getInstance()));
        assertEquals("width=80", _read.getParameters());
    }
}

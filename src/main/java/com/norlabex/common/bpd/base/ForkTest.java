/*
 * Checks that a Fork's dialogue extension survives two paths: getElementNode read back by the node
 * constructor, and toXMLString parsed and converted by element name.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class ForkTest extends TestCase
{
    public void testElementNodeAndXMLStringKeepDialogueExtension() throws Exception
    {
        Fork fork = new Fork();
        fork.setDialogueExtension(new DialogueExtension());
        Converter converter = new Converter(ClassFinder.getInstance());
        Fork fromNode = new Fork(fork.getElementNode(XML.getDocument()), converter);
        // This path goes through the converter's lookup by element name rather than calling the
        // Fork constructor directly.
        Fork fromString = (Fork) converter.elementToObject("Fork", XML.parse(fork.toXMLString()).getDocumentElement());
        assertNotNull(fromNode.getDialogueExtension());
        assertNotNull(fromString.getDialogueExtension());
    }
}

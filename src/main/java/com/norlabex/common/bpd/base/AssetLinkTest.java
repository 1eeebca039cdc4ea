/*
 * Reads an AssetLink from XML, writes it back with getElementNode and reads that again. The test
 * then checks that the url and text of its AssetLink_loc child survive the round trip, with each
 * read using its own Converter.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class AssetLinkTest extends TestCase
{
    public void testElementNodeKeepsLocale() throws Exception
    {
        String xml = "<AssetLink id=\"3\" type=\"TEXT\" action=\"HYPERLINK\"><AssetLink_loc url=\"http://a/b\" text=\"Home\"/></AssetLink>";
        AssetLink link = new AssetLink(XML.parse(xml).getDocumentElement(), new Converter(ClassFinder.getInstance()));
        AssetLink read = new AssetLink(link.getElementNode(XML.getDocument()), new Converter(ClassFinder.getInstance()));
        assertEquals("http://a/b", read.getLocale().getUrl());
        assertEquals("Home", read.getLocale().getText());
    }
}

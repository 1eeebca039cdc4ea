/*
 * Checks that a TreeNodeRenderer keeps its localised labels through a round trip: read from XML
 * holding an English entry with a nested French variant, written to an element node, then read
 * again.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class TreeNodeRendererTest extends TestCase
{
    public void testElementNodeKeepsLocale() throws Exception
    {
        String xml = "<TreeNodeRenderer><TreeNodeRenderer_loc locale=\"en\" label=\"Name\"><TreeNodeRenderer_loc locale=\"fr\" label=\"Nom\"/></TreeNodeRenderer_loc></TreeNodeRenderer>";
        Converter _conv = new Converter(ClassFinder.getInstance());
        TreeNodeRenderer _renderer = new TreeNodeRenderer(XML.parse(xml).getDocumentElement(), _conv);
        TreeNodeRenderer _read = new TreeNodeRenderer(_renderer.getElementNode(XML.getDocument()), new Converter(ClassFinder.getInstance()));
        // matchVariant must find the outer entry for en and the nested one for fr.
        assertEquals("Name", ((TreeNodeRenderer.Locale) _read.getLocale().matchVariant("en")).getLabel());
        assertEquals("Nom", ((TreeNodeRenderer.Locale) _read.getLocale().matchVariant("fr")).getLabel());
    }
}

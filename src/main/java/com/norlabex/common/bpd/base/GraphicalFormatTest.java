/*
 * Checks that a GraphicalFormat's label font and font tag references keep their separate names
 * after a round trip through getElementNode and the node constructor.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

public class GraphicalFormatTest extends TestCase
{
    public void testElementNodeKeepsLabelFontAndFont() throws Exception
    {
        GraphicalFormat format = new GraphicalFormat();
        format.setLabelFont(new FontTagReference());
        format.getLabelFont().setName("labelTag");
        format.setFont(new FontTagReference());
        format.getFont().setName("mainTag");
        // Distinct names catch the two references being swapped or merged when read back.
        GraphicalFormat read = new GraphicalFormat(format.getElementNode(XML.getDocument()), new Converter(ClassFinder.getInstance()));
        assertEquals("labelTag", read.getLabelFont().getName());
        assertEquals("mainTag", read.getFont().getName());
    }
}

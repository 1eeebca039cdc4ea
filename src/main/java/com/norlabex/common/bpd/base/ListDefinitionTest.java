/*
 * Checks that a list definition read from an XML resource keeps its two record types, resolves its
 * references once initialised and writes them back. The resource is parsed to a PackageEntry whose
 * type definition holds the list and the fetch as inner types. A TestLocator installed as the
 * Locator instance gives the fetch's field selection its target before the entry and the
 * definition are initialised. The written XML is then parsed again and counted element by element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.initialise.TestLocator;
import com.norlabex.common.util.XML;

import junit.framework.TestCase;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Loads bpd/Orders.xml (a ListDefinition of two record types, a Form with a ListBox and a Fetch),
 * initialises it through a TestLocator and writes it back.
 */
public class ListDefinitionTest extends TestCase
{
    public void testLoadInitialiseAndWriteBack() throws Exception
    {
        Element root = XML.parse(new InputSource(getClass().getResourceAsStream("/bpd/Orders.xml"))).getDocumentElement();
        PackageEntry entry = (PackageEntry) new Converter().elementToObject(root.getNodeName(), root);
        ObjectDefinition orders = (ObjectDefinition) entry.getTypeDefinition();
        ListDefinition list = (ListDefinition) orders.getInnerType(2);
        Fetch fetch = (Fetch) orders.getInnerType(4);
        assertEquals(2, list.getNumberRecordTypes());
        // A FieldSelection is a RecordDefinitionReference, but not a record type of the list
        assertEquals(0, fetch.getNumberRecordTypes());

        TestLocator locator = new TestLocator();
        // The override is undone in the finally block even when initialisation throws, so later
        // tests do not find this locator installed.
        Locator.overrideInstance(locator);
        try {
            locator.setReferenceable(fetch, fetch.getFieldSelection(0), orders.getInnerType(0));
            entry.initialise();
            orders.initialise();
        } finally {
            Locator.unsetInstance();
        }
        // After initialisation the second record type is scoped by the list that holds it.
        assertSame(list, list.getRecordType(1).getScopingType());
        assertEquals("SELECT Order.orderId, Order.quantity FROM Order", fetch.getSelectString());

        Element written = XML.parse(entry.toXMLString()).getDocumentElement();
        assertEquals(2, ((Element) written.getElementsByTagName("ListDefinition").item(0)).getElementsByTagName("RecordDefinitionReference").getLength());
        assertEquals(1, ((Element) written.getElementsByTagName("Pane").item(0)).getElementsByTagName("ListBox").getLength());
        assertEquals(1, ((Element) written.getElementsByTagName("Fetch").item(0)).getElementsByTagName("FieldSelection").getLength());
    }
}

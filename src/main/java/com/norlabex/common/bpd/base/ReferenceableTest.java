/*
 * Parses small XML models through Converter and checks that the designNotes attribute survives
 * reading and element export. It also checks that localised variants survive both writers when
 * read back.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.util.XML;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReferenceableTest extends TestCase
{
    /**
     * Differs from DESIGN_NOTES_PRESENT only by the designNotes attribute, so the paired tests
     * isolate that attribute.
     */
    private static final String DESIGN_NOTES_NOT_PRESENT =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        +   "<!DOCTYPE DataAdapter [] >\n"
        +   "<PackageEntry>\n"
        +   "    <DataAdapter\n"
        +   "        isPrivate=\"false\"\n"
        +   "        name=\"DA\"\n"
        +   "        nested=\"false\"\n"
        +   "        version=\"2.9.0\">\n"
        +   "    </DataAdapter>\n"
        +   "</PackageEntry>"
        ;
    
    private static final String DESIGN_NOTES_PRESENT =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        +   "<!DOCTYPE DataAdapter [] >\n"
        +   "<PackageEntry>\n"
        +   "    <DataAdapter\n"
        +   "        designNotes=\"hello world\"\n"
        +   "        isPrivate=\"false\"\n"
        +   "        name=\"DA\"\n"
        +   "        nested=\"false\"\n"
        +   "        version=\"2.9.0\">\n"
        +   "    </DataAdapter>\n"
        +   "</PackageEntry>"
        ;
    
    /**
     * Converts the PackageEntry root, then links its type definition back to the entry before
     * returning that definition, which is the DataAdapter element read as a Referenceable.
     */
    private Referenceable createReferenceable(String xml) throws Exception
    {
        Document _doc = XML.parse(xml);
        Converter _conv = new Converter(ClassFinder.getInstance());
        
        PackageEntry _entry = (PackageEntry)_conv.elementToObject("PackageEntry", _doc.getDocumentElement());
        _entry.getTypeDefinition().setContainingEntry(_entry);
        Referenceable _result = _entry.getTypeDefinition();
        
        return _result;
    }
    
    public void testSetsDesignNotesWhenPresent() throws Exception
    {
        Referenceable _result = createReferenceable(DESIGN_NOTES_PRESENT);
        
        assertEquals("hello world", _result.getDesignNotes());
    }
    
    public void testNullReturnedWhenNoDesignNotesPresent() throws Exception
    {
        Referenceable _result = createReferenceable(DESIGN_NOTES_NOT_PRESENT);
        
        assertNull(_result.getDesignNotes());
    }
    
    public void testSetElementContentsMaintainsNoDesignNotesWhenModelHasNoDesignNotes() throws Exception
    {
        Referenceable _result = createReferenceable(DESIGN_NOTES_NOT_PRESENT);
        
        Element _element = createDummyElement();
        // The Document argument is null; only the attributes written onto the dummy element are
        // inspected afterwards.
        _result.getElementContents(null, _element);
        
        // A null attribute node shows that no designNotes attribute was written, not even an empty
        // one.
        assertNull(_element.getAttributeNode("designNotes"));
    }
    
    public void testSetElementContentsMaintainsDesignNotesWhenDesignNotesPresent() throws Exception
    {
        Referenceable _result = createReferenceable(DESIGN_NOTES_PRESENT);
        
        Element _element = createDummyElement();
        _result.getElementContents(null, _element);
        
        assertNotNull(_element.getAttributeNode("designNotes"));
        assertEquals("hello world", _element.getAttribute("designNotes"));
    }
    
    /**
     * Both writers must nest each variant in its parent with its locale, so a reloaded form
     * matches fr and en as the read one does.
     */
    public void testWritersKeepLocalisedVariants() throws Exception
    {
        // Each localised block nests the fr variant inside the en locale element, for both the
        // form and its text label.
        String xml = "<Form name=\"F\"><Form_loc locale=\"en\" title=\"Orders\"><Form_loc locale=\"fr\" title=\"Commandes\"/></Form_loc>"
            + "<TextLabel name=\"L\"><TextLabel_loc locale=\"en\" label=\"Name\"><TextLabel_loc locale=\"fr\" label=\"Nom\"/></TextLabel_loc></TextLabel></Form>";
        Converter _conv = new Converter(ClassFinder.getInstance());
        Form _form = (Form) _conv.elementToObject("Form", XML.parse(xml).getDocumentElement());
        // The two writers are toXMLString, reparsed into a DOM, and getElementNode, built into a
        // fresh document. Each result is read back in the loop below.
        Node[] _written = { XML.parse(_form.toXMLString()).getDocumentElement(), _form.getElementNode(XML.getDocument()) };
        for (int i = 0; i < _written.length; i++)
        {
            // A new Converter reads each written form, so nothing is shared with the first read.
            Form _read = (Form) new Converter(ClassFinder.getInstance()).elementToObject("Form", _written[i]);
            // The form's first item is the TextLabel element, read as a Label.
            Label _label = (Label) _read.getItem(0);
            // matchVariant looks each locale code up in the reloaded locale. Both the nested fr
            // title and the outer en title must come back.
            assertEquals("Commandes", ((Form.Locale) _read.getLocale().matchVariant("fr")).getTitle());
            assertEquals("Orders", ((Form.Locale) _read.getLocale().matchVariant("en")).getTitle());
            assertEquals("Nom", ((Label.Locale) _label.getLocale().matchVariant("fr")).getLabel());
            assertEquals("Name", ((Label.Locale) _label.getLocale().matchVariant("en")).getLabel());
        }
    }

    /**
     * Only the element is needed, as a target for attributes. Its name plays no part in the tests.
     */
    private Element createDummyElement() throws Exception
    {
        Document _doc = XML.getDocument();
        return _doc.createElement("Test");
    }
}

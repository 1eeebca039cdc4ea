/*
 * Tests that a ClientObject read from XML keeps its ClientObjectReference child as its fallback
 * type. It checks this through both writers and through reference searching. The search test
 * records each call the object makes into a stub criterion and analyses nothing.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyser;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.w3c.dom.Node;

public class ClientObjectTest extends TestCase
{
    /**
     * The ClientObjectReference child named PlainGrid is what the reader turns into the fallback
     * type.
     */
    private static final String XML_TEXT = "<ClientObject name=\"Grid\" mimeType=\"text/html\"><ClientObjectReference name=\"PlainGrid\"/></ClientObject>";

    public void testWritersKeepFallbackType() throws Exception
    {
        ClientObject _object = new ClientObject(XML.parse(XML_TEXT).getDocumentElement(), new Converter(ClassFinder.getInstance()));
        assertEquals("PlainGrid", _object.getFallbackType().getName());
        // Both output paths are checked: toXMLString parsed back to an element, and getElementNode
        // built directly into a new document.
        Node[] _written = { XML.parse(_object.toXMLString()).getDocumentElement(), _object.getElementNode(XML.getDocument()) };
        for (int i = 0; i < _written.length; i++)
        {
            ClientObject _read = new ClientObject(_written[i], new Converter(ClassFinder.getInstance()));
            assertEquals("PlainGrid", _read.getFallbackType().getName());
        }
    }

    public void testFindReferencesSearchesFallbackType() throws Exception
    {
        ClientObject _object = new ClientObject(XML.parse(XML_TEXT).getDocumentElement(), new Converter(ClassFinder.getInstance()));
        final List<String> _locations = new ArrayList<String>();
        // The stub logs each target path with its label and returns no references, so only the
        // calls made by findReferences are observed.
        ISearchCriterion _criterion = new ISearchCriterion() {
            public List<IReference> findReferences(IAnalyser analyser, String label, ISetter setter, String targetTypePath, String targetPackage, String context) {
                _locations.add(targetTypePath + "=" + label);
                return new ArrayList<IReference>();
            }
            public String getTypeOfSeach() {
                return null;
            }
        };
        // The factory answers null for every name, and the stub criterion never looks at the
        // analyser it is given.
        IAnalyserFactory _factory = new IAnalyserFactory() {
            public IAnalyser getAnalyser(String analyserName) {
                return null;
            }
        };
        _object.findReferences(_criterion, _factory, "grid", "ClientObject");
        // The fallback type's name is expected at the location grid plus ".fallbackType", which
        // gives "grid.fallbackType=PlainGrid".
        assertTrue(_locations.contains("grid.fallbackType=PlainGrid"));
    }
}

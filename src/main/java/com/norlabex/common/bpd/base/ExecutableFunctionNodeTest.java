/*
 * Tests findReferences on an ExecutableFunctionNode parsed from XML with only a methodName
 * attribute. A stub criterion records each label together with its context.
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

import org.w3c.dom.Element;

public class ExecutableFunctionNodeTest extends TestCase
{
    /**
     * A function node read from XML without a RecordDefinitionReference child is searched; the
     * method name is passed on with a null record name.
     */
    public void testFindReferencesWithoutRecordDef() throws Exception
    {
        Element root = XML.parse("<ExecutableFunctionNode methodName=\"calc\"/>").getDocumentElement();
        // The Converter is chosen by the root element name, so the cast holds only while that name
        // maps to ExecutableFunctionNode.
        ExecutableFunctionNode node = (ExecutableFunctionNode) new Converter().elementToObject(root.getNodeName(), root);
        final List<String> labels = new ArrayList<String>();
        ISearchCriterion criterion = new ISearchCriterion() {
            public List<IReference> findReferences(IAnalyser analyser, String label, ISetter setter, String targetTypePath, String targetPackage, String context) {
                // Each entry has the form label:context, so a null context appears as the text
                // "null".
                labels.add(label + ":" + context);
                return new ArrayList<IReference>();
            }
            public String getTypeOfSeach() {
                return null;
            }
        };
        // Every analyser name yields null here, which the stub criterion ignores.
        IAnalyserFactory factory = new IAnalyserFactory() {
            public IAnalyser getAnalyser(String analyserName) {
                return null;
            }
        };
        node.findReferences(criterion, factory, "proc", "ProcessDefinition");
        assertTrue(labels.contains("calc:null"));
    }
}

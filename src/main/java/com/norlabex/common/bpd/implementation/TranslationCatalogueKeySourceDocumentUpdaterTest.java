/*
 * Exercises writing a translation catalogue key into a form's DOM element. Each test builds a
 * default form element, wraps it in a Form through the Node constructor and sets a key through
 * setTranslationKey, then inspects the element's children to check that the key is added, replaced
 * without duplication, and kept in its original position. setUp turns on the updater's static keep
 * flag and reads the element name a key produces, so assertions can count key elements by tag
 * name.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.ClassFinder;
import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.TranslationCatalogueKey;
import com.norlabex.common.util.XML;

import javax.xml.parsers.ParserConfigurationException;

import junit.framework.TestCase;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TranslationCatalogueKeySourceDocumentUpdaterTest extends TestCase
{
    private String translationKeyNodeName;

    @Override
    protected void setUp() throws Exception
    {
        super.setUp();
        // The flag is static, so this setting stays in force for later tests in the same JVM.
        TranslationCatalogueKeySourceDocumentUpdater.keepSourceDocumentNode(true);
        
        // A bit annoying but we need the name of the node the TranslationCatalogueKey creates
        // in order to test stuff out more easily
        translationKeyNodeName = (new TranslationCatalogueKey().getElementNode(XML.getDocument())).getNodeName();
    }

    public TranslationCatalogueKeySourceDocumentUpdaterTest(String s)
    {
        super(s);
    }
    
    public void testDefaultFormHasNoTranslationCatalogueKeyElements()
        throws Exception
    {
        Element formElement = createDefaultEmptyFormElement();
        
        // Baseline: a fresh Form serializes with no key element, so the later counts of one are
        // caused by the update.
        assertEquals(0, formElement.getElementsByTagName(translationKeyNodeName).getLength());
    }
    
    public void testUpdateNodeAddsNewEntryOnDefaultForm()
        throws Exception
    {
        Element formElement = createDefaultEmptyFormElement();
        Form form = createFormFromElement(formElement);

        setTranslationKeyValues(form, "some key", "some namespace");
        
        // One call on a form with no key must create exactly one key element.
        assertEquals(1, formElement.getElementsByTagName(translationKeyNodeName).getLength());
    }
    
    public void testUpdateNodeUpdatesExistingKey()
        throws Exception
    {
        Element formElement = createDefaultEmptyFormElement();
        Form form = createFormFromElement(formElement);

        setTranslationKeyValues(form, "some key", "some namespace");
        setTranslationKeyValues(form, "some new key", "some new namespace");
        
        NodeList translationKeyElements = formElement.getElementsByTagName(translationKeyNodeName);
        // The second call replaces the first key rather than adding beside it, leaving a single
        // element that holds the newer key and namespace.
        assertEquals(1, translationKeyElements.getLength());
        Element translationKeyElement = (Element)translationKeyElements.item(0);
        
        TranslationCatalogueKey translationKey = createTranslationKeyFromElement(translationKeyElement);
        assertEquals("some new key", translationKey.getKey());
        assertEquals("some new namespace", translationKey.getNamespace());
    }

    public void testUpdateNodeDoesNotChangeOrderOfExistingNodes()
        throws Exception
    {
        Element formElement = createDefaultEmptyFormElement();
        
        TranslationCatalogueKey translationKey = new TranslationCatalogueKey();
        translationKey.setKey("some key");
        translationKey.setNamespace("some namespace");
        Element translationKeyElement = (Element)(translationKey.getElementNode(formElement.getOwnerDocument()));
        formElement.appendChild(translationKeyElement);
        
        Element tabOrderElement = formElement.getOwnerDocument().createElement("TabOrder");
        // Layout before the update: key first, then TabOrder.
        formElement.appendChild(tabOrderElement);
        
        Form form = createFormFromElement(formElement);
        setTranslationKeyValues(form, "some other key", "some other namespace");
        
        Node firstChild = formElement.getFirstChild();
        // After the update the key element is still first and TabOrder still follows it, so
        // replacement keeps the position.
        assertEquals(translationKeyElement.getNodeName(), firstChild.getNodeName());
        assertEquals("TabOrder", firstChild.getNextSibling().getNodeName());
    }
    
    private TranslationCatalogueKey createTranslationKeyFromElement(Element translationKeyElement)
    {
        // Reads the key back from the element so its stored key and namespace can be checked.
        TranslationCatalogueKey translationKey = new TranslationCatalogueKey(translationKeyElement, createConverter());
        return translationKey;
    }

    private Converter createConverter()
    {
        // Built on an unpopulated class finder, which these DOM-only tests use to construct a
        // Converter.
        Converter converter = new Converter(ClassFinder.getUnpopulatedInstance());
        return converter;
    }

    private void setTranslationKeyValues(Form form, String key, String namespace)
    {
        TranslationCatalogueKey translationKey = new TranslationCatalogueKey();
        translationKey.setKey(key);
        translationKey.setNamespace(namespace);
        
        form.setTranslationKey(translationKey);
    }

    private Form createFormFromElement(Element formElement)
    {
        Form form = new Form(formElement, createConverter());
        return form;
    }

    private Element createDefaultEmptyFormElement() throws ParserConfigurationException
    {
        Form form = new Form();
        // The element is created in a document from XML.getDocument, and later key nodes are made
        // in its owner document.
        Element elementNode = (Element)form.getElementNode(XML.getDocument());
        return elementNode;
    }
}

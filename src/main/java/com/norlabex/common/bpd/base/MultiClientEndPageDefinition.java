/*
 * Defines another page type that only specialises StandardPageDefinition by name. Parsing,
 * copying, text and DOM output, search, equality and hashing are all handled by the superclass.
 * The type name and element name "MultiClientEndPageDefinition" are what the Converter and
 * reference classes match on.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMultiClientEndPageDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MultiClientEndPageDefinition extends StandardPageDefinition
    implements IMultiClientEndPageDefinition {

    /**
     * Needed by cloneShallow to create an empty instance of this exact class.
     */
    public MultiClientEndPageDefinition() {}

    public MultiClientEndPageDefinition(Node element, Converter conv)
    {
        super(element, conv);
    }

    public String getTypeName()
    {
        return "MultiClientEndPageDefinition";
    }

    public void copyFrom(Object aObject)
    {
        super.copyFrom(aObject);
    }

    /**
     * Returns this subclass type, so callers get a MultiClientEndPageDefinition without casting.
     */
    public MultiClientEndPageDefinition cloneShallow()
    {
        MultiClientEndPageDefinition copiedObject = new MultiClientEndPageDefinition();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer outputBuffer)
    {
        super.addAttributes(outputBuffer);
    }

    /**
     * The localeWritten flag is not passed on; the superclass always gets false.
     */
    protected void addElements(StringBuffer outputBuffer, boolean localeWritten)
    {
        super.addElements(outputBuffer, false);
    }

    /**
     * The element is built under this class's own name, and all content comes from
     * StandardPageDefinition.
     */
    public Node getElementNode(Document aDocument)
    {
        Element element = aDocument.createElement("MultiClientEndPageDefinition");
        getElementContents(aDocument, element);
        return element;
    }

    protected void getElementContents(Document aDocument, Element element)
    {
        super.getElementContents(aDocument, element);
    }

    @Override
    public List<IReference> findReferences(ISearchCriterion _aCriterion, 
						                   IAnalyserFactory _aReferenceFactory, String loc, String objectType)
    {
        List<IReference>	_results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_aCriterion, _aReferenceFactory, loc, objectType));
        return _results;
    }

    /**
     * With no added fields, two instances compare as the superclass decides.
     */
    public boolean equals(Object compareObject)
    {
        return super.equals(compareObject);
    }

    public int hashCode()
    {
        return super.hashCode();
    }

}

/*
 * Represents an option that stores no data. The XML constructor reads nothing, copyFrom copies
 * nothing and getElementContents adds nothing, so the DOM form is an empty "Option" element. Only
 * addAttributes, addElements and findReferences chain to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOption;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Option extends Definition implements IOption {
    public Option() {
    }

    /**
     * Only the implicit no-argument Definition constructor runs; nothing is taken from the node or
     * the converter.
     */
    public Option(Node definitionNode, Converter converter) {
    }

    public String getTypeName() {
        return "Option";
    }

    /**
     * No superclass copy is called, so cloneShallow returns a new Option in its default state.
     */
    public void copyFrom(Object source) {
    }

    public Option cloneShallow() {
        Option result = new Option();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean addLocale) {
        // addLocale is not forwarded; false is always passed.
        super.addElements(sb, false);
    }

    public Node getElementNode(Document document) {
        Element node = document.createElement("Option");
        getElementContents(document, node);
        return node;
    }

    /**
     * Empty, so the element built by getElementNode has no attributes or children.
     */
    protected void getElementContents(Document document, Element node) {
    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
        List<IReference> _results = new ArrayList<IReference>();
        
        // Returns a new list with only the references Definition finds.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, itemType));

        return _results;
    }

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}

/*
 * Represents a reference to an activity node as an element named ActivityNodeRef and adds no state
 * of its own. Parsing, copying, serialisation, searching, equality and hashing all delegate to the
 * parent class; this class supplies only its type name and element tag.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IActivityNodeRef;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ActivityNodeRef extends Referenceable implements IActivityNodeRef  {

    public ActivityNodeRef() {
    }

    public ActivityNodeRef(Node node, Converter converter) {
        super(node, converter);
    }

    /**
     * Matches the tag that getElementNode creates.
     */
    public String getTypeName() {
        return "ActivityNodeRef";
    }

    public void copyFrom(Object object) {
        super.copyFrom(object);
    }

    /**
     * Builds an empty instance and lets the inherited copy logic fill it, so whatever that logic
     * shares with the source is shared here too.
     */
    public ActivityNodeRef cloneShallow() {
        ActivityNodeRef copiedObject = new ActivityNodeRef();
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
    }

    /**
     * Passes false for localeWritten to the parent, whatever the caller supplied.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    public Node getElementNode(Document document) {
        Element element = document.createElement("ActivityNodeRef");
        getElementContents(document, element);
        return (Node) element;
    }

    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
    }

    /**
     * Returns a fresh list holding only the parent's matches, since this class holds no children
     * of its own.
     */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<>();
        _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
        return _results;
    }

    @Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}

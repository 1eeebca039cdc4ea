/*
 * A Procedure kind for handling uncaught exceptions. It adds no fields and delegates every
 * operation to Procedure, including parsing, copying, string and DOM output, and reference search.
 * The name from getTypeName and the "OnUncaughtExceptionProcedure" element tag are what
 * distinguish it. cloneShallow makes a blank instance and fills it through copyFrom.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOnUncaughtExceptionProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OnUncaughtExceptionProcedure extends Procedure implements IOnUncaughtExceptionProcedure {

    public OnUncaughtExceptionProcedure() {
        super();
    }

    public OnUncaughtExceptionProcedure(Node definitionNode, Converter converter) {
        // Procedure reads everything it needs from the node; nothing is added here.
        super(definitionNode, converter);
    }

    public String getTypeName() {
        return "OnUncaughtExceptionProcedure";
    }

    public void copyFrom(Object source) {
        // With no own fields, copying is exactly Procedure's copy.
        super.copyFrom(source);
    }

    public OnUncaughtExceptionProcedure cloneShallow() {
        OnUncaughtExceptionProcedure result = new OnUncaughtExceptionProcedure();
        result.copyFrom(this);
        return result;
    }

    protected void addAttributes(StringBuffer sb) {
        super.addAttributes(sb);
    }

    protected void addElements(StringBuffer sb, boolean addLocale) {
        // addLocale is not forwarded; the call always passes false.
        super.addElements(sb, false);
    }

    public Node getElementNode(Document document) {
        // The tag written here is the only difference from Procedure's DOM output.
        Element node = document.createElement("OnUncaughtExceptionProcedure");
        getElementContents(document, node);
        return node;
    }

    protected void getElementContents(Document document, Element node) {
        super.getElementContents(document, node);

    }

    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String itemType) {
        List<IReference> _results = new ArrayList<IReference>();
        
        // References are those Procedure finds, collected into a new list.
        _results.addAll(super.findReferences(criterion, analyserFactory, location, itemType));

        return _results;
    }

	@Override
	public boolean equals(Object obj) {
		// Comparison and hashing rely entirely on Procedure.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}

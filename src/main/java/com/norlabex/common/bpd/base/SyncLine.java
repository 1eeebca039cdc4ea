/*
 * Adds no state of its own to Vertice. Conversion, copying, serialisation and reference search all
 * delegate to the superclass, and this class only fixes the type name and the DOM element tag as
 * SyncLine.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 SyncLine.<br>
 The element's type name is "SyncLine".<br>
 Implemented interfaces are ISyncLine.<br>
 
 */

public class SyncLine
    extends Vertice
    implements com.norlabex.common.bpd.interfaces.ISyncLine
{
public SyncLine() {
}

public SyncLine(Node elementNode, Converter converter) {
    super(elementNode, converter);
}

public String getTypeName() {
    return "SyncLine";
}

public void copyFrom(Object fromObject) {
    super.copyFrom(fromObject);
}

/**
 * The clone carries exactly the fields that Vertice.copyFrom sets.
 */
public SyncLine cloneShallow() {
    SyncLine newObject;
    newObject = new SyncLine();
    newObject.copyFrom(this);
    return newObject;
}

protected void addAttributes(StringBuffer sb) {
    super.addAttributes(sb);
}

protected void addElements(StringBuffer sb, boolean multiLang) {
    super.addElements(sb, false);
}

/**
 * The tag created here is the only difference between a SyncLine's DOM output and its Vertice
 * content.
 */
public Node getElementNode(Document doc) {
    Element element = doc.createElement("SyncLine");
    getElementContents(doc, element);
    return element;
}

protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
}

/**
 * Returns a new list holding just the superclass's references, so the caller may modify it freely.
 */
public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String _currentLocation, final String objectType) {

   List<IReference> _results; 
   _results = new ArrayList<IReference>();

   _results.addAll(super.findReferences(criterion, factory, _currentLocation, objectType));

   return _results;
}

public boolean equals(Object o) {
    return super.equals(o);
}

public int hashCode() {
    return super.hashCode();
}

} // SyncLine

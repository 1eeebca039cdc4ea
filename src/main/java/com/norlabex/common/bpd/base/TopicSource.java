/*
 * Represents a topic source as a navigation node reference that adds no state of its own, so every
 * method hands straight to NavigationNodeReference. Parsing, copying, text output, DOM output,
 * reference search and equality all come from the superclass. Only the type name and the DOM
 * element name are set here, both to "TopicSource".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITopicSource;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TopicSource extends NavigationNodeReference implements ITopicSource {
	
	public TopicSource () {

		}

	public TopicSource (Node elem, Converter conv) {
		super (elem, conv);
		}

	public String getTypeName() {
		return "TopicSource";
		}
		
	
	public void copyFrom (Object o) {
		super.copyFrom (o);
		}

	@Override
	public TopicSource cloneShallow () {
		// The clone is built empty and then filled by copyFrom, so it holds whatever fields the
		// superclass copies.
		TopicSource copiedObject = new TopicSource ();
		copiedObject.copyFrom (this);
		return copiedObject;
		}

	protected void addAttributes (StringBuffer sb) {
		super.addAttributes (sb);
		}

	protected void addElements (StringBuffer sb, boolean localeWritten) {
		// Always passes false, whatever value the caller gave for localeWritten.
		super.addElements (sb, false);
		}

	public Node getElementNode (Document doc) {
		// The element name must match the name the converter reads back for this type.
		Element e = doc.createElement ("TopicSource");
		getElementContents (doc, e);
		return e;
		}

	protected void getElementContents (Document doc, Element e) {
		super.getElementContents (doc, e);
		}

	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference> ();
     		// Copies the superclass hits into a new list, so the caller gets a list it can change.
     		_results.addAll (super.findReferences (criterion, factory, location, objectType));
		return _results;
		}
	

	public boolean equals (Object o) {
		return super.equals (o);
		}

	public int hashCode () {
		return super.hashCode ();
		}

	
	}

/*
 * Extends a URL resource with a single optional markup string that is kept as an XML attribute.
 * The DOM constructor lets URLResource parse its own content first and then reads the "markup"
 * attribute. copyFrom, text output and DOM output each run the superclass step before handling
 * markup, so its attribute follows the inherited ones. Reference search, equality and hashing come
 * from the superclass alone.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITrailingMarkupBit;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TrailingMarkupBit extends URLResource implements ITrailingMarkupBit {

	/**
	 * Null when the source element had no "markup" attribute.
	 */
	private String markup;
	
	
	public TrailingMarkupBit () {
		}

	public TrailingMarkupBit (Node elem, Converter conv) {
		super (elem, conv);
		NamedNodeMap attrs = elem.getAttributes();
		Node attr = null;
		
		// Only the attribute is read; child elements are left to the superclass constructor.
		attr = attrs.getNamedItem("markup");
		if (attr != null) {
			markup = attr.getNodeValue();
			}
		
		}

	public String getTypeName() {
		return "TrailingMarkupBit";
		}
	
	public void copyFrom (Object o) {
		super.copyFrom (o);
		TrailingMarkupBit orig = (TrailingMarkupBit) o;
		// Strings are immutable, so sharing the reference gives the copy the same value safely
		// apart from the original.
		this.markup = orig.markup;
		}

	public TrailingMarkupBit cloneShallow () {
		TrailingMarkupBit copiedObject = new TrailingMarkupBit ();
		copiedObject.copyFrom (this);
		return copiedObject;
		}

	protected void addAttributes (StringBuffer sb) {
		super.addAttributes (sb);

		// Written after the inherited attributes, so markup comes last among them.
		addAttribute (sb, "markup", markup);
		
		}

	protected void addElements (StringBuffer sb, boolean localeWritten) {
		// Passes false whatever value the caller gave for localeWritten.
		super.addElements (sb, false);
		}

	public Node getElementNode (Document doc) {
		Element e = doc.createElement ("TrailingMarkupBit");
		getElementContents (doc, e);
		return e;
		}

	protected void getElementContents (Document doc, Element e) {
		super.getElementContents (doc, e);
		
		// The attribute is left out when markup is null, so a parse and write round trip keeps it
		// absent.
		if (markup != null) e.setAttribute ("markup", markup + "");
		
		}

	public List<IReference> findReferences (ISearchCriterion criterion, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference> ();
     		_results.addAll (super.findReferences (criterion, factory, location, objectType));
		return _results;
		}
	

	public boolean equals (Object o) {
		// Equality ignores markup here, since only the superclass comparison is used.
		return super.equals (o);
		}

	public int hashCode () {
		return super.hashCode ();
		}

	public String getMarkup () {
		return markup;
		}
	
	public void setMarkup (String o) {
		markup = o;
		}

	}

/*
 * Models a record definition that adds one optional text value, data, on top of what the inherited
 * record definition holds. The value is read from a DOM node's "data" attribute at construction,
 * carried over by copyFrom and cloneShallow, and written back both to a text buffer and to a DOM
 * element named by the class constant. Reading and writing therefore go through the same attribute
 * name in both directions. Equality, hashing and reference search are left exactly as the parent
 * does them. Static name sets report which class and instance operation names the type answers to,
 * falling back to the parent for any name that is not its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTBlob;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class GTBlob extends com.norlabex.common.bpd.implementation.RecordDefinition implements IGTBlob {

	/**
	 * Stays null when the source node has no "data" attribute, and a null value is then left out
	 * when a DOM element is built.
	 */
	private String data;

	public GTBlob() {
	}

	public GTBlob(Node node, Converter converter) {

		// The parent reads its own part of the node first; for a DOM node that is not an Element,
		// getAttributes returns null, so node must be an element.
		super(node, converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("data");
		// A missing attribute leaves data null rather than empty.
		if (attribute != null) {
			data = attribute.getNodeValue();
		}

	}

	/**
	 * Returns the same name used as the XML element tag, so type name and tag stay in step.
	 */
	public String getTypeName() {
		return esClassname;
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
		// Throws ClassCastException when object is not a GTBlob; the parent's fields have already
		// been copied by the line above.
		GTBlob sourceObject = (GTBlob) object;
		data = sourceObject.data;
	}

	public GTBlob cloneShallow() {
		// The copy shares the same immutable data string with this object.
		GTBlob copiedObject = new GTBlob();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		// Written after the inherited attributes, so it comes last in the output.
		addAttribute(buffer, "data", data);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Always passes false, whatever the caller's localeWritten flag says.
		super.addElements(buffer, false);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement(esClassname);
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// Skipping null keeps the element free of a "data" attribute, and reading it back through
		// the node constructor yields null again.
		if (data != null) {
			element.setAttribute("data", (data + ""));
		}
	}

	public java.util.List<IReference> findReferences(
			ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {

		// A fresh list is returned, so callers can change it without touching the list the parent
		// built.
		List<IReference> _results = new ArrayList<IReference>();

		// Analyse within the class hierarchy
		_results.addAll(super.findReferences(searchCriterion, analyserFactory,
				location, objectType));

		return _results;

	}

    /**
     * data takes no part here; equality and hash are whatever the parent decides.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

	/**** Accessors **********************************/

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/**** Other **************************************/

	private static final String esClassname = "GTBlob";

   	public static String getESClassname() { return esClassname; }

	/**** Dispatcher functions ***********************/

	private static final Set esClassMethodParams;
	/**
	 * This class's own names are checked first and the parent is asked only on a miss, so names
	 * accumulate down the hierarchy.
	 */
	public boolean esHasClassMethod(String method)
	{return esClassMethodParams.contains(method) || super.esHasClassMethod(method);}

	private static final Set esInstanceMethodParams;
	public boolean esHasInstanceMethod(String method) {
		return esInstanceMethodParams.contains(method) || super.esHasInstanceMethod(method);
	}

	public static final String esIMtoObjectString = "toObject";
	/**
	 * Each name is paired with its String.hashCode, computed once when the class initialises.
	 */
	public static final int esIMtoObjectHash = esIMtoObjectString.hashCode();
	public static final String esIMtoFileString = "toFile";
	public static final int esIMtoFileHash = esIMtoFileString.hashCode();
	public static final String esIMtoStringString = "toString";
	public static final int esIMtoStringHash = esIMtoStringString.hashCode();
	public static final String esIMsetDecompressionString = "setDecompression";
	public static final int esIMsetDecompressionHash = esIMsetDecompressionString.hashCode();

	static {
		// Both sets are blank finals, so each static block must assign its set exactly once or the
		// class will not compile.
		esInstanceMethodParams = new HashSet();
		esInstanceMethodParams.add(esIMtoObjectString);
		esInstanceMethodParams.add(esIMtoFileString);
		esInstanceMethodParams.add(esIMtoStringString);
		esInstanceMethodParams.add(esIMsetDecompressionString);
	}

	public static final String esCMfromFileString = "fromFile";
	public static final int esCMfromFileHash = esCMfromFileString.hashCode();
	public static final String esCMfromHttpRequestString = "fromHttpRequest";
	public static final int esCMfromHttpRequestHash = esCMfromHttpRequestString
			.hashCode();
	public static final String esCMfromStringString = "fromString";
	public static final int esCMfromStringHash = esCMfromStringString
			.hashCode();
	public static final String esCMfromObjectString = "fromObject";
	public static final int esCMfromObjectHash = esCMfromObjectString
			.hashCode();
	public static final String esCMfromBytesString = "fromBytes";
	public static final int esCMfromBytesHash = esCMfromBytesString.hashCode();
	public static final String esCMsetCompressionString = "setCompression";
	public static final int esCMsetCompressionHash = esCMsetCompressionString
			.hashCode();
	public static final String esCMsetNoCompressionString = "setNoCompression";
	public static final int esCMsetNoCompressionHash = esCMsetNoCompressionString
			.hashCode();

	static {
		// Holds the names answered as class operations; instance names live in the separate set
		// above.
		esClassMethodParams = new HashSet();
		esClassMethodParams.add(esCMfromFileString);
		esClassMethodParams.add(esCMfromHttpRequestString);
		esClassMethodParams.add(esCMfromHttpRequestString);
		esClassMethodParams.add(esCMfromStringString);
		esClassMethodParams.add(esCMfromObjectString);
		esClassMethodParams.add(esCMfromBytesString);
		esClassMethodParams.add(esCMsetCompressionString);
		esClassMethodParams.add(esCMsetNoCompressionString);
	}

}

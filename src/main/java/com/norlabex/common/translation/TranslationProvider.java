/*
 * Holds one provider definition from a translation properties file. The node constructor reads the
 * classname and namespace attributes and converts each element child, keeping only the Argument
 * results. getElementNode and addAttributes/addElements write the same data back as a DOM element
 * or as text, and findReferences searches the base definition and then each argument. The
 * arguments array grows by one copy per addArgument and stays null until the first one.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * One translation provider of a translation properties file: the ITranslationProvider class that
 * serves a namespace, and the Argument children handed to its init.
 */
public class TranslationProvider extends Definition {
	private String classname;

	private String namespace;

	/**
	 * Null until an Argument is read or added.
	 */
	private Argument[] arguments;

	public TranslationProvider() {
	}

	/**
	 * A missing attribute leaves that field null. Children that do not convert to an Argument are
	 * dropped.
	 */
	public TranslationProvider(Node node, Converter converter) {
		// Attributes are fetched by name; one variable is reused for both lookups.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;

		attribute = attributes.getNamedItem("classname");
		if (attribute != null) {
			classname = attribute.getNodeValue();
		}

		attribute = attributes.getNamedItem("namespace");
		if (attribute != null) {
			namespace = attribute.getNodeValue();
		}

		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String typeName = childNode.getNodeName();
			// Node names starting with '#' are DOM text, comment and similar nodes (for example
			// "#text" for whitespace between elements), so only element children reach the
			// converter.
			if (typeName.charAt(0) != '#') {
				// The converter picks the type from the element name; any result that is not an
				// Argument is skipped.
				Object referencedObject = converter.elementToObject(typeName, childNode);
				if (referencedObject instanceof Argument) {
					addArgument((Argument) referencedObject);
				}
			}
		}
	}

	public String getTypeName() {
		return "TranslationProvider";
	}

	public void copyFrom(Object object) {
		// An object of any other type throws ClassCastException here.
		TranslationProvider sourceObject = (TranslationProvider) object;

		classname = sourceObject.classname;
		namespace = sourceObject.namespace;
		// The array is shared, not copied. A later addArgument on either object replaces only that
		// object's array, but setting a slot of the shared array affects both.
		arguments = sourceObject.arguments;
	}

	/**
	 * The copy refers to the same Argument array and objects.
	 */
	public TranslationProvider cloneShallow() {
		TranslationProvider copiedObject = new TranslationProvider();
		copiedObject.copyFrom(this);

		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "classname", classname);
		addAttribute(buffer, "namespace", namespace);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addArrayOfElements(buffer, arguments);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("TranslationProvider");

		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(Document document, Element element) {
		// A null field writes no attribute, so reading the element back leaves that field null
		// again.
		if (classname != null) {
			element.setAttribute("classname", classname);
		}

		if (namespace != null) {
			element.setAttribute("namespace", namespace);
		}

		// getNumberArguments treats a null array as zero, so no children are added then.
		for (int i = 0; i < getNumberArguments(); i++) {
			element.appendChild(arguments[i].getElementNode(document));
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory,
			String location, String objectType) {
		List<IReference> _results = new ArrayList();

		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		for (int i = 0; i < getNumberArguments(); i++) {
			// The location gains ".arguments", so each hit shows that it came from this provider's
			// arguments.
			addToResults(criterion, analyserFactory, _results, arguments[i], location + ".arguments", objectType);
		}
		return _results;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public Argument[] getArguments() {
		return arguments;
	}

	/**
	 * A null array counts as empty. Each add copies into an array one longer.
	 */
	public void addArgument(Argument argument) {
		// Example: with 2 arguments, a 3-slot array is made, the 2 are copied over and the new
		// argument goes to index 2.
		Argument[] tmp = new Argument[getNumberArguments() + 1];
		if (arguments != null) {
			System.arraycopy(arguments, 0, tmp, 0, arguments.length);
		}
		arguments = tmp;
		arguments[arguments.length - 1] = argument;
	}

	public Argument getArgument(int idx) {
		// idx must lie within 0 to getNumberArguments() - 1; a null array throws
		// NullPointerException.
		return arguments[idx];
	}

	public int getNumberArguments() {
		return arguments != null ? arguments.length : 0;
	}
}

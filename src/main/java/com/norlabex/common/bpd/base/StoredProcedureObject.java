/*
 * Models a stored procedure definition on top of ObjectDefinition, adding two string attributes:
 * procedureName and databaseQualifiedName. Values arrive through the setters or through the XML
 * constructor, which reads both attributes after the superclass has parsed its share of the node.
 * They leave as buffer attributes through addAttributes or as DOM attributes through
 * getElementContents. copyFrom and cloneShallow carry the two strings along with whatever the
 * superclass copies. The static name sets make esHasInstanceMethod also answer true for "execute".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStoredProcedureObject;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StoredProcedureObject extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IStoredProcedureObject {
	public StoredProcedureObject() {
	}

	/**
	 * Used to create an instance from an XML node
	 */
	public StoredProcedureObject(Node node, com.norlabex.common.bpd.base.Converter converter) {
		// The superclass parses its own attributes and children first; an attribute absent from
		// the node leaves the matching field null.
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("procedureName");
		if(attribute != null) {
			procedureName = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("databaseQualifiedName");
		if(attribute != null) {
			databaseQualifiedName = attribute.getNodeValue();
		}
	}
	public String getTypeName() { return "StoredProcedureObject"; }
	public void copyFrom(Object object) {
		super.copyFrom(object);
		// super.copyFrom has already run before this cast, and a source that is not a
		// StoredProcedureObject fails here with ClassCastException.
		StoredProcedureObject sourceObject = (StoredProcedureObject) object;
		procedureName = sourceObject.procedureName;
		databaseQualifiedName = sourceObject.databaseQualifiedName;
	}
	public StoredProcedureObject cloneShallow() {
		// Built empty and then filled by copyFrom, so the clone holds the same string references
		// as this object.
		StoredProcedureObject copiedObject = new StoredProcedureObject();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"procedureName",procedureName);
		addAttribute(buffer,"databaseQualifiedName",databaseQualifiedName);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Adds no child elements of its own, and the superclass always receives false whatever
		// localeWritten was.
		super.addElements(buffer, false);
	}
	
	// XML DOM representation
	public Node getElementNode(Document document) {
		Element element = document.createElement("StoredProcedureObject");
		getElementContents(document, element);
		return element;
	}
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// A null field writes no attribute, so reading the element back through the XML
		// constructor leaves that field null again.
		if(procedureName != null) element.setAttribute("procedureName",procedureName + "");
		if(databaseQualifiedName != null) element.setAttribute("databaseQualifiedName",databaseQualifiedName + "");
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		// There are no searchable children here, so the result is just the superclass's references
		// copied into a new list.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String getProcedureName() { return procedureName; }
	public void setProcedureName(String procedureName) {
		this.procedureName=procedureName;
	}
	
	public String getDatabaseQualifiedName() { return databaseQualifiedName; }
	public void setDatabaseQualifiedName(String databaseQualifiedName) {
		this.databaseQualifiedName=databaseQualifiedName;
	}

	// ES class extensions
	public static String getESClassname() {return "GTStoredProcedure";}

	/**
	 * Nothing is ever added to this set, so esHasClassMethod gives whatever the superclass
	 * answers.
	 */
	private static final Set esClassMethodParams = new HashSet();
	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();
	static {
		// esIMexecuteString is declared further down, but as a static final String initialised
		// from a literal it is a compile-time constant, so it already holds "execute" when this
		// block runs.
		esInstanceMethodParams.add(StoredProcedureObject.esIMexecuteString);
	}
	public boolean esHasInstanceMethod(String methodName) {
		return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
	}

	public static final String esIMexecuteString = "execute";
	/**
	 * Computed once at class initialisation from "execute".
	 */
	public static final int esIMexecuteHash = esIMexecuteString.hashCode();

	private String procedureName;

	private String databaseQualifiedName;

}

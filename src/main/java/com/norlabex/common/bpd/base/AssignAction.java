/*
 * Adds a fieldName attribute to the behaviour inherited from JavascriptFunction. The constructor
 * lets the superclass parse the node and then reads fieldName; copying, text output and DOM output
 * each run the superclass step first and then handle fieldName. It also exposes a script-facing
 * class name and name and hash constants for the fieldName and value fields, while method lookups
 * defer to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class AssignAction
	extends JavascriptFunction
	implements IAssignAction
{

	public AssignAction() {
	}

	public AssignAction(Node node, Converter converter) {
		// Superclass parsing runs first; fieldName stays null when the attribute is absent.
		super(node, converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("fieldName");
		if (attribute != null) {
			fieldName = attribute.getNodeValue();
		}

	}

	public String getTypeName() {
		return "AssignAction";
	}

	public void copyFrom(Object object) {
		// The superclass copy runs before this field, so the copy carries the inherited state as
		// well.
		super.copyFrom(object);

		AssignAction sourceObject = (AssignAction) object;

		this.fieldName = sourceObject.fieldName;
	}

	public AssignAction cloneShallow() {

		AssignAction copiedObject = new AssignAction();
		copiedObject.copyFrom(this);

		return(copiedObject);
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "fieldName", fieldName);

	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {

		// Passes false to the superclass and adds no child elements of its own.
		super.addElements(buffer, false);


	}

	public Node getElementNode(org.w3c.dom.Document document) {

		Element element = document.createElement("AssignAction");

		getElementContents(document, element);

		return(element);
	}


	protected void getElementContents(org.w3c.dom.Document document, Element element) {


		super.getElementContents(document, element);

		// A null fieldName writes no attribute, so it reads back as null.
		if (fieldName != null) element.setAttribute("fieldName", fieldName+"");



	}
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

		return _results;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return super.hashCode();
	}

	private static final String esClassname = "GTAssignAction";

	public static String getESClassname() { return esClassname; }

	/**
	 * No names are added to this set in this class, so esHasClassMethod answers from the
	 * superclass alone.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String name) {
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}

	/**
	 * No names are added to this set in this class either, so instance-method lookups also come
	 * from the superclass.
	 */
	private static final Set esInstanceMethodParams = new HashSet();

	// Accessing interface fields
	public static final String esIFfieldNameString = "fieldName";
	public boolean esHasInstanceMethod(String name) {
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}

	/**
	 * String.hashCode of "fieldName", computed once when the class loads.
	 */
	public static final int esIFfieldNameHash = esIFfieldNameString.hashCode();

	public static final String esIFvalueString = "value";

	public static final int esIFvalueHash = esIFvalueString.hashCode();

	/** The name of the variable to assign. */
	private String fieldName = null;

	/** The name of the variable to assign. */
	public String getFieldName()
	{
		return fieldName;
	}

	/** The name of the variable to assign. */
	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}




}

/*
 * Holds an assignment made of a target field and a value, both child objects parsed from XML and
 * written back to it. The constructor converts each child element through the shared conversion
 * cache and the converter. It keeps the AssignmentField as toField and the AssignmentValue as
 * assignmentValue. Text output, DOM output and reference search then visit toField before
 * assignmentValue.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAssignElement;
import com.norlabex.common.bpd.interfaces.IAssignmentField;
import com.norlabex.common.bpd.interfaces.IAssignmentValue;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AssignElement
	extends Definition
	implements IAssignElement
{

	public AssignElement() {
	}

	/**
	 * Only direct children are scanned; names ending in "_loc" and DOM nodes starting with '#',
	 * such as text, are skipped. When several children convert to the same type the last one wins,
	 * and a child of any other type is dropped.
	 */
	public AssignElement(Node node, Converter converter) {

		for (Node childNode = node.getFirstChild();
				childNode != null;
				childNode = childNode.getNextSibling()) {

			String nodeName = childNode.getNodeName();
			if (nodeName.endsWith("_loc")
			|| nodeName.charAt(0) == '#') {
				// skip nested locale nodes
			} else {
				// a nested object
				Object nodeObject = getConverted(childNode);
				if (nodeObject==null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// When elementToObject gives null or a non-Definition, the name gets the
				// "AssignElement$" prefix; elementToNestedObject is tried only when the result is
				// still null.
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// not already handled by elementToObject
					nodeName = "AssignElement$" + nodeName;
					if (nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this, AssignElement.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// assign to corresponding member
				if (nodeObject instanceof AssignmentField) {
					toField = (AssignmentField)nodeObject;
				}
				else if (nodeObject instanceof AssignmentValue) {
					assignmentValue = (AssignmentValue)nodeObject;
				}
			}
		}
	}

	public String getTypeName() {
		return "AssignElement";
	}

	public void copyFrom(Object object) {

		// Shares the child objects rather than copying them, and does not run the superclass copy.
		AssignElement sourceObject = (AssignElement) object;

		this.toField = sourceObject.toField;
		this.assignmentValue = sourceObject.assignmentValue;
	}

	public AssignElement cloneShallow() {

		AssignElement copiedObject = new AssignElement();
		copiedObject.copyFrom(this);

		return(copiedObject);
	}

	protected void addAttributes(StringBuffer buffer) {

		super.addAttributes(buffer);

	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {

		super.addElements(buffer, false);

		// Children are written in a fixed order, toField before assignmentValue.
		addElement(buffer, toField);
		addElement(buffer, assignmentValue);

	}

	public Node getElementNode(org.w3c.dom.Document document) {

		Element element = document.createElement("AssignElement");

		getElementContents(document, element);

		return(element);
	}


	/**
	 * Writes only the children, skipping any that are null; no attributes are set and the
	 * superclass version is not called.
	 */
	protected void getElementContents(org.w3c.dom.Document document, Element element) {


		if (toField != null) element.appendChild(toField.getElementNode(document));
		if (assignmentValue != null) element.appendChild(assignmentValue.getElementNode(document));


	}
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

		// Each child is searched under its own path, so location "root" gives "root.toField" and
		// "root.assignmentValue".
		addToResults(criterion, analyserFactory, _results, toField, location + ".toField", objectType);
		addToResults(criterion, analyserFactory, _results, assignmentValue, location + ".assignmentValue", objectType);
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

	// ************************************************************************
	// * Fields
	// ************************************************************************

	/** The field assigned to. */
	private AssignmentField toField;

	/** The field assigned to. */
	public AssignmentField getToField()
	{
		return toField;
	}

	/** The field assigned to. */
	public void setToField(AssignmentField toField)
		{
		this.toField = toField;
	}

	public IAssignmentField getIToField() {
		return (IAssignmentField) getToField();
	}
	private AssignmentValue assignmentValue;

	public AssignmentValue getAssignmentValue() {

		return this.assignmentValue;
	}

	public void setAssignmentValue(AssignmentValue assignmentValue) {
		this.assignmentValue = assignmentValue;
	}

	public IAssignmentValue getIAssignmentValue() {
		return (IAssignmentValue) getAssignmentValue();
	}




}

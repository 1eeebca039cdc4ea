/*
 * Abstract data component that adds a row count and an optional view definition reference to
 * DataComponent. The DOM constructor reads the rows attribute, then scans the children, converting
 * each through the converter and caching the result, and keeps any view definition reference it
 * finds. The string writers (addAttributes, addElements) and the DOM writer (getElementContents)
 * emit these two fields after the superclass's own. findReferences searches the view definition
 * under its own location suffix.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IListComponent;
import com.norlabex.common.bpd.interfaces.IViewDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class Object for ListComponent
 */
public abstract class ListComponent extends DataComponent implements IListComponent {

	/**
	 * Create a new ListComponent
	 */
	public ListComponent() {
	}

	/**
	 * Create a new object from the ListComponent node and converter
	 * provided.
	 * 
	 * @param node
	 *            the ListComponent DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public ListComponent(Node node, Converter converter) {
		// The superclass reads its own attributes and children first; this constructor then scans
		// the same children again.
		super(node, converter);

		NamedNodeMap attrMap = node.getAttributes();
		Node attrNode = null;

		attrNode = attrMap.getNamedItem("rows");
		if (attrNode != null) {
			// Integer.parseInt throws NumberFormatException for a non-numeric value; with no rows
			// attribute the field stays 0.
			this.rows = Integer.parseInt(attrNode.getNodeValue());
		}

		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();

			// Skips localised "_loc" children and DOM text, comment and similar nodes, whose names
			// start with '#'.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;

			// A cached conversion of this child is reused; otherwise the converter's result is
			// cached for later passes.
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null) {
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}
			if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
				nodeName = "ListComponent$" + nodeName;
				if (nodeObject == null) {
					// When the generic lookup yields nothing, the child is retried as a type
					// nested in ListComponent, under the name prefixed with ListComponent$.
					nodeObject = converter.elementToNestedObject(this, ListComponent.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			// If several children convert to ViewDefinitionReference, the last one wins.
			if (nodeObject instanceof ViewDefinitionReference) {
				this.viewDefinition = (ViewDefinitionReference) nodeObject;
			}
		}
	}

	/**
	 * Returns the xml name of this class object
	 */
	public @Override String getTypeName() {
		return "ListComponent";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	public @Override void copyFrom(java.lang.Object object) {
		super.copyFrom(object);
		// Throws ClassCastException for a non-ListComponent; the view definition reference is
		// shared with the source, not copied.
		ListComponent sourceObject = (ListComponent) object;
		this.rows = sourceObject.rows;
		this.viewDefinition = sourceObject.viewDefinition;
	}

	/**
	 * Create the ListComponent attributes.
	 */
	protected @Override void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "rows", this.rows);
	}

	/**
	 * Create the ListComponent elements
	 */
	protected @Override void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addElement(buffer, this.viewDefinition);
	}

	// Node Creation
	public @Override Node getElementNode(Document document) {
		Element element = document.createElement("ListComponent");
		getElementContents(document, element);
		return element;
	}

	protected @Override void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// rows is set on every element, as "0" when never assigned, so reading the element back
		// gives the same value.
		element.setAttribute("rows", this.rows + "");
		if (this.viewDefinition != null) {
			element.appendChild(this.viewDefinition.getElementNode(document));
		}
	}

	public @Override List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// The view definition is searched at location plus ".viewDefinition", e.g.
		// "list.viewDefinition" for location "list".
		addToResults(criterion, analyserFactory, _results, viewDefinition, location + ".viewDefinition", objectType);
		return _results;
	}

	public @Override boolean equals(Object o) {
		return super.equals(o);
	}

	public @Override int hashCode() {
		return super.hashCode();
	}

	/**
	 * Field rows.
	 */
	private int rows;

	public int getRows() {
		return this.rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	/**
	 * Field viewDefinition.
	 */
	private ViewDefinitionReference viewDefinition;

	public ViewDefinitionReference getViewDefinition() {
		return this.viewDefinition;
	}

	public void setViewDefinition(ViewDefinitionReference viewDefinition) {
		this.viewDefinition = viewDefinition;
	}

	public IViewDefinitionReference getIViewDefinition() {
		return getViewDefinition();
	}
}

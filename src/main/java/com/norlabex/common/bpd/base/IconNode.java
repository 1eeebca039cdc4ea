/*
 * Abstract diagram node that adds an optional text label to what GrammarDiagramNode holds. The
 * label comes from the element's label attribute, is written back as an attribute in both the
 * string and DOM forms, and is copied by copyFrom; it takes no part in equality or reference
 * search.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IIconNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Model element for an IconNode.
 */
public abstract class IconNode extends GrammarDiagramNode implements IIconNode {

	/********************** Attribute data members **********************/

	private String label = null;

	/********************** Constructors **********************/

	public IconNode() {
		super();
	}

	public IconNode(Node _element, Converter _converter) {
		super(_element, _converter);

		NamedNodeMap _attributes = _element.getAttributes();
		Node _attr = null;

		// An absent label attribute leaves label null; an empty attribute gives an empty string.
		_attr = _attributes.getNamedItem("label");
		if (_attr != null) {
			label = _attr.getNodeValue();
		}
	}

	/********************** Simple methods **********************/

	public String getTypeName() {
		return "IconNode";
	}

	/**
	 * Throws ClassCastException if the source is not an IconNode.
	 */
	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		IconNode _from = (IconNode)_source;
		label = _from.label;
	}

	/********************** XML methods **********************/

	protected void addAttributes(StringBuffer _result) {
		super.addAttributes(_result);

		// Passed even when label is null; how a null value is written is decided by addAttribute.
		addAttribute(_result, "label", label);
	}

	protected void addElements(StringBuffer _result, boolean localeWritten) {
		super.addElements(_result, false);
	}

	public Node getElementNode(Document document) {
		// Subclasses that do not override this still produce an element named IconNode.
		Element _node = document.createElement("IconNode");
		getElementContents(document, _node);
		return _node;
	}

	protected void getElementContents(Document document, Element _node) {
		super.getElementContents(document, _node);
		// A null label is left off the DOM element, so reading that element back gives null again.
		if (label != null) {
			_node.setAttribute("label", label + "");
		}
	}

	/********************** Reference analysis methods **********************/

	public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _analyserFactory,
			String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();

		// The label contributes no references; only the superclass results are returned, in a new
		// list.
		_results.addAll(super.findReferences(_criteria, _analyserFactory, location, objectType));

		return _results;
	}

	/********************** Matching methods **********************/

	public boolean equals(Object _object) {
		return super.equals(_object);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/********************** Java accessor methods **********************/

	public String getLabel() {
		return label;
	}
	public void setLabel(String _label) {
		label = _label;
	}
}

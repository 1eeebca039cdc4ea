/*
 * Icon node that owns one optional OptionBlockGrammarDiagram. The DOM constructor walks the
 * element's children, converts each one through the per-node store or the Converter, and keeps the
 * diagram it finds. XML output (addElements, getElementContents) and reference search then add
 * that diagram after the IconNode content. Copying is shallow, so a clone and its source share one
 * diagram object.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOptionBlockGrammarDiagram;
import com.norlabex.common.bpd.interfaces.IOptionBlockNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OptionBlockNode
	extends
		IconNode
	implements
		IOptionBlockNode {

	public OptionBlockNode() {
		super();

	}

	public OptionBlockNode(Node node, Converter converter) {
		super(node, converter);
		Node tNode = null;
		tNode = node.getFirstChild();
		while (tNode != null) {
			String tName = tNode.getNodeName();
			// Locale children, whose names end in "_loc", are skipped, and so are DOM pseudo-nodes
			// such as "#text" or "#comment", whose names start with '#'.
			if (tName.endsWith("_loc")
					|| tName.charAt(0) == '#') {

			} else {
				// An object already stored for this DOM node is used if present; otherwise the
				// Converter builds one and it is stored against the node.
				Object tObj = getConverted(tNode);
				if (tObj == null) {
					tObj = converter.elementToObject(tName, tNode);
					putConverted(tNode, tObj);
				}
				// children that are not definitions are resolved as nested types
				if (tObj == null || !(tObj instanceof Definition)) {
					// The name is qualified with the class, so a child <Foo> becomes
					// "OptionBlockNode$Foo"; the nested lookup runs only when the plain lookup
					// returned null.
					tName = "OptionBlockNode$" + tName;
					if (tObj == null) {
						tObj = converter.elementToNestedObject(this,
								OptionBlockNode.class, tName, tNode);
						putConverted(tNode, tObj);
					}
				}
				// If several children convert to diagrams the last one wins; with none, diagram
				// stays unset.
				if (tObj instanceof OptionBlockGrammarDiagram)
					diagram = (OptionBlockGrammarDiagram) tObj;
			}
			tNode = tNode.getNextSibling();
		}
	}

	@Override
	public String getTypeName() {
		return "OptionBlockNode";
	}

	@Override
	public void copyFrom(Object object) {

		super.copyFrom(object);
		OptionBlockNode source = (OptionBlockNode) object;
		// Shallow copy: both nodes share the same diagram object, so a change to it shows in both.
		// object must be an OptionBlockNode, or the cast throws.
		diagram = source.diagram;

	}

	@Override
	public OptionBlockNode cloneShallow() {
		OptionBlockNode copiedObject = new OptionBlockNode();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	@Override
	protected void addAttributes(StringBuffer toBuffer) {
		super.addAttributes(toBuffer);

	}

	@Override
	protected void addElements(StringBuffer toBuffer, boolean localeWritten) {
		super.addElements(toBuffer, false);
		// The diagram is written after IconNode's elements, and false is passed on in place of
		// localeWritten.
		addElement(toBuffer, diagram);

	}

	@Override
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("OptionBlockNode");
		getElementContents(doc, result);
		return result;

	}

	@Override
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
		// A null diagram is left out of the DOM output, with no empty element written in its
		// place.
		if (diagram != null) {
			result.appendChild(diagram.getElementNode(doc));
		}

	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory aFactory, String path,
			String parentConceptualType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, aFactory, path,
				parentConceptualType));
		{

			// The diagram is searched under the parent path plus ".diagram", e.g. "root.block"
			// becomes "root.block.diagram".
			addToResults(criterion, aFactory, _results, diagram, path
					+ ".diagram", parentConceptualType);

		}
		return _results;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Nested diagram set by the DOM constructor, setDiagram or copyFrom; null when none is
	 * present.
	 */
	private OptionBlockGrammarDiagram diagram;

	public OptionBlockGrammarDiagram getDiagram() {
		return diagram;
	}

	public void setDiagram(OptionBlockGrammarDiagram theDiagram) {
		diagram = theDiagram;
	}

	/**
	 * Returns the same diagram through its interface type.
	 */
	@Override
	public IOptionBlockGrammarDiagram getIDiagram() {
		return getDiagram();
	}

}

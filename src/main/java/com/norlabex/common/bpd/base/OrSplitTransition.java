/*
 * Transition that carries one extra Transition as its else branch. The DOM constructor converts
 * each child element and keeps the last one that is a Transition, and XML output and reference
 * search add that branch after the Transition's own content. copyFrom shares the branch object
 * with its source rather than duplicating it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOrSplitTransition;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OrSplitTransition
	extends
		Transition
	implements
		IOrSplitTransition {

	public OrSplitTransition() {
		super();

	}

	public OrSplitTransition(Node node, Converter converter) {
		super(node, converter);
		Node tNode = null;
		tNode = node.getFirstChild();
		while (tNode != null) {
			String tName = tNode.getNodeName();
			// Locale children ("_loc") and DOM pseudo-nodes such as "#text" are skipped.
			if (tName.endsWith("_loc")
					|| tName.charAt(0) == '#') {

			} else {
				// An object already stored for the DOM node is reused; otherwise the Converter
				// builds one and it is stored for the node.
				Object tObj = getConverted(tNode);
				if (tObj == null) {
					tObj = converter.elementToObject(tName, tNode);
					putConverted(tNode, tObj);
				}
				// children that are not definitions are resolved as nested types
				if (tObj == null || !(tObj instanceof Definition)) {
					// A child <Foo> is looked up as "OrSplitTransition$Foo", but only when the
					// plain conversion returned null.
					tName = "OrSplitTransition$" + tName;
					if (tObj == null) {
						tObj = converter.elementToNestedObject(this,
								OrSplitTransition.class, tName, tNode);
						putConverted(tNode, tObj);
					}
				}
				// Any Transition matches, including another OrSplitTransition, so branches can
				// nest; with several matches, the last one wins.
				if (tObj instanceof Transition)
					elseBranch = (Transition) tObj;
			}
			tNode = tNode.getNextSibling();
		}
	}

	@Override
	public String getTypeName() {
		return "OrSplitTransition";
	}

	@Override
	public void copyFrom(Object object) {

		super.copyFrom(object);
		OrSplitTransition source = (OrSplitTransition) object;
		// Shallow copy: the else branch object is shared, not duplicated. object must be an
		// OrSplitTransition, or the cast throws.
		elseBranch = source.elseBranch;

	}

	@Override
	public OrSplitTransition cloneShallow() {
		OrSplitTransition copiedObject = new OrSplitTransition();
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
		// The localeWritten flag is not forwarded. The else branch is added after the superclass
		// elements.
		addElement(toBuffer, elseBranch);

	}

	@Override
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("OrSplitTransition");
		getElementContents(doc, result);
		return result;

	}

	@Override
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
		// A null else branch is left out of the DOM output.
		if (elseBranch != null) {
			result.appendChild(elseBranch.getElementNode(doc));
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

			// The branch is searched under the parent path plus ".elseBranch", e.g. "flow.t1"
			// becomes "flow.t1.elseBranch".
			addToResults(criterion, aFactory, _results, elseBranch, path
					+ ".elseBranch", parentConceptualType);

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
	 * Null until a Transition child is parsed or setElseBranch or copyFrom assigns one.
	 */
	private Transition elseBranch = null;

	public Transition getElseBranch() {
		return elseBranch;
	}

	public void setElseBranch(Transition theElseBranch) {
		elseBranch = theElseBranch;
	}

	/**
	 * Returns the same branch through its interface type.
	 */
	@Override
	public ITransition getIElseBranch() {
		return getElseBranch();
	}

}

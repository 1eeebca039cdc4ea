package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IPopupQuestionNode;
import com.norlabex.common.bpd.interfaces.IPopupQuestionNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference to a PopupQuestionNode. It adds no state of its own, so its fields, copying and
 * output all come from NavigationNodeReference.
 */
public class PopupQuestionNodeReference extends NavigationNodeReference implements IPopupQuestionNodeReference {

	/**
	 * Constructor for PopupQuestionNodeReference
	 */
	public PopupQuestionNodeReference() {
		super();
	}
	
	/**
	 * Constructor for PopupQuestionNodeReference
	 */
	public PopupQuestionNodeReference(
		Node node,
		Converter converter) {
		super(node, converter);
	}

	/**
	 * From Bpd.
	 */
	@Override
	public String getTypeName() {
		return "PopupQuestionNodeReference";
	}

	/**
	 * Not for general use.
	 */
	@Override
	public void copyFrom(Object object) {
		super.copyFrom(object);
	}

	/**
	 * Not for general use.
	 */
	@Override
	public PopupQuestionNodeReference cloneShallow() {
		PopupQuestionNodeReference copiedObject = new PopupQuestionNodeReference();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * DOM support.
	 */
	@Override
	protected void addAttributes(final StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * DOM support.
	 */
	@Override
	protected void addElements(final StringBuffer buffer, final boolean localeWritten) {
		// The superclass always receives false here, whatever localeWritten value the caller passes.
		super.addElements(buffer, false);
	}

	/**
	 * DOM support.
	 */
	@Override
	public Node getElementNode(Document document) {
		// The element name matches getTypeName, so the written output names this reference type.
		Element element = document.createElement("PopupQuestionNodeReference");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * DOM support.
	 */
	@Override
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
	}

	/**
	 * Loader support.
	 */
	@Override
	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory analyserFactory,
		String location,
		String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll (super.findReferences(criterion, analyserFactory, location, objectType));
		
		return _results;
	}

	/**
	 * Get the object that this reference refers to.
	 * @return PopupQuestionNode
	 */
	public final PopupQuestionNode getPopupQuestionNode() {
		// Throws ClassCastException if the target is not a PopupQuestionNode; canReference is the
		// check for that. A null target gives null.
		return (PopupQuestionNode)getObject();
	}

	/**
	 * From IPopupQuestionNodeReference.
	 */
	@Override
	public IPopupQuestionNode getIPopupQuestionNode() {
		return getPopupQuestionNode();
	}

	/**
	 * Whether this reference can point at the given object.
	 */
	public boolean canReference(Object object) {
		return (object instanceof PopupQuestionNode);
	}

	/**
	 * Type name of the objects this reference can point at.
	 */
	public String getReferenceableType() {
		// Names the target type, whereas getTypeName names this reference type itself.
		return "PopupQuestionNode";
	}
}

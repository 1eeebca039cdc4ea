package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IActivityNodeRef;
import com.norlabex.common.bpd.interfaces.IUseCaseActivityRef;
import com.norlabex.common.bpd.interfaces.IUseCaseReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reference to an activity inside a use case.
 * For external use, this class should be accessed using
 * the interface IUseCaseActivityRef.
 * 
 * @see com.norlabex.common.bpd.interfaces.IUseCaseActivityRef
 */

public class UseCaseActivityRef
extends Definition
implements IUseCaseActivityRef
{
// ----- FIELDS -----

	private UseCaseReference useCase;
	private ActivityNodeRef activityNodeRef;

// ----- CONSTRUCTORS -----

	/**
	 * Construct a default <code>UseCaseActivityRef</code>.
	 */
	public UseCaseActivityRef () {
	}

	/**
	 * For internal use only.
	 */
	public UseCaseActivityRef (Node node, final Converter converter) {
		String nodeName;
		Node childNode;
		Object nodeObject;

		// Children are handled as in UseCase: "_loc" names and DOM pseudo-nodes are skipped, and
		// the per-node cache is checked before converting.
		childNode = node.getFirstChild();
		while (childNode!= null) {
			nodeName= childNode.getNodeName();
			if (nodeName.endsWith("_loc")==false && nodeName.charAt(0)!='#') {
				nodeObject= getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				if (nodeObject == null || nodeObject instanceof Definition == false) {
					// The node is retried as a nested type named "UseCaseActivityRef$" plus the
					// element name only when plain conversion gives nothing.
					nodeName = "UseCaseActivityRef$" + nodeName;
					if (nodeObject==null) {
						nodeObject= converter.elementToNestedObject(this, UseCaseActivityRef.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Each field keeps the last matching child, and children of other types are
				// dropped.
				if (nodeObject instanceof UseCaseReference) {
					useCase  = (UseCaseReference)nodeObject;
				}
				else
				if (nodeObject instanceof ActivityNodeRef) {
					activityNodeRef  = (ActivityNodeRef)nodeObject;
				}
			}
			childNode= childNode.getNextSibling();
		}
	}

// ----- OPERATIONS -----

	/**
	 * Enumeration type field to access the actual type of this instance.
	 */
	public String getTypeName() {
		return "UseCaseActivityRef";
	}

	/**
	 * Set the content of this object from the content of
	 * <code>object</code>.
	 */
	public void copyFrom(Object object) {
		UseCaseActivityRef sourceObject;

		// The argument must be a UseCaseActivityRef or the cast throws ClassCastException. Both
		// references are shared with the source, not copied.
		sourceObject = (UseCaseActivityRef)object;
		useCase = sourceObject.useCase;
		activityNodeRef = sourceObject.activityNodeRef;
	}

	/**
	 * Produce a new instance with the same content as this object.
	 * Nested elements are shared between this instance and the new one.
	 */
	public UseCaseActivityRef cloneShallow() {
		UseCaseActivityRef copiedObject;

		copiedObject = new UseCaseActivityRef();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * For internal use only.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * For internal use only.
	 */
	protected void addElements(StringBuffer buffer, final boolean localeWritten) {
		// Always passes false for localeWritten, whatever the caller passed.
		super.addElements(buffer, false);
		addElement(buffer, useCase);
		addElement(buffer, activityNodeRef);
	}

	/**
	 * For internal use only.
	 */
	public Node getElementNode(Document document) {
		Element element;

		element = document.createElement("UseCaseActivityRef");
		getElementContents(document, element);
		return element;
	}

	/**
	 * For internal use only.
	 */
	protected void getElementContents(Document document, Element element) {
		// Null references are omitted, so a default instance produces an empty element.
		if (useCase!= null) {
			element.appendChild(useCase.getElementNode(document));
		}
		if (activityNodeRef!= null) {
			element.appendChild(activityNodeRef.getElementNode(document));
		}
	}

	/**
	 * For internal use only.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List <IReference> _results;

		_results = new ArrayList <IReference> ();
		_results.addAll(super.findReferences (criterion, analyserFactory, location, objectType));
		// Location paths extend the caller's; for example, "a" becomes "a.useCase".
		addToResults(criterion, analyserFactory, _results, useCase, location + ".useCase", objectType);
		addToResults(criterion, analyserFactory, _results, activityNodeRef, location + ".activityNodeRef", objectType);
		return _results;
	}

	/**
	 * Compare internal values of this object with one another.
	 */
	public boolean equals(final Object object) {
		boolean isEqual;

		// Only superclass state is compared; useCase and activityNodeRef do not take part.
		isEqual = super.equals (object);
		return isEqual;
	}

	/**
	 * Compute a hash code for this object.
	 */
	public int hashCode() {
		int code;

		code = super.hashCode ();
		return code;
	}

// ----- INTERFACE IUseCaseActivityRef -----

	/**
	 *  provide access functions for the member attribute 'useCase'.
	 */
	public UseCaseReference getUseCase() {
		return useCase;
	}

	public void setUseCase(UseCaseReference useCase) {
		this.useCase= useCase;
	}

	public IUseCaseReference getIUseCase() {
		return getUseCase();
	}

	/**
	 *  provide access functions for the member attribute 'activityNodeRef'.
	 */
	public ActivityNodeRef getActivityNodeRef() {
		return activityNodeRef;
	}

	public void setActivityNodeRef(ActivityNodeRef activityNodeRef) {
		this.activityNodeRef= activityNodeRef;
	}

	public IActivityNodeRef getIActivityNodeRef() {
		return getActivityNodeRef();
	}
}

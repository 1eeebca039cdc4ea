/*
 * Builds a task that holds one event reference in addition to what its Task superclass holds. The
 * reference is filled from the child elements of a DOM node, or set directly. It is written out as
 * a child element or node after the superclass content, and searched under the ".event" location.
 * Copying and cloning share the same reference object instead of duplicating it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.IPostEventTask;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PostEventTask extends Task implements IPostEventTask {
	/**
	 * Holds the last EventDefinitionReference child found during DOM loading; it stays null when
	 * there was none, and every writer below checks it or passes it on.
	 */
	private EventDefinitionReference event;

	/**
	 * Constructor for PostEventTask
	 */
	public PostEventTask() {
		super();
	}

	/**
	 * Constructor for PostEventTask
	 */
	public PostEventTask(Node node, Converter converter) {
		super(node, converter);
		// The superclass constructor runs first on the same node, so this loop only picks out what
		// belongs to this class.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childType = child.getNodeName();

			// Skip localized fields and text or comment nodes.
			if (childType.endsWith("_loc")) {
				continue;
			} else if (childType.charAt(0) == '#') {
				// DOM names such as #text and #comment start with '#', so text and comment
				// children never reach the converter.
				continue;
			}

			// Reuse the object if this node was already converted.
			Object childObject = getConverted(child);
			// The cache lookup comes first so a node converted earlier gives back the same object
			// instead of a second copy.
			if (childObject == null) {
				childObject = converter.elementToObject(childType, child);
				putConverted(child, childObject);
			}
			
			// Create it from scratch if we need to.
			if (childObject == null || childObject instanceof Definition == false) {
				childType = "PostEventTask$" + childType;
				// Nested conversion is tried only when the first conversion gave null; for a child
				// named event it is looked up as "PostEventTask$event".
				if (childObject == null) {
					childObject = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.PostEventTask.class, childType, child);
					putConverted(child, childObject);
				}
			}

			// Store it appropriately.
			if (childObject instanceof EventDefinitionReference) {
				// A later matching child replaces an earlier one, so only one event reference is
				// kept.
				event = (EventDefinitionReference)childObject;
			}
		}
	}

	/**
	 * From Bpd.
	 */
	@Override
	public String getTypeName() {
		return "PostEventTask";
	}

	/**
	 * Not for general use.
	 */
	@Override
	public void copyFrom(Object object) {
		super.copyFrom(object);
		PostEventTask sourceObject = (PostEventTask)object;
		// The reference object is shared, not duplicated, so a clone and its source point at the
		// same EventDefinitionReference.
		event = sourceObject.event;
	}

	/**
	 * Not for general use.
	 */
	@Override
	public PostEventTask cloneShallow() {
		PostEventTask copiedObject = new PostEventTask();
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
		super.addElements(buffer, false);
		
		// Appended after the superclass elements, so the event comes last in the output.
		addElement(buffer, event);
	}

	/**
	 * DOM support.
	 */
	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("PostEventTask");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * DOM support.
	 */
	@Override
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// With no event, the element holds only the superclass content.
		if (event != null) {
			element.appendChild(event.getElementNode(document));
		}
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
		// The search path grows by one step; location "root.task" becomes "root.task.event".
		addToResults(criterion, analyserFactory, _results, event, location + ".event", objectType);
		return _results;
	}

	/**
	 * From Object.
	 */
	@Override
	public boolean equals(Object obj) {
		// The private event field takes no part in equality or hashing here.
		return super.equals(obj);
	}

	/**
	 * From Object.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Direct run-time access to the property.
	 */
	public EventDefinitionReference getEvent() {
		return event;
	}

	/**
	 * Direct run-time access to the property.
	 */
	public void setEvent(EventDefinitionReference event) {
		this.event = event;
	}

	/**
	 * From IPostEventTask.
	 */
	@Override
	public IEventDefinitionReference getIEvent() {
		return getEvent();
	}
}

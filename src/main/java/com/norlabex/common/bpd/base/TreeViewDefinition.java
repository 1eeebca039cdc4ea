package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.TreeViewDefinitionInitialiser;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TreeViewDefinition extends TypeDefinition
	implements com.norlabex.common.bpd.interfaces.ITreeViewDefinition
{
	// Properties:
	// ***********

	// Property Accessors:
	// -------------------

	private RecordDefinitionReference recordDefinitionRef = null;

	public RecordDefinitionReference getRecordDefinitionRef() {
		return recordDefinitionRef;
	}

	public void setRecordDefinitionRef(
		RecordDefinitionReference recordDefinitionRef) {
		this.recordDefinitionRef = recordDefinitionRef;
	}

	public
	com.norlabex.common.bpd.interfaces.IRecordDefinitionReference
			getIRecordDefinitionRef() {
		return (com.norlabex.common.bpd.interfaces.IRecordDefinitionReference)
			getRecordDefinitionRef();
	}

	// Property rootNode:
	// ------------------

	private NodeView rootNode = null;

	public NodeView getRootNode() {
		return rootNode;
	}

	public void setRootNode(NodeView rootNode) {
		this.rootNode = rootNode;
	}

	public com.norlabex.common.bpd.interfaces.INodeView getIRootNode() {
		return (com.norlabex.common.bpd.interfaces.INodeView) getRootNode();
	}

	// Constructors:
	// *************

	public TreeViewDefinition() {
	}

	/**
	 * _loc children and '#' nodes are ignored here. When several children convert to the same
	 * type, the last one wins.
	 */
	public TreeViewDefinition(Node node, Converter converter) {
		super(node, converter);

		for (Node childNode = node.getFirstChild(); childNode != null;
			childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Ignore _loc elements and nodes whose names start with '#', such as text nodes:
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					// Use elementToObject, or elementToNestedObject if nesting required:
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				if (nodeObject == null ||
					!(nodeObject instanceof Definition)) {
					// Attempt to convert as a nested element:
					nodeName = "TreeViewDefinition$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(
							this, TreeViewDefinition.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Converted objects of any other type are ignored.
				if (nodeObject instanceof RecordDefinitionReference) {
					recordDefinitionRef = (RecordDefinitionReference)nodeObject;
				}
				else if (nodeObject instanceof NodeView) {
					rootNode = (NodeView)nodeObject;
				}
			}
		}
	}

	public String getTypeName() {
		return "TreeViewDefinition";
	}

	/**
	 * The superclass copies its fields first. The reference and root node are then shared with the
	 * source, not cloned.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		TreeViewDefinition sourceObject = (TreeViewDefinition) object;
		recordDefinitionRef = sourceObject.recordDefinitionRef;
		rootNode = sourceObject.rootNode;
	}

	public TreeViewDefinition cloneShallow() {
		TreeViewDefinition copiedObject = new TreeViewDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		// Call superclass method to add attributes for ancestors of this object:
		super.addAttributes(buffer);
	}

	/**
	 * Unlike TreeNodeRenderer, this passes false, so the ancestor is told no locale has been
	 * written.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		// Call superclass method to add elements for ancestors of this object:
		super.addElements(buffer, false);

		//--- Add each complex-type element to buffer:
		addElement(buffer, recordDefinitionRef);
		addElement(buffer, rootNode);
	}

	/**
	 * One initialiser instance is shared by every TreeViewDefinition.
	 */
	private static Initialiser initialiser = new TreeViewDefinitionInitialiser();

	/**
	 * Does nothing once initialised. The superclass initialises first, then the shared
	 * type-specific initialiser runs.
	 */
	protected void initialiseDefinition() throws InitialisationException {
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	// Methods:
	// ********

	public Node getElementNode(Document document) {
		// --- Create the main element node:
		// Use element name:
		Element element = document.createElement("TreeViewDefinition");
		// --- Add attributes and child elements:
		getElementContents(document, element);
		// --- Return this element:
		return element;
	}

	/**
	 * Superclass children come first, so recordDefinitionRef and rootNode always follow them in
	 * the element.
	 */
	protected void getElementContents(Document document, Element element) {
		//--- Add any element contents from superclass first:
		super.getElementContents(document, element);
		//--- Then add each child element node (where property is not null):
		if (recordDefinitionRef != null) {
			element.appendChild(recordDefinitionRef.getElementNode(document));
		}
		if (rootNode != null) {
			element.appendChild(rootNode.getElementNode(document));
		}
	}

	/**
	 * Child locations get a suffix, for example "x" becomes "x.rootNode".
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		// Traverse all the parent object's back references:
		_results.addAll(
			super.findReferences(
				criterion,
				analyserFactory,
				location,
				objectType));

		addToResults(
			criterion,
			analyserFactory,
			_results,
			recordDefinitionRef,
			location + ".recordDefinitionRef",
			objectType);
		addToResults(
			criterion,
			analyserFactory,
			_results,
			rootNode,
			location + ".rootNode",
			objectType);

		// Return the identified results:
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}
}

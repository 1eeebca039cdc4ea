/*
 * Describes a list object definition whose state beyond ObjectDefinition is an array of record
 * definition references naming the record types the list may hold. The DOM constructor collects
 * those references from child elements. addElements and getElementContents write them back after
 * the superclass content, findReferences searches each, and the array helpers grow, shrink or
 * index the array. Initialisation runs the superclass step and then a shared
 * ListDefinitionInitialiser, and the script class name comes from XML.GT_LIST with no
 * list-specific class or instance methods.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.ListDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IListDefinition;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Class Object for ListDefinition
 */
public class ListDefinition extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IListDefinition {

	/**
	 * Create a new ListDefinition
	 */
	public ListDefinition() {
	}

	/**
	 * Create a new object from the ListDefinition node and converter provided.
	 * 
	 * @param node
	 *            the ListDefinition DOM node
	 * @param converter
	 *            the bpd converter
	 */
	public ListDefinition(Node node, Converter converter) {
		// Superclass state is read first; this block then walks the children for record type
		// references.
		super(node, converter);
		{
			Vector recordTypesV = new Vector();
			// Starts as an empty array, so a node with no matching children leaves zero record
			// types, not null.
			recordTypes = new RecordDefinitionReference[0];
			for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
				String nodeName = childNode.getNodeName();

				if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
					continue;

				// Reuses a cached conversion of the child if one exists, caching any new result.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				if ((nodeObject == null) || (!(nodeObject instanceof Definition))) {
					nodeName = "ListDefinition$" + nodeName;
					if (nodeObject == null) {
						// A child the generic converter cannot map is retried as a type nested in
						// ListDefinition, under the ListDefinition$ prefix.
						nodeObject = converter.elementToNestedObject(this, ListDefinition.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Only plain record type references are kept: Superclass and FieldSelection extend
				// RecordDefinitionReference but are not record types of the list.
				if ((nodeObject != null) && (nodeObject.getClass() == RecordDefinitionReference.class)) {
					recordTypesV.addElement(nodeObject);
				}
			}
			// Passing the typed array lets toArray return a RecordDefinitionReference[] sized to
			// the kept children, e.g. three references give length 3.
			recordTypes = (RecordDefinitionReference[]) recordTypesV.toArray(recordTypes);
		}
	}

	/**
	 * Returns the xml name of this class object
	 */
	@Override
	public String getTypeName() {
		return "ListDefinition";
	}

	/**
	 * Provides a shallow copy of the given object
	 */
	@Override
	public void copyFrom(java.lang.Object object) {
		super.copyFrom(object);
		ListDefinition sourceObject = (ListDefinition) object;
		// The array itself is shared, so changing an element through one object shows in the
		// other.
		recordTypes = sourceObject.recordTypes;
	}

	/**
	 * Creates a copy of the object
	 * 
	 * @return the copied object
	 */
	@Override
	public ListDefinition cloneShallow() {
		ListDefinition copiedObject = new ListDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Create the ListDefinition attributes.
	 */
	@Override
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	/**
	 * Create the ListDefinition elements
	 */
	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		// The record types follow the superclass elements.
		addArrayOfElements(buffer, recordTypes);
	}

	/**
	 * One initialiser instance is shared by every ListDefinition.
	 */
	private static Initialiser initialiser = new ListDefinitionInitialiser();

	@Override
	protected void initialiseDefinition() throws InitialisationException {
		// Skipped once initialised is set; otherwise the superclass initialisation runs before the
		// list-specific step.
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	// Node Creation
	@Override
	public Node getElementNode(Document document) {
		Element element = document.createElement("ListDefinition");
		getElementContents(document, element);
		return element;
	}

	@Override
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// A null array, possible after setRecordTypes(null), adds no children.
		if (recordTypes != null) {
			for (int i = 0; i < recordTypes.length; i++) {
				element.appendChild(recordTypes[i].getElementNode(document));
			}
		}
	}

	/**
	 * The record types which can live in this list
	 */
	private RecordDefinitionReference[] recordTypes;

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		if (recordTypes != null) {
			for (int i = 0; i < recordTypes.length; i++) {
				// Every record type is reported under the same location suffix ".recordTypes",
				// with no index.
				addToResults(criterion, analyserFactory, _results, recordTypes[i], location + ".recordTypes", objectType);
			}
		}
		return _results;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * The script class name is the XML.GT_LIST constant, not the literal type name returned by
	 * getTypeName.
	 */
	private final static String esClassname = XML.GT_LIST;

	/**
	 * Returns the ecmascript classname
	 *
	 * @return the javascript class name
	 */
	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Both method sets stay empty here, so script method lookups rest on the superclass.
	 */
	private static final java.util.Set esClassMethodParams = new java.util.HashSet();

	@Override
	public boolean esHasClassMethod(String name) {
		return (esClassMethodParams.contains(name) || super.esHasClassMethod(name));
	}

	private static final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	@Override
	public boolean esHasInstanceMethod(String name) {
		return (esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name));
	}

	// getter/setter methods for attributes and elements

	public RecordDefinitionReference[] getRecordTypes() {
		return recordTypes;
	}

	public void setRecordTypes(RecordDefinitionReference[] recordTypes) {
		this.recordTypes = recordTypes;
	}

	@Override
	public IRecordDefinitionReference[] getIRecordTypes() {
		return getRecordTypes();
	}

	public RecordDefinitionReference[] newRecordTypes(int size) {
		// Existing entries are dropped and each of the size slots starts as null.
		recordTypes = new RecordDefinitionReference[size];
		return recordTypes;
	}

	/**
	 * Grows the array by one on each call: with two entries, a new three-slot array gets the two
	 * copied and the new one last. A null array becomes a one-slot array.
	 */
	public void addRecordType(RecordDefinitionReference recordType) {
		RecordDefinitionReference[] newArray;
		if (recordTypes == null) {
			newArray = new RecordDefinitionReference[1];
		} else {
			newArray = new RecordDefinitionReference[recordTypes.length + 1];
			System.arraycopy(recordTypes, 0, newArray, 0, recordTypes.length);
		}
		recordTypes = newArray;
		recordTypes[recordTypes.length - 1] = recordType;
	}

	public RecordDefinitionReference getRecordType(int index) {
		// Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
		// when the array is null.
		return recordTypes[index];
	}

	@Override
	public IRecordDefinitionReference getIRecordType(int index) {
		return getRecordType(index);
	}

	/**
	 * Vector.remove drops only the first element equal to value by equals; if none matches the
	 * contents are unchanged, and a null array becomes empty.
	 */
	public void removeRecordType(RecordDefinitionReference value) {
		Vector vector = new Vector();
		if (recordTypes != null) {
			for (int i = 0; i < recordTypes.length; i++) {
				vector.addElement(recordTypes[i]);
			}
		}
		vector.remove(value);
		recordTypes = new RecordDefinitionReference[0];
		recordTypes = (RecordDefinitionReference[]) vector.toArray(recordTypes);
	}

	public void setRecordType(int index, RecordDefinitionReference value) {
		// Overwrites in place, so any object sharing this array through copyFrom sees the change.
		recordTypes[index] = value;
	}

	@Override
	public int getNumberRecordTypes() {
		// Counts null slots too, e.g. after newRecordTypes(4) this returns 4.
		return recordTypes != null ? recordTypes.length : 0;
	}
}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.interfaces.ICommonQueryDefinition;

/**
 * Class CommonQueryDefinition is a direct subclass of TypeDefinition.
 * Java class representing the BPD CommonQueryDefinition element.
 * Attributes are accessed by setting and by query methods.
 */
public class CommonQueryDefinition extends TypeDefinition implements ICommonQueryDefinition {

	/**
	 * Creates a new instance of the an empty CommonQueryDefinition
	 */
	public CommonQueryDefinition() {
		// default implementation ignored
	}

	/**
	 * Creates a new instance of the a CommonQueryDefinition from
	 * the specified node that represents a CommonQueryDefinition XML element
	 * Sub elements are converted using the Converter.
	 */
	public CommonQueryDefinition(org.w3c.dom.Node node, Converter converter) {
		super(node,converter);

		org.w3c.dom.NamedNodeMap attrMap = node.getAttributes();
		org.w3c.dom.Node attrNode = null;

		attrNode = attrMap.getNamedItem("tableName");
		if (attrNode != null) {
			this.tableName = attrNode.getNodeValue();
		}

		attrNode = attrMap.getNamedItem("cleanUp");
		if (attrNode != null) {
			this.cleanUp = Boolean.valueOf(attrNode.getNodeValue()).booleanValue();
		}

		java.util.Vector queryFieldsV = new java.util.Vector();
		// The array starts empty, so after reading XML queryFields is never null, even with no
		// QueryField children.
		this.queryFields = new QueryField[0];

		for (org.w3c.dom.Node currentNode = node.getFirstChild() ;
			 currentNode != null ;
			 currentNode = currentNode.getNextSibling()) {

			String nodeName = currentNode.getNodeName();
			// Locale children are passed over here, and this class builds no locale from them.
			if (nodeName.endsWith("_loc"))
				;
			else if (nodeName.charAt(0) == '#') {
				// ignore
			}
			else {
				Object value = getConverted(currentNode);
				if (value == null) {
					value = converter.elementToObject(nodeName,currentNode);
					putConverted(currentNode,value);
				}
				if ((value == null) || !(value instanceof Definition)) {
					nodeName = "CommonQueryDefinition" + "$" + nodeName;
					if (value == null) {
						value =
						converter.elementToNestedObject(this,CommonQueryDefinition.class,nodeName,currentNode);
						putConverted(currentNode,value);
					}
				}
				// QueryField children are collected in document order. Other converted children
				// are recorded but not kept.
				if (value instanceof QueryField) {
					queryFieldsV.addElement(value);
				}

			}
		}

			// toArray returns a new array of exactly the collected size when the empty one given
			// is too small.
			this.queryFields =
			(QueryField[]) queryFieldsV.toArray(this.queryFields);
	}

	/**
	 * Get the class type name.
	 */
	public String getTypeName() { return "CommonQueryDefinition"; }

	/**
	 * Copy from provided object to this object.
	 * Shallow copy (same references).
	 * Copy base provider data into this object.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		CommonQueryDefinition sourceObject = (CommonQueryDefinition) object;
		this.tableName = sourceObject.tableName;
		// The array is shared with the source, so setQueryField on either object shows in both.
		// addQueryField and removeQueryField replace the array and so separate the two objects.
		this.queryFields = sourceObject.queryFields;
		this.cleanUp = sourceObject.cleanUp;
	}

	/**
	 * Create and return a new instance of this object.
	 * Shallow copy (same references).
	 */
	public CommonQueryDefinition cloneShallow() {
		CommonQueryDefinition copiedObject = new CommonQueryDefinition();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/**
	 * Add attributes to a marshalled form of this object.
	 * Attributes added depends on base class.
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"tableName",this.tableName);
		addAttribute(buffer,"cleanUp",this.cleanUp);
	}

	/**
	 * Add sub-elements to a marshalled form of this object.
	 * Elements added depends on base class.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer,false);
		addArrayOfElements(buffer,this.queryFields);
	}

	/**
	 * Returned a serialisable org.w3c.dom representation of this object.
	 * All sub-components will be re-invoked.
	 */
	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
		org.w3c.dom.Element element = document.createElement("CommonQueryDefinition");
		getElementContents(document,element);
		return element;
	}

	/**
	 * Edit the org.w3c.dom representation of this object
	 * adding required attributes and elements to the document element
	 * to document a serialised object.
	 */
	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
		super.getElementContents(document,element);

		if (this.tableName != null) {
			element.setAttribute("tableName", this.tableName + "");
		}

		if (this.queryFields != null) {
			for (int i = 0 ; i < this.queryFields.length ; i++) {
				// Every entry must be non-null here; a slot left empty after newQueryFields throws
				// NullPointerException.
				element.appendChild(this.queryFields[i].getElementNode(document));
			}
		}

		element.setAttribute("cleanUp", this.cleanUp + "");
	}

	/**
	 * Collects the references found in this object and its query fields.
	 */
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
		if (queryFields != null) {
			for (int i=0 ; i<queryFields.length ; i++) {
				// All fields report under the same location ".queryFields", with no index.
				addToResults(criterion,analyserFactory,_results,queryFields[i],location + ".queryFields", objectType);
			}
		}
		return _results;
	}

	/**
	 * Equality as defined by the superclass.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	/** {@inheritDoc} */
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Field tableName.
	 */
	private String tableName;

	/**
	 * Returns field value tableName
	 * @return the required    field value tableName
	 */
	public String getTableName() {
		return this.tableName;
	}

	/**
	 * Sets field value tableName
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Field queryFields.
	 */
	private QueryField[] queryFields;

	/**
	 * Returns field value queryFields
	 * @return the required    field value queryFields
	 */
	public QueryField[] getQueryFields() {
		return this.queryFields;
	}

	/**
	 * Sets field value queryFields
	 */
	public void setQueryFields(QueryField[] queryFields) {
		this.queryFields = queryFields;
	}

	/** {@inheritDoc} */
	public com.norlabex.common.bpd.interfaces.IQueryField[] getIQueryFields() {
		return getQueryFields();
	}

	/**
	 * Creates a new array of null referenced objects in preparation
	 * for object assignment.
	 */
	public QueryField[] newQueryFields(int n) {
		// Entries stay null until assigned with setQueryField, and the previous array is dropped.
		this.queryFields = new QueryField[n];
		return this.queryFields;
	}

	/**
	 * Append a queryField to the array of existing queryFields
	 */
	public void addQueryField(QueryField queryField) {
		QueryField[] newArray;
		// This also works from a null array. Each call copies the whole array, so four adds copy
		// 0+1+2+3 = 6 elements.
		if (queryFields == null) {
			newArray = new QueryField[1];
		} else {
			newArray = new QueryField[queryFields.length+1];
			System.arraycopy(queryFields,0, newArray, 0, queryFields.length);
		}
		this.queryFields =  newArray;
		// queryFields now names the new array, so this writes its last, empty slot.
		queryFields[queryFields.length -1] = queryField;
	}

	/**
	 * Returns the required element from the array of queryFields
	 */
	public QueryField getQueryField(int n) {
		// Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
		// when the array is null.
		return this.queryFields[n];
	}

	/**
	 * {@inheritDoc}
	 */
	public com.norlabex.common.bpd.interfaces.IQueryField getIQueryField(int n) {
		return getQueryField(n);
	}

	/**
	 * Remove the specified queryField from the array of existing queryFields
	 * Note, array allocated is always new
	 */
	public void removeQueryField(QueryField queryField) {
		java.util.Vector queryFieldsV = new java.util.Vector();
		if (this.queryFields != null) {
			for (int i = 0 ; i < this.queryFields.length ; i++) {
				queryFieldsV.addElement(this.queryFields[i]);
			}
		}

		// Only the first entry equal to queryField under equals is removed. If none matches, the
		// contents stay the same but the array is still replaced, and a null array becomes an
		// empty one.
		queryFieldsV.remove(queryField);

		this.queryFields = new QueryField[0];
		this.queryFields =
		(QueryField[]) queryFieldsV.toArray(this.queryFields);
	}

	/**
	 * Sets the required elements from the array of queryFields
	 */
	public void setQueryField(int n, QueryField queryField) {
		this.queryFields[n] = queryField;
	}

	/**
	 * Returns the number of queryField components.
	 */
	public int getNumberQueryFields() {
		// A null array counts as zero fields.
		return (this.queryFields != null) ? this.queryFields.length : 0;
	}

	/**
	 * Field cleanUp.
	 */
	private boolean cleanUp;

	/**
	 * Returns cleanUp value.
	 * @return the required field value cleanUp
	 */
	public boolean getCleanUp() {
		return this.cleanUp;
	}

	/**
	 * Sets cleanUp value.
	 */
	public void setCleanUp(
	boolean cleanUp) {
		this.cleanUp = cleanUp;
	}

}

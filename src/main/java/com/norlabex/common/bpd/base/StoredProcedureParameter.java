/*
 * Models a stored procedure parameter as a RemoteParameter that also holds one SQLType child. The
 * XML constructor walks the child elements and turns each into an object through the Converter,
 * caching each result by node through getConverted and putConverted. It keeps the one that is a
 * SQLType. Serialisation writes that type back as a nested element after the superclass's content.
 * findReferences searches it under the location suffix ".parameterType".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISQLType;
import com.norlabex.common.bpd.interfaces.IStoredProcedureParameter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StoredProcedureParameter extends RemoteParameter implements IStoredProcedureParameter {
	public StoredProcedureParameter() {
	}

	/**
	 * Used to create an instance from an XML node
	 */
	public StoredProcedureParameter(Node node, com.norlabex.common.bpd.base.Converter converter) {
		super(node, converter);
		for(Node childNode=node.getFirstChild(); childNode!=null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Skips localisation children ending in "_loc" and DOM pseudo-nodes whose names start
			// with '#', such as text and comment nodes.
			if(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#') continue;
			// The cache is checked first, so a node that has already been converted is not
			// converted a second time.
			Object nodeObject = getConverted(childNode);
			if(nodeObject == null) {
				nodeObject = converter.elementToObject(nodeName, childNode);
				putConverted(childNode, nodeObject);
			}
			// If there is no object, or the object is not a Definition, the name is qualified with
			// this class. For example, an unconverted child "Mode" is retried as
			// "StoredProcedureParameter$Mode". Only the null case actually calls
			// elementToNestedObject.
			if(nodeObject == null || !(nodeObject instanceof Definition)) {
				nodeName = "StoredProcedureParameter$" + nodeName;
				if(nodeObject == null) {
					nodeObject = converter.elementToNestedObject(this, StoredProcedureParameter.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			// Only SQLType children are kept. If several appear, the last one in document order
			// wins; the others stay cached but are not stored.
			if(nodeObject instanceof SQLType) {
				parameterType = (SQLType) nodeObject;
			}
		}
	}
	public String getTypeName() { return "StoredProcedureParameter"; }
	public void copyFrom(Object object) {
		super.copyFrom(object);
		StoredProcedureParameter sourceObject = (StoredProcedureParameter) object;
		// The reference is copied, so a clone shares the same SQLType instance with its source.
		parameterType = sourceObject.parameterType;
	}
	public StoredProcedureParameter cloneShallow() {
		StoredProcedureParameter copiedObject = new StoredProcedureParameter();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
	}

	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		// The type element follows the superclass's elements; addElement receives parameterType
		// even when it is null.
		addElement(buffer, parameterType);
	}
	
	// XML DOM representation
	public Node getElementNode(Document document) {
		Element element = document.createElement("StoredProcedureParameter");
		getElementContents(document, element);
		return element;
	}
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		// A null type adds no child element, so the constructor leaves parameterType null on
		// re-reading.
		if(parameterType != null) element.appendChild(parameterType.getElementNode(document));
	}
	
	public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		java.util.List<IReference> _results = new java.util.ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// The path extends the caller's location; for example, location "proc.p1" searches the
		// type at "proc.p1.parameterType".
		addToResults(criterion, analyserFactory,_results, parameterType, location + ".parameterType", objectType);
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public SQLType getParameterType() { return parameterType; }
	public void setParameterType(SQLType parameterType) {
		this.parameterType=parameterType;
	}
	
	// IStoredProcedureParameter accessor
	public ISQLType getIParameterType() {
		// Returns the same SQLType object, typed as ISQLType for interface callers.
		return getParameterType();
	}

	private SQLType parameterType;

}

package com.norlabex.common.bpd.base;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DataGraphReference.java
 * 
 * Java representation for an external form of a DataGraphReference.
 *
 */
public class DataGraphReference extends ObjectDefinitionReference {

	/**
	 * Serial number.
	 */
	private static final long serialVersionUID = 5336759255024469016L;

	/**
	 * Default constructor.
	 */
	public DataGraphReference() {
	}
	
	/**
	 * Conversion from external form to Java.
	 * @param node External form to convert.
	 * @param converter Convertor to use to convert the content.
	 */
	public DataGraphReference(Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * Copy from another object.
	 * @param object Object to copy from.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
	}
	
	/**
	 * Return the XML for this DataGraphReference.
	 * @param document Document to create the node from.
	 * @return Node for this Java object.
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("DataGraphReference");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * Add the contents of this object to the XML node.
	 * @param document Document to create the node from.
	 * @param element Element to build the contents on.
	 */
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
	}
	
	public final DataGraph getDataGraph() {
        // Throws ClassCastException if the referenced object is not a DataGraph; canReference
        // admits only DataGraph objects.
        return (DataGraph) getObject();
    }

    public boolean canReference(Object object) {
        return object instanceof DataGraph;
    }

    public String getReferenceableType() {
        // Matches DataGraph.getTypeName, which names the element type this reference may point to.
        return "DataGraph";
    }
}

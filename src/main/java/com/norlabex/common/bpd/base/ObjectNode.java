package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectNode;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Diagram node placed at (x, y) that refers to a record definition, with flags for showing its
 * fields and procedures.
 */
public class ObjectNode extends Referenceable implements IObjectNode {
	/**
	 * ObjectNode constructor.
	 */
	public ObjectNode() {
		super();
	}

	/**
	 * ObjectNode Reader constructor.
	 * @param p_node		DOM node for this ObjectNode.
	 * @param p_converter	The main Converter.
	 */
	public ObjectNode(Node p_node, Converter p_converter) {
		super(p_node, p_converter);
		NamedNodeMap m_attributes = p_node.getAttributes();
		Node m_namedItem = null;
		// Missing attributes keep the defaults: null display name, position 50,50 and both show
		// flags true.
		m_namedItem = m_attributes.getNamedItem("displayName");
		if (m_namedItem != null)
			displayName = m_namedItem.getNodeValue();
		m_namedItem = m_attributes.getNamedItem("x");
		// Integer.parseInt throws NumberFormatException for text such as "12.5" or an empty value,
		// which aborts reading the node.
		if (m_namedItem != null)
			x = Integer.parseInt(m_namedItem.getNodeValue());
		m_namedItem = m_attributes.getNamedItem("y");
		if (m_namedItem != null)
			y = Integer.parseInt(m_namedItem.getNodeValue());
		m_namedItem = m_attributes.getNamedItem("showField");
		if (m_namedItem != null)
			showField = Boolean.valueOf(m_namedItem.getNodeValue()).booleanValue();
		m_namedItem = m_attributes.getNamedItem("showProcedure");
		if (m_namedItem != null)
			showProcedure = Boolean.valueOf(m_namedItem.getNodeValue()).booleanValue();
		for (Node m_childNode = p_node.getFirstChild(); m_childNode != null; m_childNode = m_childNode.getNextSibling()) {
			String m_nodeName = m_childNode.getNodeName();
			// Locale elements are skipped, so this constructor never sets a locale.
			if (m_nodeName.endsWith("_loc")) {
				// Locale elements are not read here.
			} else {
				if (m_nodeName.charAt(0) != '#') {
					Object m_obj = getConverted(m_childNode);
					if (m_obj == null) {
						m_obj = p_converter.elementToObject(m_nodeName, m_childNode);
						putConverted(m_childNode, m_obj);
					}
					// A null or non-Definition result is renamed with the "ObjectNode$" prefix,
					// and only a null one is converted again as a nested object.
					if (m_obj == null || !(m_obj instanceof Definition)) {
						m_nodeName = "ObjectNode$" + m_nodeName;
						if (m_obj == null) {
							m_obj = p_converter.elementToNestedObject(this, ObjectNode.class, m_nodeName, m_childNode);
							putConverted(m_childNode, m_obj);
						}
					}
					// If several record references appear, the last one read wins.
					if (m_obj instanceof RecordDefinitionReference) {
						objRef = (RecordDefinitionReference)m_obj;
					}
				}
			}
		}
	}

	/**
	 * Override of Definition.getTypeName().
	 */
	public String getTypeName() {
		return "ObjectNode";
	}
	/**
	 * Override of copyFrom().
	 * @param p_object		ObjectNode whose data we will copy.
	 */
	public void copyFrom(Object p_object) {
		super.copyFrom(p_object);
		ObjectNode m_sourceObject = (ObjectNode)p_object;
		displayName = m_sourceObject.displayName;
		x = m_sourceObject.x;
		y = m_sourceObject.y;
		showField = m_sourceObject.showField;
		showProcedure = m_sourceObject.showProcedure;
		// objRef is assigned, not copied, so source and copy share it.
		objRef = m_sourceObject.objRef;
	}

	/**
	 * Override of Definition.cloneShallow().
	 * @return A clone of this ObjectNode.
	 */
	public ObjectNode cloneShallow() {
		// Always creates a plain ObjectNode, even when called on a subclass.
		ObjectNode m_object = new ObjectNode();
		m_object.copyFrom(this);
		return m_object;
	}

	/**
	 * Override of addAttributes().
	 * @param p_stringBuffer	StringBuffer to fill out.
	 */
	protected void addAttributes(StringBuffer p_stringBuffer) {
		super.addAttributes(p_stringBuffer);
		addAttribute(p_stringBuffer, "displayName", displayName);
		addAttribute(p_stringBuffer, "x", x);
		addAttribute(p_stringBuffer, "y", y);
		addAttribute(p_stringBuffer, "showField", showField);
		addAttribute(p_stringBuffer, "showProcedure", showProcedure);
	}

	/**
	 * Override of addElements().
	 * @param p_stringBuffer	StringBuffer to fill out.
	 * @param p_localeWritten	FALSE if Locale not already written, TRUE if it has. 
	 */
	protected void addElements(StringBuffer p_stringBuffer, boolean p_localeWritten) {
		// False lets the superclass write the locale; objRef follows it.
		super.addElements(p_stringBuffer, false);
		addElement(p_stringBuffer, objRef);
	}

	/**
	* Get a ObjectNode as a DOM Node.
	 * 	@return	A Node containing the data defining this ObjectNode.
	 */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("ObjectNode");
        getElementContents(doc, e);
        return(e);
    }

    protected void getElementContents(Document doc, Element elem) {
        super.getElementContents(doc, elem);

        // Only displayName is skipped when null. Position and flags are always written, defaults
        // included.
        if ( displayName != null ) {
            elem.setAttribute("displayName", displayName+"");
        }
        elem.setAttribute("x", x+"");
        elem.setAttribute("y", y+"");
        elem.setAttribute("showField", showField+"");
        elem.setAttribute("showProcedure", showProcedure+"");

        if ( objRef != null ) {
            elem.appendChild(objRef.getElementNode(doc));
        }
    }

	/**
	 * Find the references of this component and its owned components
	 * that match the passed criterion.
	 * 
	 * @param	searchCriterion the criterion to match.
	 * @param	analyserFactory supplies the analysers used for the search.
	 * @param	definitionPath the path of this model element.
	 * @param	refOwner the owner type of the references.
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String definitionPath, String refOwner) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, definitionPath, refOwner));
		// The record reference is searched under the path suffix ".objRef".
		addToResults(searchCriterion, analyserFactory, _results, objRef, definitionPath + ".objRef", refOwner);
		return _results;
	}



	/**
	 * Equality and hashing are left to the superclass, so position, flags and objRef are not
	 * compared.
	 */
	public boolean equals(Object o) {
		return(super.equals(o));
	}
	public int hashCode() {
		return(super.hashCode());
	}


	private String displayName;

	public String getDisplayName(){
		return displayName;
	}

	public void setDisplayName(String argVal){
		displayName = argVal;
	}
	/**
	 * horizontal position of ObjectNode
	 */
	private int x = 50;

	public int getX(){
		return x;
	}

	public void setX(int argVal){
		x = argVal;
	}
	/**
	 * vertical position of ObjectNode
	 */
	private int y = 50;

	public int getY(){
		return y;
	}

	public void setY(int argVal){
		y = argVal;
	}
	/**
	 * whether the fields of this ObjectNode are shown
	 */
	private boolean showField = true;

	public boolean getShowField(){
		return showField;
	}

	public void setShowField(boolean argVal){
		showField = argVal;
	}
	/**
	 * whether the procedures of this ObjectNode are shown
	 */
	private boolean showProcedure = true;

	public boolean getShowProcedure(){
		return showProcedure;
	}

	public void setShowProcedure(boolean argVal){
		showProcedure = argVal;
	}
	private RecordDefinitionReference objRef;

	public RecordDefinitionReference getObjRef(){
		return objRef;
	}

	public void setObjRef(RecordDefinitionReference argVal){
		objRef = argVal;
	}

	public IRecordDefinitionReference getIObjRef(){
		return getObjRef();
	}
}

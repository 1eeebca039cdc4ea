package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IObjectNodeRef;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds no fields. Every override delegates to Referenceable, so the data is the superclass's,
 * written under the element name "ObjectNodeRef".
 */
public class ObjectNodeRef extends Referenceable implements IObjectNodeRef {
	/**
	 * ObjectNodeRef constructor.
	 */
	public ObjectNodeRef() {
		super();
	}

	/**
	 * ObjectNodeRef Reader constructor.
	 * @param p_node		DOM node for this ObjectNodeRef.
	 * @param p_converter	The main Converter.
	 */
	public ObjectNodeRef(Node p_node, Converter p_converter) {
		super(p_node, p_converter);
	}

	/**
	 * Override of Definition.getTypeName().
	 */
	public String getTypeName() {
		return "ObjectNodeRef";
	}
	/**
	 * Override of copyFrom().
	 * @param p_object		ObjectNodeRef whose data we will copy.
	 */
	public void copyFrom(Object p_object) {
		super.copyFrom(p_object);
	}

	/**
	 * Override of Definition.cloneShallow().
	 * @return A clone of this ObjectNodeRef.
	 */
	public ObjectNodeRef cloneShallow() {
		// Always creates a plain ObjectNodeRef, so a subclass calling this gets the base type.
		ObjectNodeRef m_object = new ObjectNodeRef();
		m_object.copyFrom(this);
		return m_object;
	}

	/**
	 * Override of addAttributes().
	 * @param p_stringBuffer	StringBuffer to fill out.
	 */
	protected void addAttributes(StringBuffer p_stringBuffer) {
		super.addAttributes(p_stringBuffer);
	}

	/**
	 * Override of addElements().
	 * @param p_stringBuffer	StringBuffer to fill out.
	 * @param p_localeWritten	FALSE if Locale not already written, TRUE if it has. 
	 */
	protected void addElements(StringBuffer p_stringBuffer, boolean p_localeWritten) {
		// False lets the superclass write the locale.
		super.addElements(p_stringBuffer, false);
	}

	/**
	* Get a ObjectNodeRef as a DOM Node.
	 * 	@return	A Node containing the data defining this ObjectNodeRef.
	 */
    public Node getElementNode(Document doc) {
        Element e = doc.createElement("ObjectNodeRef");
        getElementContents(doc, e);
        return(e);
    }

    protected void getElementContents(Document doc, Element elem) {
        super.getElementContents(doc, elem);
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
		// Returns a new list, so callers may add to it without changing the superclass's result.
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, definitionPath, refOwner));
		return _results;
	}



	/**
	 * Equality and hashing are decided entirely by the superclass.
	 */
	public boolean equals(Object o) {
		return(super.equals(o));
	}
	public int hashCode() {
		return(super.hashCode());
	}
}

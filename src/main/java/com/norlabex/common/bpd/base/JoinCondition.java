package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJoinCondition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JoinCondition extends Definition
        implements IJoinCondition {
	/**
	* Basic constructor which initialises the class
	*/
	public JoinCondition() {	
	}
	/**
	* Constructor which uses the supplied node to get the attributes from
	* (Parent will be set at a later stage)
	* @param node The DOM node from which to get the attributes
	* @param converter The converter
	*/
	public JoinCondition(Node node, Converter converter) {
		// The superclass is built with its no-argument constructor, so only the "condition"
		// attribute is read from the node. Without that attribute, condition stays null.
		NamedNodeMap attributes = node.getAttributes();
		Node att = null;
		if ((att = attributes.getNamedItem("condition")) != null){
			condition = att.getNodeValue();
		}			
	}	
/**
	* Gets the type of this object
	* @return The type name
	*/
public String getTypeName() {
	return "JoinCondition";
}
/**
 * My copyFrom method.
 */
public void copyFrom(Object o) {
	// Only condition is copied; superclass state is not carried over.
	JoinCondition source = (JoinCondition)o;
	condition = source.condition;
}
/**
 * My shallowClone method.
 */
public JoinCondition cloneShallow() {
	JoinCondition result = new JoinCondition();
	result.copyFrom(this);
	return result;
}
/**
	* Adds the attributes to the stringbuffer
	* @param sb The buffer to add to
	*/
@Override
protected void addAttributes(StringBuffer sb){
	// Let the super class do its stuff first
	super.addAttributes(sb);
	addAttribute(sb, "condition", condition);
}
/**
	* Adds the elements to the stringbuffer
	* @param sb The buffer to add to
	*/
@Override
protected void addElements(StringBuffer sb, boolean localeWritten){
	// let the super class do its stuff first
   	super.addElements(sb, false);
}

	

	/**
	* Returns a node element ready to be placed within a DOM doc
	* @param doc The document that will contain the node
	*/
	public Node getElementNode(Document doc) {
		Element ell = doc.createElement("JoinCondition");	
		getElementContents(doc, ell);
		return ell;
	}

	/**
	* Adds the contents to the node element
	* @param doc The document that will contain the node
	*/	
	protected void getElementContents(Document doc, Element ell) {
		// A null condition writes no attribute, so reading the element back leaves condition null
		// again.
		if (condition != null){
			ell.setAttribute("condition", condition + "");
		}
	}
/** findReferences
	*
	* Use the supplied criterion to examine the attributes and children to find references to 'things'
	* @param criterion
	* @return A list of references
	*/
public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyser, String location, String objectType){
	List<IReference> _results = new ArrayList<IReference>();
	// The condition string itself is not searched; only the inherited search runs.
	_results.addAll(super.findReferences(criterion, analyser, location, objectType));
	return _results;
}
@Override
public boolean equals(Object o){
	return super.equals(o);
}
@Override
public int hashCode(){
	return super.hashCode();
}private String condition = null;

	/**
	* Properties of the object
	*
	*/
	/** Condition
	*
	*
	*/
	public String getCondition(){
		return condition;	
	}
	public void setCondition(String condition){
		this.condition = condition;	
	}
}

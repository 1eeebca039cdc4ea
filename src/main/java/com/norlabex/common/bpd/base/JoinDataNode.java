package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJoinDataNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JoinDataNode extends DataNode
        implements IJoinDataNode {

	/**
	* Basic constructor which initialises the class
	*/
	public JoinDataNode() {	
	}
	/**
	* Constructor which uses the supplied node to get the attributes and
	* children from (Parent will be set at a later stage)
	* @param node The DOM node from which to get the attributes and children
	* @param converter The converter used to create child objects
	*/
	public JoinDataNode(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node att = null;
		if ((att = attributes.getNamedItem("inputCount")) != null){
			// Integer.parseInt accepts only an optional sign and digits, so a value such as " 3"
			// or "3.0" throws NumberFormatException. An absent attribute leaves inputCount at 0.
			inputCount = Integer.parseInt(att.getNodeValue());
		}			
	}	
/**
	* Gets the type of this object
	* @return The type name
	*/
@Override
public String getTypeName() {
	return "JoinDataNode";
}
/**
 * My copyFrom method.
 */
@Override
public void copyFrom(Object o) {
	super.copyFrom(o);
	JoinDataNode source = (JoinDataNode)o;
	// inputCount is copied after the superclass state.
	inputCount = source.inputCount;
}
/**
 * My shallowClone method.
 */
@Override
public JoinDataNode cloneShallow() {
	JoinDataNode result = new JoinDataNode();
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
	addAttribute(sb, "inputCount", inputCount);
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
		Element ell = doc.createElement(JoinDataNode.class.getSimpleName());	
		getElementContents(doc, ell);
		return ell;
	}

	/**
	* Adds the contents to the node element
	* @param doc The document that will contain the node
	*/	
	@Override
	protected void getElementContents(Document doc, Element ell) {
		// let the super class do its stuff first
	   	super.getElementContents(doc, ell);
		// The attribute is always written, so the default appears as inputCount="0" and reads back
		// as 0.
		ell.setAttribute("inputCount", inputCount + "");
	}
/** findReferences
	*
	* Use the supplied criterion to examine the attributes and children to find references to 'things'
	* @param criterion
	* @return A list of references
	*/
@Override
public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyser, String location, String objectType){
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(criterion, analyser, location, objectType));
	return _results;
}
/**
 * Only inherited state is compared and hashed; inputCount takes no part.
 */
@Override
public boolean equals(Object o){
	return super.equals(o);
}
@Override
public int hashCode(){
	return super.hashCode();
}/**
	* Properties of the object
	*
	*/

	private int inputCount;

	/** InputCount
	*
	*
	*/
	public int getInputCount(){
		return inputCount;	
	}
	/**
	 * There is no range check, so negative counts are stored and written as given.
	 */
	public void setInputCount(int count){
		this.inputCount = count;	
	}
}

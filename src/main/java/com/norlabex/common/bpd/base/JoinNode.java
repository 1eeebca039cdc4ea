package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJoinNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class JoinNode extends ActivityNode
        implements IJoinNode {

	/**
	* Basic constructor which initialises the class
	*/
	public JoinNode() {	
	}
	/**
	* Constructor which uses the supplied node to get the attributes and
	* children from (Parent will be set at a later stage)
	* @param node The DOM node from which to get the attributes and children
	* @param converter The converter used to create child objects
	*/
	public JoinNode(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node att = null;
		if ((att = attributes.getNamedItem("type")) != null){
			// An unknown value stores -1 and saves as "AND". Unlike Join, this class accepts
			// "COMPLEX" and maps it to 2.
			type = convertEnumForType(att.getNodeValue());
		}			
	}	
/**
	* Gets the type of this object
	* @return The type name
	*/
@Override
public String getTypeName() {
	return "JoinNode";
}
/**
 * My copyFrom method.
 */
@Override
public void copyFrom(Object o) {
	super.copyFrom(o);
	JoinNode source = (JoinNode)o;
	// Only type is added to what the superclass copies.
	type = source.type;
}
/**
 * My shallowClone method.
 */
@Override
public JoinNode cloneShallow() {
	JoinNode result = new JoinNode();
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
 	addAttribute(sb, "type", getStringEnumForType(type));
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
		Element ell = doc.createElement(JoinNode.class.getSimpleName());	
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
		ell.setAttribute("type", getStringEnumForType(type));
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
 * Only inherited state is compared and hashed; type takes no part.
 */
@Override
public boolean equals(Object o){
	return super.equals(o);
}
@Override
public int hashCode(){
	return super.hashCode();
}private int type = TYPE_AND;
	/**
	 * Each TYPE_ constant is the index of its name in TYPE_ENUMS, so the two must change together.
	 */
	public static final int TYPE_AND = 0;
	public static final int TYPE_OR = 1;
	public static final int TYPE_COMPLEX = 2;
	
/**
	* Properties of the object
	*
	*/
	/** Type
	*
	*
	*/
	public int getType(){
		return type;	
	}
	public void setType(int type){
		this.type = type;	
	}
	private static final String[] TYPE_ENUMS = new String[] {"AND", "OR", "COMPLEX"};

	public static int convertEnumForType(String enumVal) {
		for (int i = 0; i < TYPE_ENUMS.length; i++){
			// Matching is exact and case-sensitive, so "complex" gives -1. A null argument throws
			// NullPointerException.
			if (enumVal.equals(TYPE_ENUMS[i])){
				return i;
			}
		}
		return -1;
	}
	
	public static String getStringEnumForType(int enumVal) {
		// Values outside the table, including -1 from a failed conversion, are written as "AND";
		// for example, 5 gives "AND".
		if (enumVal < 0 || enumVal >= TYPE_ENUMS.length){
			enumVal = 0;
		}
		return TYPE_ENUMS[enumVal];
	}
}

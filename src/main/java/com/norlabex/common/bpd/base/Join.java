package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJoin;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Holds the Transition children as preTransitions, at most one PostTransition, and an AND/OR type
 * that round-trips through the "type" attribute.
 */
public class Join extends Transition
        implements IJoin {

    private Transition[] preTransitions;

    private PostTransition m_postTransition;
    
	/**
	* Basic constructor which initialises the class
	*/
	public Join() {	
	}
	/**
	* Constructor which uses the supplied node to get the attributes and
	* children from (Parent will be set at a later stage)
	* @param node The DOM node from which to get the attributes and children
	* @param converter The converter used to create child objects
	*/
	public Join(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node att = null;
		// An unrecognised value stores -1, which is written back as "AND"; for example "XOR" reads
		// as -1 and saves as "AND".
		if ((att = attributes.getNamedItem("type")) != null){
			type = convertEnumForType(att.getNodeValue());
		}				
		// Set to a temporary vector
		Vector<Transition> preTransitionsV = new Vector<Transition>();
		// Initialise The arrays to blanks to a placeholder
		preTransitions = new Transition[0];
		// cycle through the child nodes
		Object obj;
		// Children are visited in document order, so preTransitions keeps the order of the source
		// XML.
		for (Node nd = node.getFirstChild(); nd != null; nd = nd.getNextSibling()) {
			// Get the text representation of the element node
			String nodeName = nd.getNodeName();
			// skip nodes whose name ends in _loc or starts with '#'
			if(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#'){
				continue;
			}
			// A node that was already converted is reused, so the same DOM node never yields two
			// objects.
			if ((obj = getConverted(nd)) == null){
				// try to create the object
				obj = converter.elementToObject(nodeName, nd);
				putConverted(nd, obj);
			}
			if (obj == null
			|| !(obj instanceof Definition)){
				// may not be an object so pass it for checking as a nested object with this as the parent
				nodeName = Join.class.getSimpleName() + "$" + nodeName;
				// The prefixed name is used only when the first conversion returned null. For
				// example, a "PostTransition" child is looked up as "Join$PostTransition".
				if (obj == null){
					obj = converter.elementToNestedObject(Join.this, Join.class, nodeName, nd);
					putConverted(nd, obj);
				}
				
			}
			// PostTransition extends XMLWriter rather than Transition, so it is never collected as
			// a pre-transition. If several PostTransition children appear, the last one wins.
			if (obj instanceof Transition){
				preTransitionsV.addElement((Transition)obj);
			} else if (obj instanceof Join.PostTransition) {
				m_postTransition = (Join.PostTransition)obj;
			}
		}
		// Move the temporary vector into the arrays
		preTransitions = preTransitionsV.toArray(preTransitions);			
	}	

	/**
	* Gets the type of this object
	* @return The type name
	*/
	@Override
	public String getTypeName() {
		return "Join";
	}
/**
 * My copyFrom method.
 */
@Override
public void copyFrom(Object o) {
	super.copyFrom(o);
	Join source = (Join)o;
	// The array and the post transition are shared with the source, not copied, so
	// setPreTransition on either object shows in both.
	preTransitions = source.preTransitions;
	m_postTransition = source.m_postTransition;
	type = source.type;
	// movedToPost is carried only by copying; this class neither reads it from XML nor writes it
	// to XML.
	movedToPost = source.movedToPost;
}
/**
 * My shallowClone method.
 */
@Override
public Join cloneShallow() {
	Join result = new Join();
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
   	// Pre-transitions are written before the post transition, in array order.
   	addArrayOfElements(sb,preTransitions);
   	addElement(sb,m_postTransition);
}
	/**
	* Returns a node element ready to be placed within a DOM doc
	* @param doc The document that will contain the node
	*/
	public Node getElementNode(Document doc) {
		Element ell = doc.createElement(Join.class.getSimpleName());	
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
		// The array can be null after setPreTransitions(null).
		if (preTransitions != null){
			for (int i = 0; i < preTransitions.length; i++){
				ell.appendChild(preTransitions[i].getElementNode(doc));
			}
		}
		if (m_postTransition != null){
			ell.appendChild(m_postTransition.getElementNode(doc));
		}
		// A type outside the table, such as -1, is written as "AND".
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
	if (preTransitions != null){
		for (int i = 0; i < preTransitions.length; i++){
			// Every pre-transition reports under the same ".preTransitions" suffix, without its
			// index.
			addToResults(criterion, analyser, _results, preTransitions[i], location + ".preTransitions", objectType);
		}
	}
	addToResults(criterion, analyser, _results, m_postTransition, location + ".m_postTransition", objectType);
	return _results;
}
/**
 * Only inherited state is compared and hashed; preTransitions, the post transition and type take
 * no part.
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

	/** PreTransitions
	*
	*
	*/
	public Transition[] getPreTransitions(){
		return preTransitions;	
	}
	public void setPreTransitions(Transition[] preTransitions){
		this.preTransitions = preTransitions;	
	}
	public ITransition[] getIPreTransitions(){
		return getPreTransitions();
	}
	public Transition[] newPreTransitions(int arraySize){
		// Replaces the current contents with null slots. getElementContents dereferences each
		// slot, so every slot must be set before a DOM node is built.
		preTransitions = new Transition[arraySize];
		return preTransitions;
	}
	/**
	 * Grows the array by one on each call and appends at the end; a null array counts as empty.
	 * For example, length 2 becomes 3 with the new item at index 2.
	 */
	public void addPreTransition(Transition objPreTransition){
		Transition av[];
		if (preTransitions == null){
			av = new Transition[1];
		} else {
			av = new Transition[preTransitions.length + 1];
			System.arraycopy(preTransitions, 0, av, 0, preTransitions.length);
		}
		preTransitions = av;
		preTransitions[preTransitions.length - 1] = objPreTransition;
	}
	public Transition getPreTransition(int index){
		// An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
		return preTransitions[index];
	}
	public ITransition getIPreTransition(int index){
		return getPreTransition(index);
	}
	/**
	 * Vector.remove drops only the first element that is equal to the argument by equals. If
	 * nothing matches, the contents stay the same but the array is still replaced. A null array
	 * becomes an empty one.
	 */
	public void removePreTransition(Transition objPreTransition){
		// Use a vector
		Vector<Transition> objV = new Vector<Transition>();
		if (preTransitions != null){
			for (int i = 0; i < preTransitions.length; i++){
				objV.addElement(preTransitions[i]);
			}
		}
		objV.remove(objPreTransition);
		preTransitions = new Transition[0];
		preTransitions = objV.toArray(preTransitions);
	}
	public void setPreTransition(int index, Transition objPreTransition){
		preTransitions[index] = objPreTransition;
	}
	public int getNumberPreTransitions(){
		return preTransitions != null ? preTransitions.length : 0;
	}

	/**
	 * Class PostTransition.
	 */
	public class PostTransition extends XMLWriter implements IJoin.IPostTransition {

	    // An instance of Transition
	    private Transition transition;

	///////////////////////////////////
	//
	// DOM elements
	//
	///////////////////////////////////

/**
 * Returns a node element ready to be placed within a DOM doc
 */
public Node getElementNode(Document doc) {
	Element el = doc.createElement("PostTransition");
	getElementContents(doc, el);
	return el;
}
/**
 * Inner class getElementContents.
 */
protected void getElementContents(Document doc, Element el) {
	// Without a transition the element is written with no children.
	if (transition != null) {
		el.appendChild(transition.getElementNode(doc));
	}
}
/**
 * Inner class copyFrom.
 */
public void copyFrom(Object theSourceObject) {
	PostTransition source = (PostTransition)theSourceObject;
	transition = source.transition;
}
/**
 * Inner class cloneShallow.
 */
public PostTransition cloneShallow() {
	// Because it is created inside the inner class, the clone has the same enclosing Join as this
	// object.
	PostTransition result = new PostTransition();
	result.copyFrom(this);
	return result;
}
/**
 * PostTransition constructor comment.
 */
public PostTransition() {
	super();
}
/**
 * PostTransition constructor comment.
 */
public PostTransition(Node node, Converter converter) {
	// As an inner class, it records conversions in the enclosing Join's cache. Nested lookups use
	// names of the form "PostTransition$" followed by the child name.
	super();
	// cycle through the child nodes
	Object obj;
	for (Node nd = node.getFirstChild(); nd != null; nd = nd.getNextSibling()) {
		// Get the text representation of the element node
		String nodeName = nd.getNodeName();
		// skip nodes whose name ends in _loc or starts with '#'
		if(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#'){
			continue;
		}
		// converted objects are tracked by the enclosing Join
		if ((obj = Join.this.getConverted(nd)) == null){
			// try to create the object
			obj = converter.elementToObject(nodeName, nd);
			Join.this.putConverted(nd, obj);
		}
		if (obj == null
		|| !(obj instanceof Definition)){
			// may not be an object so pass it for checking as a nested object with this as the parent
			nodeName = PostTransition.class.getSimpleName() + "$" + nodeName;
			if (obj == null){
				obj = converter.elementToNestedObject(PostTransition.this, PostTransition.class, nodeName, nd);
				Join.this.putConverted(nd, obj);
			}
			
		}
		if (obj instanceof Transition){
			// Only the last Transition child is kept.
			transition = (Transition)obj;
		}
	}			
}
/**
 * Inner class getTypeName.
 */
public String getTypeName() {
	return "PostTransition";
}
/**
	* Adds the elements to the stringbuffer
	* @param sb The buffer to add to
	*/
@Override
protected void addElements(StringBuffer sb, boolean localeWritten){
	// let the super class do its stuff first
   	super.addElements(sb, false);
   	addElement(sb,transition);
}
/**
	* Adds the attributes to the stringbuffer
	* @param sb The buffer to add to
	*/
protected void addAttributes(StringBuffer sb){
	// Let the super class do its stuff first
	super.addAttributes(sb);
}
/** findReferences
	*
	* Use the supplied criterion to examine the attributes and children to find references to 'things'
	* @param criterion
	* @return A list of references
	*/
public java.util.List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyser, String location, String objectType){
	List<IReference> _results = new ArrayList<IReference>();
	_results.addAll(super.findReferences(criterion, analyser, location, objectType));
	addToResults(criterion, analyser, _results, transition, location + ".transition", objectType);
	return _results;
}
		/**
		 * Properties
		 *
		 */
		public Transition getTransition(){
			return transition;
		}
		public void setTransition(Transition transition){
			this.transition = transition;
		}
		public ITransition getITransition(){
			return getTransition();
		}
	}
	public Join.PostTransition getPostTransition(){
		return m_postTransition;
	}
	public void setPostTransition(Join.PostTransition postTransition){
		this.m_postTransition = postTransition;
	}
	public IJoin.IPostTransition getIPostTransition(){
		return getPostTransition();
	}

	private int type = TYPE_AND;
	private boolean movedToPost;
	/**
	 * Each TYPE_ constant is the index of its name in TYPE_ENUMS, so the two must change together.
	 */
	public static final int TYPE_AND = 0;
	public static final int TYPE_OR = 1;
	
	public int getType(){
		return type; 
	}
	public void setType(int type){
		this.type = type; 
	}
	public boolean getMovedToPost(){
		return movedToPost; 
	}
	public void setMovedToPost(boolean movedToPost){
		this.movedToPost = movedToPost; 
	}
	/**
	 * This table is separate from JoinNode's, so "COMPLEX" converts to -1 here.
	 */
	private static final String[] TYPE_ENUMS = new String[] {"AND", "OR"};

	public static int convertEnumForType(String enumVal) {
		for (int i = 0; i < TYPE_ENUMS.length; i++){
			// Matching is exact and case-sensitive, so "or" gives -1. A null argument throws
			// NullPointerException.
			if (enumVal.equals(TYPE_ENUMS[i])){
				return i;
			}
		}
		return -1;
	}
	
	public static String getStringEnumForType(int enumVal) {
		// Any value outside the table, including the -1 from a failed conversion, falls back to
		// index 0, which is "AND".
		if (enumVal < 0 || enumVal >= TYPE_ENUMS.length){
			enumVal = 0;
		}
		return TYPE_ENUMS[enumVal];
	}
}

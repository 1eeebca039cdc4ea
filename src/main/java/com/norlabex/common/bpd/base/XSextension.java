/*
 * Builds and serializes an object-model node for an XML Schema extension element. The constructor
 * reads the base attribute and sorts each converted child into one of two places: the attribute or
 * attribute-group arrays, or one of five single slots (anyAttribute, group, all, choice,
 * sequence). The same fields feed three outputs in a fixed order: the StringBuffer writer
 * (addAttributes, addElements), the DOM writer (getElementNode, getElementContents), and
 * findReferences, which walks children under dotted owner paths. The array fields stay null with
 * the no-argument constructor but hold empty arrays after parsing, so the add, remove and count
 * methods all accept null.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSall;
import com.norlabex.common.bpd.interfaces.IXSanyAttribute;
import com.norlabex.common.bpd.interfaces.IXSattribute;
import com.norlabex.common.bpd.interfaces.IXSattributeGroup;
import com.norlabex.common.bpd.interfaces.IXSchoice;
import com.norlabex.common.bpd.interfaces.IXSextension;
import com.norlabex.common.bpd.interfaces.IXSgroup;
import com.norlabex.common.bpd.interfaces.IXSsequence;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XSextension extends XSannotatedElement implements IXSextension { 

	public XSextension() {
		super();
	}


	/**
	 * Parses a DOM node; the converter and the inherited getConverted/putConverted pair decide
	 * which object each child becomes.
	 */
	public XSextension(Node node, Converter converter) {
		super(node,converter);

		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		// A missing base attribute leaves base null, and getElementContents then omits it.
		attribute=attributes.getNamedItem("base");
		if(attribute != null) {
			base = attribute.getNodeValue();
		}


		// Vectors collect children in document order. The arrays are reset to empty first so they
		// serve as typed templates for toArray and stay non-null even when no child matches.
		Vector theAttributesV = new Vector();
		theAttributes=new XSattribute[0];
		Vector attributeGroupsV = new Vector();
		attributeGroups=new XSattributeGroup[0];
		// Get element content loop through and determine object types, to put in correct slot 
		for(Node childNode = node.getFirstChild(); childNode != null;
		childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// If node is local translation, ignore
			if(!nodeName.endsWith("_loc") && nodeName.charAt(0)!='#') {
				// Reuses an object already converted for this child node; otherwise converts it
				// and stores the result with putConverted.
				Object nodeObject = this.getConverted(childNode);
				if(nodeObject==null) {
					nodeObject = converter.elementToObject(nodeName,childNode);
					this.putConverted(childNode,nodeObject);
				}
				// When the generic conversion gave nothing, or something that is not a Definition,
				// the name is qualified with "XSextension$". Only if there is still no object is
				// the converter asked for a nested object of this class under that qualified name.
				if((nodeObject==null) || !(nodeObject instanceof Definition)) { 
					nodeName = "XSextension$"+nodeName; 
					if(nodeObject==null) {
						nodeObject = converter.elementToNestedObject(this,XSextension.class,nodeName,childNode);
						this.putConverted(childNode,nodeObject);
					}
				}
				// Attributes and attribute groups accumulate. For the five single slots a later
				// child of the same type replaces an earlier one, so two sequence children leave
				// only the second. Objects of any other type are dropped.
				if(nodeObject instanceof XSattribute){theAttributesV.addElement(nodeObject);} 
				else if(nodeObject instanceof XSattributeGroup){attributeGroupsV.addElement(nodeObject);} 
				else if(nodeObject instanceof XSanyAttribute){anyAttribute = (XSanyAttribute)nodeObject;} 
				else if(nodeObject instanceof XSgroup){group = (XSgroup)nodeObject;} 
				else if(nodeObject instanceof XSall){all = (XSall)nodeObject;} 
				else if(nodeObject instanceof XSchoice){choice = (XSchoice)nodeObject;} 
				else if(nodeObject instanceof XSsequence){sequence = (XSsequence)nodeObject;} 
			} 

		} 
		// The template has length zero, so toArray returns a new array of its type; three
		// XSattribute children give a length-3 array in document order.
		theAttributes=(XSattribute[])theAttributesV.toArray(theAttributes); 
		attributeGroups=(XSattributeGroup[])attributeGroupsV.toArray(attributeGroups); 

	}

	public String getTypeName() {
		return "XSextension";
	}

	/**
	 * Copies references only, so the arrays and child objects are shared with the source and a
	 * setTheAttribute on one shows in the other. addTheAttribute and removeTheAttribute replace
	 * the array and so end that sharing. Throws ClassCastException if object is not an
	 * XSextension.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		XSextension sourceObject = (XSextension)object;
		this.base = sourceObject.base;
		this.theAttributes = sourceObject.theAttributes;
		this.attributeGroups = sourceObject.attributeGroups;
		this.anyAttribute = sourceObject.anyAttribute;
		this.group = sourceObject.group;
		this.all = sourceObject.all;
		this.choice = sourceObject.choice;
		this.sequence = sourceObject.sequence;
	}
	/**
	 * Builds an empty instance and fills it through copyFrom, so the clone shares the same child
	 * arrays and objects.
	 */
	public XSextension cloneShallow() {
		XSextension copiedObject = new XSextension();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/* 
		 Write ObjectModel Element in XML Format 
	   */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer,"base",base);
	}
	/**
	 * Child order in the output is attributes, attribute groups, anyAttribute, group, all, choice,
	 * sequence; getElementContents keeps the same order.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer,false);
		addArrayOfElements(buffer,theAttributes);
		addArrayOfElements(buffer,attributeGroups);
		addElement(buffer,anyAttribute);
		addElement(buffer,group);
		addElement(buffer,all);
		addElement(buffer,choice);
		addElement(buffer,sequence);
	}
	/* 
		Write ObjectModel Element in XML Node Format 
	  */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSextension");

		getElementContents(document, element);

		return element;
	}
	/**
	 * Null arrays and null single children are skipped, so a freshly constructed empty instance
	 * yields an element with only inherited content.
	 */
	protected void getElementContents(Document document,Element element) { 
		super.getElementContents(document, element);
		if(base != null) element.setAttribute("base", base+"");
		if (theAttributes != null) {
			for (int i=0; i<theAttributes.length;i++) {
				Node node = theAttributes[i].getElementNode(document);
				element.appendChild(node);
			} 
		}			if (attributeGroups != null) {
			for (int i=0; i<attributeGroups.length;i++) {
				Node node = attributeGroups[i].getElementNode(document);
				element.appendChild(node);
			} 
		}			if (anyAttribute != null) {
				Node node = anyAttribute.getElementNode(document);
				element.appendChild(node);
			} 			if (group != null) {
				Node node = group.getElementNode(document);
				element.appendChild(node);
			} 			if (all != null) {
				Node node = all.getElementNode(document);
				element.appendChild(node);
			} 			if (choice != null) {
				Node node = choice.getElementNode(document);
				element.appendChild(node);
			} 			if (sequence != null) {
				Node node = sequence.getElementNode(document);
				element.appendChild(node);
			} 		} 		



		@Override
		public List<IReference> findReferences(ISearchCriterion criterion,
				IAnalyserFactory analyserFactory, String owner, String ownerClass) {
			// Starts with the inherited results, then appends matches from each child. Array
			// members are tagged owner plus ".theAttributes" or ".attributeGroups", and single
			// children owner plus their field name; for example, owner "schema.ext" gives
			// "schema.ext.group".
			List<IReference> _results = new ArrayList<IReference>();
			_results.addAll(super.findReferences(criterion, analyserFactory, owner, ownerClass));
			
			if (theAttributes!= null) { 
				for (int i = 0; i < theAttributes.length; i++) {
					addToResults(criterion,analyserFactory, _results, theAttributes[i], owner+".theAttributes", ownerClass);
				}
			}
			if (attributeGroups!= null) { 
				for (int i = 0; i < attributeGroups.length; i++) {
					addToResults(criterion,analyserFactory, _results, attributeGroups[i], owner+".attributeGroups", ownerClass);
				}
			}

			addToResults(criterion,analyserFactory, _results, anyAttribute, owner+".anyAttribute", ownerClass);
			addToResults(criterion,analyserFactory, _results, group, owner+".group", ownerClass);
			addToResults(criterion,analyserFactory, _results, all, owner+".all", ownerClass);
			addToResults(criterion,analyserFactory, _results, choice, owner+".choice", ownerClass);
			addToResults(criterion,analyserFactory, _results, sequence, owner+".sequence", ownerClass);
			
			
			return _results;
		}
	
		
		/**
		 * Equality and hash code come entirely from the superclass; base and the child fields take
		 * no part in them.
		 */
		@Override
		public boolean equals(Object obj) {
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}


		// Attributes 

	private String base;

		public String getBase() {
			return base;
		}

		public void setBase(String newBase) {
			base = newBase;
		}

	
		// element definitions for array theAttributes  

	 
	
	private XSattribute[] theAttributes;

	
    public XSattribute[] getTheAttributes() {
		return theAttributes;
	}
    
    public void setTheAttributes(XSattribute[] newTheAttributes) {
		theAttributes = newTheAttributes;
	}

	/**
	 * Returns the same array typed as interfaces; Java array covariance allows this without
	 * copying.
	 */
	public IXSattribute[] getITheAttributes() { 
		return getTheAttributes(); 
	}
 	
	/**
	 * Replaces the current array with one of the given length whose slots are all null;
	 * setTheAttribute then fills it by index.
	 */
	public XSattribute[] newTheAttributes(int length) {
		theAttributes = new XSattribute[length];
		return theAttributes;		
	}
	
	/**
	 * Grows the array by one on each call, copying the old entries: an array of 2 becomes 3 with
	 * the new attribute at index 2, and a null array becomes length 1. A null argument is stored
	 * as given.
	 */
	public void addTheAttribute(XSattribute newTheAttribute) {
		// Enlarging Array of elements 
		XSattribute[] temp = null;
	
		if(theAttributes == null)
		{ 
		    temp = new XSattribute[1]; 
		
		}else { 		
		    temp = new XSattribute[theAttributes.length + 1]; 
		    System.arraycopy(theAttributes, 0, temp, 
				0, theAttributes.length);
		    } 
	    theAttributes = temp;

	    // putting new element in the place freed. 
	    theAttributes[theAttributes.length - 1] = newTheAttribute;
	    
		
	}
	 
	/**
	 * Rebuilds the array without the first element equal to the argument. Vector.remove uses
	 * equals, so with duplicates only one copy goes, and an absent element leaves the content
	 * unchanged. The result is never null, even if the array was.
	 */
	public void removeTheAttribute(XSattribute removeTheAttribute){ 
		Vector theAttributesV = new Vector();
		// add theAttributes to Vector 
		if(theAttributes != null){
			for (int i=0; i<theAttributes.length;i++) {
		    	theAttributesV.addElement(theAttributes[i]);
		    }
		}
		theAttributesV.remove(removeTheAttribute);

		// add Vector elements back in to resized theAttributes 
		theAttributes = new XSattribute[0];
		theAttributes=(XSattribute[])theAttributesV.toArray(theAttributes);

	} 
	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to length-1, and
	 * NullPointerException if the array was never set.
	 */
	public XSattribute getTheAttribute(int index) {
		return theAttributes[index];
	}

	public IXSattribute getITheAttribute(int index) {
		return getTheAttribute(index);
	}
	
	public void setTheAttribute(int index, XSattribute xsAttribute) {
		theAttributes[index] = xsAttribute;
	}

	/**
	 * Reports 0 for a null array, so callers can loop without a null check.
	 */
	public int getNumberTheAttributes() {
		return ((theAttributes != null) ? theAttributes.length : 0);
	}




	// element definitions for array attributeGroups  

	 
	
	private XSattributeGroup[] attributeGroups;

	
    public XSattributeGroup[] getAttributeGroups() {
		return attributeGroups;
	}
    
    public void setAttributeGroups(XSattributeGroup[] newAttributeGroups) {
		attributeGroups = newAttributeGroups;
	}

	public IXSattributeGroup[] getIAttributeGroups() { 
		return getAttributeGroups(); 
	}
 	
	public XSattributeGroup[] newAttributeGroups(int length) {
		attributeGroups = new XSattributeGroup[length];
		return attributeGroups;		
	}
	
	/**
	 * Same growth rule as addTheAttribute: length n becomes n+1 with the new group last, and null
	 * becomes length 1.
	 */
	public void addAttributeGroup(XSattributeGroup newAttributeGroup) {
		// Enlarging Array of elements 
		XSattributeGroup[] temp = null;
	
		if(attributeGroups == null)
		{ 
		    temp = new XSattributeGroup[1]; 
		
		}else { 		
		    temp = new XSattributeGroup[attributeGroups.length + 1]; 
		    System.arraycopy(attributeGroups, 0, temp, 
				0, attributeGroups.length);
		    } 
	    attributeGroups = temp;

	    // putting new element in the place freed. 
	    attributeGroups[attributeGroups.length - 1] = newAttributeGroup;
	    
		
	}
	 
	/**
	 * Same rule as removeTheAttribute: only the first equal group is removed, and the result is an
	 * array, empty if nothing remains.
	 */
	public void removeAttributeGroup(XSattributeGroup removeAttributeGroup){ 
		Vector attributeGroupsV = new Vector();
		// add attributeGroups to Vector 
		if(attributeGroups != null){
			for (int i=0; i<attributeGroups.length;i++) {
		    	attributeGroupsV.addElement(attributeGroups[i]);
		    }
		}
		attributeGroupsV.remove(removeAttributeGroup);

		// add Vector elements back in to resized attributeGroups 
		attributeGroups = new XSattributeGroup[0];
		attributeGroups=(XSattributeGroup[])attributeGroupsV.toArray(attributeGroups);

	} 
	public XSattributeGroup getAttributeGroup(int index) {
		return attributeGroups[index];
	}

	public IXSattributeGroup getIAttributeGroup(int index) {
		return getAttributeGroup(index);
	}
	
	public void setAttributeGroup(int index, XSattributeGroup xsAttributeGroup) {
		attributeGroups[index] = xsAttributeGroup;
	}

	public int getNumberAttributeGroups() {
		return ((attributeGroups != null) ? attributeGroups.length : 0);
	}




	 	
	
	/**
	 * Holds at most one anyAttribute; the parsing constructor keeps the last such child it meets.
	 */
	private XSanyAttribute anyAttribute;

	
    public XSanyAttribute getAnyAttribute() {
		return anyAttribute;
	}
    
    public void setAnyAttribute(XSanyAttribute newAnyAttribute) {
		anyAttribute = newAnyAttribute;
	}

	public IXSanyAttribute getIAnyAttribute() { 
		return getAnyAttribute(); 
	}
 	 	
	
	private XSgroup group;

	
    public XSgroup getGroup() {
		return group;
	}
    
    public void setGroup(XSgroup newGroup) {
		group = newGroup;
	}

	public IXSgroup getIGroup() { 
		return getGroup(); 
	}
 	 	
	
	private XSall all;

	
    public XSall getAll() {
		return all;
	}
    
    public void setAll(XSall newAll) {
		all = newAll;
	}

	public IXSall getIAll() { 
		return getAll(); 
	}
 	 	
	
	private XSchoice choice;

	
    public XSchoice getChoice() {
		return choice;
	}
    
    public void setChoice(XSchoice newChoice) {
		choice = newChoice;
	}

	public IXSchoice getIChoice() { 
		return getChoice(); 
	}
 	 	
	
	private XSsequence sequence;

	
    public XSsequence getSequence() {
		return sequence;
	}
    
    public void setSequence(XSsequence newSequence) {
		sequence = newSequence;
	}

	public IXSsequence getISequence() { 
		return getSequence(); 
	}
 	

}

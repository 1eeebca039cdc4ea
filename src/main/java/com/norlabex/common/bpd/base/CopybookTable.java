/*
 * Models a table definition that records how many times it occurs and, optionally, what it depends
 * on, reading these from a DOM element and writing them back out. The DOM constructor reads the
 * occursSize and dependingPath attributes, then converts each child element through the Converter,
 * reusing cached conversions, and keeps a FieldDefinitionReference child as dependingOn. These
 * three fields are copied by copyFrom, written by addAttributes, addElements and
 * getElementContents, and searched by findReferences, each after the ListDefinition superclass has
 * handled its own part.
 */
package com.norlabex.common.bpd.base;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CopybookTable extends com.norlabex.common.bpd.base.ListDefinition implements com.norlabex.common.bpd.interfaces.ICopybookTable {
	public CopybookTable(){}

	/**
	 * Superclass parsing runs first; occursSize must be decimal integer text or parseInt throws
	 * NumberFormatException, and when the attribute is absent the field keeps its default of 1.
	 */
	public CopybookTable(Node node, Converter converter){
		super(node,converter);
		NamedNodeMap attributes = node.getAttributes();
		Node		 attribute = null;

		attribute=attributes.getNamedItem("occursSize");
		if(attribute !=null)
			this.occursSize=Integer.parseInt( attribute.getNodeValue());

		attribute=attributes.getNamedItem("dependingPath");
		if(attribute !=null)
			this.dependingPath= attribute.getNodeValue();

		Node		 child  = null;
		String nodeName;
		Object converted;
		Object object;
		for (child=node.getFirstChild(); child!=null; child=child.getNextSibling()){
			nodeName=child.getNodeName();
			// Skips localised children (names ending in _loc) and DOM pseudo-nodes such as #text
			// and #comment, whose names begin with '#'.
			if(!nodeName.endsWith("_loc") && nodeName.charAt(0)!='#'){
				// A conversion already cached for this node is reused, so the same DOM node is not
				// converted twice.
				converted = getConverted(child);
				if (converted==null){
					object=converter.elementToObject(nodeName,child);
					putConverted(child,object);
				}else{
					object=converted;
				}
				if(object !=null && object instanceof com.norlabex.common.bpd.base.Definition){
				 // do nothing
				}else{
					nodeName="CopybookTable$"+nodeName;
					// A null conversion gets a second attempt as a nested class keyed by the
					// prefixed name, e.g. a child foo is looked up as CopybookTable$foo; that
					// result is cached too.
					if(object==null){
						object=converter.elementToNestedObject(this,com.norlabex.common.bpd.base.CopybookTable.class, nodeName,child);
						putConverted(child,object);
					}
				}
				// If several children convert to FieldDefinitionReference, the last one in
				// document order wins; any other converted child is not kept by this class.
				if(object instanceof com.norlabex.common.bpd.base.FieldDefinitionReference)dependingOn=(com.norlabex.common.bpd.base.FieldDefinitionReference)object;
			}
		}
	}

	public String getTypeName(){return "CopybookTable";}

	/****************************************************************************
	*	Standard interface to copy java objects to this object
	*****************************************************************************/
	public void copyFrom(Object object){
		super.copyFrom(object);
		// Throws ClassCastException unless the source is a CopybookTable; dependingOn is assigned
		// by reference, so both objects then share it.
		CopybookTable sourceObject = (CopybookTable)object;
		occursSize = sourceObject.occursSize;
		dependingPath = sourceObject.dependingPath;
		dependingOn = sourceObject.dependingOn;

	}

	public CopybookTable cloneShallow(){
		CopybookTable copiedObject = new CopybookTable();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	/****************************************************************************
	 * Used to add attributes to a StringBuffer
	 ****************************************************************************/
	protected void addAttributes(StringBuffer buffer){
		super.addAttributes(buffer);

		addAttribute(buffer,"occursSize",occursSize);
		addAttribute(buffer,"dependingPath",dependingPath);
	}

	/****************************************************************************
	 * Used to add elements to a StringBuffer
	 ****************************************************************************/
	protected void addElements(StringBuffer buffer,boolean writeLocalised){
		// The writeLocalised argument is not forwarded; the superclass always receives false.
		super.addElements(buffer,false);
		addElement(buffer,dependingOn);
	}
	public Node getElementNode(Document document){
		Element element = document.createElement("CopybookTable");
		getElementContents(document,element);
		return element;
	}
	protected void getElementContents(Document document, Element element){
		super.getElementContents(document,element);

		// occursSize is always written as decimal text (1 when never set), while dependingPath and
		// dependingOn are written only when non-null.
		element.setAttribute("occursSize",occursSize+"");
		if(dependingPath!=null)element.setAttribute("dependingPath",dependingPath +"");
		if(dependingOn!=null)element.appendChild(dependingOn.getElementNode(document));
	}
	public java.util.List<com.norlabex.common.bpd.base.analysers.IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory analyserFactory, String location, String objectType){
		java.util.List<com.norlabex.common.bpd.base.analysers.IReference> _results = new java.util.ArrayList<com.norlabex.common.bpd.base.analysers.IReference>();
		_results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
		// Matches found inside dependingOn are reported under the caller's location extended with
		// .dependingOn.
		addToResults(criterion,analyserFactory,_results,dependingOn,location +".dependingOn",objectType);
		return _results;
	}

	@Override
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	//** Default field declarations

	private int occursSize=1;
	private String dependingPath;
	private com.norlabex.common.bpd.base.FieldDefinitionReference dependingOn;
	private static final String esClassname = "GTCobolCopybookTable";

	//** Default field get and set methods
	public int getOccursSize(){
		return occursSize;
	}

	public void setOccursSize(int value){
		occursSize = value;
	}

	public String getDependingPath(){
		return dependingPath;
	}

	public void setDependingPath(String value){
		dependingPath = value;
	}

	public com.norlabex.common.bpd.base.FieldDefinitionReference getDependingOn(){
		return dependingOn;
	}

	public void setDependingOn(com.norlabex.common.bpd.base.FieldDefinitionReference value){
		dependingOn = value;
	}
	public com.norlabex.common.bpd.interfaces.IFieldDefinitionReference getIDependingOn() {
		return (com.norlabex.common.bpd.interfaces.IFieldDefinitionReference)getDependingOn();
	}

	//** End of default field declarations
		public static String getESClassname(){return esClassname;}
	/**
	 * No names are added to this set or to esInstanceMethodParams here, so both lookups are
	 * answered by the superclass.
	 */
	static private final java.util.Set esClassMethodParams = new java.util.HashSet();

	public boolean esHasClassMethod(String name){
		return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
	}
	static private final java.util.Set esInstanceMethodParams = new java.util.HashSet();

	public boolean esHasInstanceMethod(String name){
		return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
	}
}

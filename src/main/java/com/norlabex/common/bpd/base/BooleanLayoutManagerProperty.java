package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBooleanLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
 * Class representation of a boolean layout manager property field type in the BPD model.
 */
public class BooleanLayoutManagerProperty extends LayoutManagerProperty implements IBooleanLayoutManagerProperty {
    /** Default constructor */
    public BooleanLayoutManagerProperty() {

    }

    /** 
     * Construct a BooleanLayoutManagerProperty object from an XML element node
     * @param node - external XML representation to be used to initialise this object
     * @param resolver - dependency resolver that will be used while this object is being constructed
     */
    public BooleanLayoutManagerProperty(Node node, Converter resolver) {
        super(node, resolver);

        NamedNodeMap attributes = node.getAttributes();
        Node valueNode=null;
        valueNode=attributes.getNamedItem("defaultValue");
        // Boolean.valueOf gives true only for "true" in any letter case; any other text, such as
        // "yes" or "1", gives false. A missing attribute leaves the default of false.
        if(valueNode!= null) defaultValue = Boolean.valueOf(valueNode.getNodeValue()).booleanValue();
    }


    /**
     * Returns a string representation of this type, i.e. 'BooleanLayoutManagerProperty'
     * @return string representation of type
     */
    public String getTypeName() {
        return "BooleanLayoutManagerProperty";
    }

    /**
     * Copies the contents of an object into this object
     * @param object - object from which to copy data
     */
    public void copyFrom(Object object) {
        super.copyFrom(object);
        // The parent's fields are copied first. The source must be a BooleanLayoutManagerProperty,
        // or this cast throws ClassCastException.
        BooleanLayoutManagerProperty sourceObject = (BooleanLayoutManagerProperty)object;

        defaultValue = sourceObject.defaultValue;
    }

    /**
     * Creates a shallow copy of this object
     * @return new object of the same type as this one which is its clone
     */
    public BooleanLayoutManagerProperty cloneShallow() {
        BooleanLayoutManagerProperty copiedObject = new BooleanLayoutManagerProperty();
        // copyFrom carries defaultValue across, so the copy keeps the same default.
        copiedObject.copyFrom(this);
        return copiedObject;
    }

    /**
     * Generates the attributes portion of the contents of this object as an XML string. 
     * Should be called by <B>getXMLString</B> method of subclasses.
     * @param buffer - String buffer containing the attribute string 
     *           that is being built up - this method will add
     *           its elements to this
     */
    protected void addAttributes(StringBuffer buffer) {
        super.addAttributes(buffer);
        // This is written under the same attribute name the XML constructor reads, so the value
        // survives a round trip.
        addAttribute(buffer, "defaultValue", defaultValue); // BooleanLayoutManagerProperty:javatype=boolean
    }

    /**
     * Generates the child-nodes portion of the contents of this object as an XML string. 
     * Should be called by <B>getXMLString</B> method of subclasses.
     * @param buffer - String buffer containing the child elements string 
     *           that is being built up - this method will add
     *           its elements to this
     * @param localeWritten ignored; false is passed to the superclass.
     */
    protected void addElements(StringBuffer buffer, boolean localeWritten) {
        super.addElements(buffer, false);
    }

    /**
     * Generates an XML node representation of the contents of this object.
     * @param document - the node will be generated in context of this document
     * @return XML node which represents this object
     */
    public Node getElementNode(Document document) {
         Element ret = document.createElement("BooleanLayoutManagerProperty");
        getElementContents(document, ret);
        return ret;
    }

    /**
     * Adds the contents of this element to an XML node. Should be called by <B>getElementNode</B> method of subclasses.
     * @param element - XML node that wil have its contents generated
     * @param document - the node will be generated in context of this document
     */
    protected void getElementContents(Document document, Element element) {
        super.getElementContents(document, element);
        // The concatenation yields "true" or "false", which the XML constructor parses back to the
        // same value.
        element.setAttribute("defaultValue", defaultValue + "");
    }

    /**
	 * Find everything in the model of Reference type within some context described by
	 * the ISearchCriterion query object. 
	 * @param _query - this object represents the search context within which we
	 * 	     are looking for reference items like Tasks, Automatic Activities, Attributes, etc.
	 * @param _af - AnalyserFactory object that "knows" how to generate the 
	 * 	     QueryTyped objects that are used for the search.
	 * @param _path - full path of this object in the model from root.
	 * @param _type - type information relating to the ownership context, in
	 * 	     particular the name of the 'owner' object within the
	 *       QueryTyped type information.
     * @return List of references found to the subject object within the boundaries
     *     of the _query object.
	 */
	public List<IReference> findReferences(ISearchCriterion _query,
			IAnalyserFactory _af,
			String _path, String _type)
	{
		List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(_query,_af,_path,_type));

		return _results;
	}

    /*We should override hashCode when we have overridden equals.*/
    public boolean equals(Object object)
    {                                      
        // defaultValue takes no part here, so two objects that differ only in it compare equal and
        // hash alike.
        return super.equals(object);
    }

    /* See notes for equals(Object). */
    public int hashCode()
    {
        return super.hashCode();
    }

    /** The default value for this boolean field. */
    private boolean defaultValue=false;
    /** Get the default value for this boolean field. */
    public boolean getDefaultValue(){
        return defaultValue;
    }
    
    /** Set the default value for this boolean field. */
    public void setDefaultValue(boolean defaultValue){
        this.defaultValue = defaultValue;
    }
    

}

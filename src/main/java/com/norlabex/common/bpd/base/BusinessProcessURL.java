/*
 * Holds one business process URL string taken from the "value" attribute of a DOM element. It
 * writes the string back either as an attribute in XML text or on a new "BusinessProcessURL"
 * element. There are no child elements, so this string is the only state the class adds to its
 * parent.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBusinessProcessURL;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Bean holding a business process URL value
 */

public class BusinessProcessURL extends Definition implements IBusinessProcessURL {

    private String value;

    

    public BusinessProcessURL(){

    }

    /**
     * A missing "value" attribute leaves value null, and children of the node are ignored.
     */
    public BusinessProcessURL(Node node, Converter builder) {
        

        NamedNodeMap namedNodeMap = node.getAttributes();
        Node namedItem = null;
        namedItem = namedNodeMap.getNamedItem( "value" );
        if( namedItem != null ) {
            value = namedItem.getNodeValue();
        }
    }

    public String getTypeName(){
        return "BusinessProcessURL";
    }

    /**
     * Copies only the value string; the source must be a BusinessProcessURL, or the cast throws
     * ClassCastException.
     */
    public void copyFrom(Object source){
        
        BusinessProcessURL  sourceObject = (BusinessProcessURL) source;
        value = sourceObject.value;
    }

    public BusinessProcessURL cloneShallow(){
       BusinessProcessURL  copiedObject = new  BusinessProcessURL();
       copiedObject.copyFrom(this);
       return copiedObject;
    }

    /**
     * The value attribute is appended after whatever the parent writes.
     */
    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes( buffer );
        addAttribute( buffer, "value", value );

    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        super.addElements( buffer, false );
 
    }

    

    public Node getElementNode( Document document ) {
        Element element = document.createElement( "BusinessProcessURL" );
        getElementContents( document, element );
        return element;
    }

    /**
     * No attribute is set when value is null, so a missing value is still missing after a write
     * and re-read.
     */
    protected void getElementContents( Document document, Element element ) {
        
        if( value != null ) {
            element.setAttribute( "value", value + "" );
        }

    }

    /**
     * Returns a new list of only the parent's references; the value string is not searched here.
     */
    public List<IReference> findReferences( ISearchCriterion searchCriterion,
      IAnalyserFactory analyserFactory, String location, String objectType ) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll( super.findReferences(searchCriterion, analyserFactory, location, objectType) );
 

        return _results;
    }

    public boolean equals( Object other ) {
        return super.equals( other );
    }

    public int hashCode() {
        return super.hashCode();
    }

        /* ----------------- BEGIN other roles ---------------- */
        public String getValue() {
             return value;
        }

        public void setValue( String aValue ) {
             value = aValue;
        }

}

/*
 * Holds one name and value pair read from the "name" and "value" attributes of a DOM element and
 * written back as the same two attributes. It has no child elements, so parsing, copying,
 * serialization and reference search deal only with these two strings on top of what the parent
 * provides.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBuiltInTypeParameter;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is a name value type pair
 */

public class BuiltInTypeParameter extends Definition implements IBuiltInTypeParameter {

    private String name;
    private String value;

    

    public BuiltInTypeParameter(){

    }

    /**
     * Child nodes are not read, and each absent attribute leaves its field null.
     */
    public BuiltInTypeParameter(Node node, Converter builder) {
        

        NamedNodeMap namedNodeMap = node.getAttributes();
        Node namedItem = null;
        namedItem = namedNodeMap.getNamedItem( "name" );
        if( namedItem != null ) {
            name = namedItem.getNodeValue();
        }
        namedItem = namedNodeMap.getNamedItem( "value" );
        if( namedItem != null ) {
            value = namedItem.getNodeValue();
        }
    }

    public String getTypeName(){
        return "BuiltInTypeParameter";
    }

    /**
     * Copies just name and value from the source; a source of any other class throws
     * ClassCastException at the cast.
     */
    public void copyFrom(Object source){
        
        BuiltInTypeParameter  sourceObject = (BuiltInTypeParameter) source;
        name = sourceObject.name;
        value = sourceObject.value;
    }

    public BuiltInTypeParameter cloneShallow(){
       BuiltInTypeParameter  copiedObject = new  BuiltInTypeParameter();
       copiedObject.copyFrom(this);
       return copiedObject;
    }

    protected void addAttributes( StringBuffer buffer ) {
        super.addAttributes( buffer );
        // These attributes follow the parent's, name before value.
        addAttribute( buffer, "name", name );
        addAttribute( buffer, "value", value );

    }

    protected void addElements( StringBuffer buffer, boolean localeWritten ) {
        super.addElements( buffer, false );
 
    }

    

    public Node getElementNode( Document document ) {
        Element element = document.createElement( "BuiltInTypeParameter" );
        getElementContents( document, element );
        return element;
    }

    /**
     * Only non-null attributes are set, so a pair parsed without a value is written back without
     * one.
     */
    protected void getElementContents( Document document, Element element ) {
        
        if( name != null ) {
            element.setAttribute( "name", name + "" );
        }
        if( value != null ) {
            element.setAttribute( "value", value + "" );
        }

    }

    /**
     * Adds nothing of its own, so the new list holds only the parent's references.
     */
    public List<IReference> findReferences( ISearchCriterion searchCriterion,
      IAnalyserFactory analyserFactory, String location, String objectType ) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll( super.findReferences(searchCriterion, analyserFactory, location, objectType) );
 

        return _results;
    }

    /**
     * Equality and hashing both delegate to the parent, which keeps them consistent.
     */
    public boolean equals( Object other ) {
        return super.equals( other );
    }

    public int hashCode() {
        return super.hashCode();
    }

        /* ----------------- BEGIN other roles ---------------- */
        public String getName() {
             return name;
        }

        public void setName( String aName ) {
             name = aName;
        }

        public String getValue() {
             return value;
        }

        public void setValue( String aValue ) {
             value = aValue;
        }

}

/*
 * Holds an optional name attribute, read from a DOM element and written out both to a StringBuffer
 * through addAttributes and to a DOM element through getElementContents. BPMNNode builds on it by
 * calling this class's constructor, copyFrom, addAttributes, addElements, getElementContents and
 * findReferences before handling its own fields. Apart from the name, every method here defers to
 * Definition or adds nothing.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNObject extends Definition implements IBPMNObject {
            
	private String name;
    
    public BPMNObject() {
    }        

    /**
     * Reads only the name attribute; child elements are not examined here.
     */
    public BPMNObject(Node rootNode,Converter helper){
        //Get attributes
        
        NamedNodeMap attributes = rootNode.getAttributes();        
        Node attribute = null;
               
        attribute = attributes.getNamedItem("name");
        if (attribute!=null){
            // name stays null when the attribute is absent.
            this.name=attribute.getNodeValue();
        }
                   
        
    }
    
    public String getTypeName() {
        return "BPMNObject";
    }

    public void copyFrom(Object o){
        // Throws ClassCastException unless o is a BPMNObject; only name is copied.
        BPMNObject definition = (BPMNObject)o;
        name          = definition.name;
    
    }
    
    public BPMNObject cloneShallow(){
        BPMNObject newClass = new BPMNObject();
        newClass.copyFrom(this);
        return newClass;
    }
    
    /**
    * Returns true if this type is equal to another.
    */
    
    public boolean equals(Object o){
        return super.equals(o);
    }
    
    public int hashCode(){
        return super.hashCode();
    }
    
    //Element Traversal
    protected void addAttributes(StringBuffer outputString) {
        super.addAttributes(outputString);
        addAttribute(outputString, "name", name); 
    }
    
    protected void addElements(StringBuffer outputString,boolean localeWritten) {
        // localeWritten is not passed on, and the superclass always receives false; this class has
        // no child elements of its own to add.
        super.addElements(outputString,false);
    }
    
    public Node getElementNode(Document doc){
        Element newElement = doc.createElement("BPMNObject");
        getElementContents(doc,newElement);
        return newElement;
    }
    
    protected void getElementContents(Document doc, Element element) {
        // When name is null no attribute is set, so the element carries nothing from this class.
        if(name!=null){
            element.setAttribute("name",name + "");
        }
    }
    
    //Analyser Operations
    
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory,String location,String objectType){
        // Returns only the references Definition reports, wrapped in a new list that subclasses
        // then extend.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,factory,location,objectType));
        return _results;
    }
    
    
	public String getName(){
        return this.name;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
          
}//end

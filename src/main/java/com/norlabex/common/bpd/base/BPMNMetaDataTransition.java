/*
 * Represents one transition with four optional string attributes (name, event, source, target) and
 * an optional nested BPMNGraphNodeList. It is built from a DOM element and written back either to
 * a StringBuffer or to a DOM element. The constructor copies whichever attributes are present. It
 * then walks the child elements, checking the conversion cache before the Converter, and keeps a
 * child that converts to a BPMNGraphNodeList. Output writes the four attributes before the nested
 * list, and findReferences descends into that list.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNGraphNodeList;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataTransition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNMetaDataTransition extends Definition implements IBPMNMetaDataTransition {
            
	/**
	 * Each of these four stays null when its attribute is absent, and getElementContents then
	 * leaves that attribute out.
	 */
	private String name;
	private String event;
	private String source;
	private String target;
	private BPMNGraphNodeList bpmnGraphNodeList;
    
    public BPMNMetaDataTransition() {
    }        

    public BPMNMetaDataTransition(Node rootNode,Converter helper){
        //Get attributes
        
        NamedNodeMap attributes = rootNode.getAttributes();        
        Node attribute = null;
               
        // Attributes are looked up by exact name; getNodeValue returns the raw attribute text with
        // no parsing.
        attribute = attributes.getNamedItem("name");
        if (attribute!=null){
            this.name=attribute.getNodeValue();
        }
                   
        attribute = attributes.getNamedItem("event");
        if (attribute!=null){
            this.event=attribute.getNodeValue();
        }
                   
        attribute = attributes.getNamedItem("source");
        if (attribute!=null){
            this.source=attribute.getNodeValue();
        }
                   
        attribute = attributes.getNamedItem("target");
        if (attribute!=null){
            this.target=attribute.getNodeValue();
        }
                   
        //Get child nodes
        Node childNode = rootNode.getFirstChild();
        while(childNode!=null){
            // This local name shadows the field: inside the loop, "name" is the child's node name,
            // and the field is never changed by this loop.
            String name = childNode.getNodeName();
            
            // Skips "_loc" children and pseudo-nodes whose names start with '#', such as text and
            // comments.
            if(name.endsWith("_loc") || name.charAt(0) == '#'){
            }
            else {
                                                                   
            // A node already in the conversion cache is reused; otherwise elementToObject's result
            // is cached even when it is null.
            Object workingObject = getConverted(childNode);
                         
            if(workingObject==null) {
              workingObject = helper.elementToObject(name,childNode);
			  putConverted(childNode, workingObject);
			}
                         
            if ((workingObject!=null)&&(workingObject instanceof Definition)){
            }
            else {
                        
              // A non-Definition result routes through the nested conversion under a qualified
              // name, so a child "bar" becomes "BPMNMetaDataTransition$bar".
              name = "BPMNMetaDataTransition" + "$" + name;
            
              if(workingObject==null) {
                workingObject = helper.elementToNestedObject(this,BPMNMetaDataTransition.class,name, childNode);
			    putConverted(childNode, workingObject);
			  }
                     
			}
                  
            // When several children convert to a BPMNGraphNodeList, each one overwrites the
            // previous, so only the last is kept; all other kinds of child are dropped.
            if (workingObject instanceof BPMNGraphNodeList) {
                this.bpmnGraphNodeList = (BPMNGraphNodeList)workingObject;
            }
                        
		  }//name
            childNode=childNode.getNextSibling();
        }
        
                    
    }
    
    public String getTypeName() {
        return "BPMNMetaDataTransition";
    }

    public void copyFrom(Object o){
        // Throws ClassCastException unless o is a BPMNMetaDataTransition. The graph node list is
        // shared by reference, not copied.
        BPMNMetaDataTransition definition = (BPMNMetaDataTransition)o;
        name          = definition.name;
        event          = definition.event;
        source          = definition.source;
        target          = definition.target;
        bpmnGraphNodeList          = definition.bpmnGraphNodeList;
    
    }
    
    public BPMNMetaDataTransition cloneShallow(){
        // The copy shares the nested graph node list with this object.
        BPMNMetaDataTransition newClass = new BPMNMetaDataTransition();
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
        // The superclass attributes are written first, then name, event, source and target in that
        // fixed order.
        super.addAttributes(outputString);
        addAttribute(outputString, "name", name); 
        addAttribute(outputString, "event", event); 
        addAttribute(outputString, "source", source); 
        addAttribute(outputString, "target", target); 
    }
    
    protected void addElements(StringBuffer outputString,boolean localeWritten) {
        // localeWritten is ignored, and the superclass always receives false; the nested list is
        // written after it.
        super.addElements(outputString,false);
      addElement(outputString, bpmnGraphNodeList);
    }
    
    public Node getElementNode(Document doc){
        Element newElement = doc.createElement("BPMNMetaDataTransition");
        getElementContents(doc,newElement);
        return newElement;
    }
    
    protected void getElementContents(Document doc, Element element) {
        // Null fields are omitted. This method does not call the superclass, so the element
        // carries only these four attributes and the nested list.
        if(name!=null){
            element.setAttribute("name",name + "");
        }
        if(event!=null){
            element.setAttribute("event",event + "");
        }
        if(source!=null){
            element.setAttribute("source",source + "");
        }
        if(target!=null){
            element.setAttribute("target",target + "");
        }
      if(bpmnGraphNodeList!=null) {
          element.appendChild(bpmnGraphNodeList.getElementNode(doc));
        }
    }
    
    //Analyser Operations
    
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory,String location,String objectType){
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,factory,location,objectType));
        // The nested list is reported under the location extended by ".bpmnGraphNodeList"; for
        // example, "p.transitionss" becomes "p.transitionss.bpmnGraphNodeList".
        addToResults(criterion,factory, _results, bpmnGraphNodeList,location + ".bpmnGraphNodeList",objectType);
        return _results;
    }
    
    
	public String getName(){
        return this.name;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
	public String getEvent(){
        return this.event;
    }
    
    public void setEvent(String event){
        this.event = event;
    }
    
	public String getSource(){
        return this.source;
    }
    
    public void setSource(String source){
        this.source = source;
    }
    
	public String getTarget(){
        return this.target;
    }
    
    public void setTarget(String target){
        this.target = target;
    }
    
    public BPMNGraphNodeList getBpmnGraphNodeList(){
        return this.bpmnGraphNodeList;
    
    } 

    public void setBpmnGraphNodeList(BPMNGraphNodeList bpmnGraphNodeList) {
        this.bpmnGraphNodeList = bpmnGraphNodeList;  
    }
    
    
    /**
     * Returns the same object as getBpmnGraphNodeList, typed as the interface.
     */
    public IBPMNGraphNodeList getIBpmnGraphNodeList(){
        return getBpmnGraphNodeList();
    
    } 

          
}//end

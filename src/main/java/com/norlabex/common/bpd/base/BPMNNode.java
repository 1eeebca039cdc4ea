/*
 * Adds integer x and y coordinates and an array of extension attributes to the name that
 * BPMNObject holds. The constructor lets BPMNObject read the name first, then parses the
 * coordinates, then walks the child elements, collecting those that convert to
 * BPMNExtensionAttribute. copyFrom, addAttributes, addElements, getElementContents and
 * findReferences each call the superclass before handling their own fields. Output therefore
 * always places the inherited name ahead of the coordinates and the extension attributes. The
 * extension-attribute array follows the same rules as the list class: add and remove install a new
 * array, while indexed get and set act on the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNExtensionAttribute;
import com.norlabex.common.bpd.interfaces.IBPMNNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPMNNode extends BPMNObject implements IBPMNNode {
            
	/**
	 * x and y default to 0 when their attributes are absent, and both are always written out, even
	 * when they are 0.
	 */
	private int x;
	private int y;
	private BPMNExtensionAttribute[] extensionAttributes;
    
    public BPMNNode() {
    }        

    public BPMNNode(Node rootNode,Converter helper){
        // The superclass constructor reads the name attribute; it does not walk child elements,
        // which this constructor does below.
        super(rootNode,helper);
        //Get attributes
        
        NamedNodeMap attributes = rootNode.getAttributes();        
        Node attribute = null;
               
        attribute = attributes.getNamedItem("x");
        if (attribute!=null){
            // Integer.parseInt throws NumberFormatException for text such as "12.5", " 3" or a
            // value beyond int range; a leading '+' or '-' is accepted.
            this.x=Integer.parseInt(attribute.getNodeValue());
        }
                   
        attribute = attributes.getNamedItem("y");
        if (attribute!=null){
            this.y=Integer.parseInt(attribute.getNodeValue());
        }
                   
        //Get child nodes
        Vector extensionAttributesV = new Vector();
        // Starts empty so toArray has a typed array to size from, and a node without extension
        // children yields an empty array rather than null.
        this.extensionAttributes = new BPMNExtensionAttribute[0];
        Node childNode = rootNode.getFirstChild();
        while(childNode!=null){
            String name = childNode.getNodeName();
            
            // Skips children whose names end in "_loc" and DOM pseudo-nodes whose names start with
            // '#'.
            if(name.endsWith("_loc") || name.charAt(0) == '#'){
            }
            else {
                                                                   
            // Checks the conversion cache before asking the Converter, and caches whatever the
            // Converter returns.
            Object workingObject = getConverted(childNode);
                         
            if(workingObject==null) {
              workingObject = helper.elementToObject(name,childNode);
			  putConverted(childNode, workingObject);
			}
                         
            if ((workingObject!=null)&&(workingObject instanceof Definition)){
            }
            else {
                        
              // A non-Definition result is retried as a nested object under a qualified name, so a
              // child "ext" becomes "BPMNNode$ext".
              name = "BPMNNode" + "$" + name;
            
              if(workingObject==null) {
                workingObject = helper.elementToNestedObject(this,BPMNNode.class,name, childNode);
			    putConverted(childNode, workingObject);
			  }
                     
			}
                  
            // Only extension attributes are kept, in document order; all other children are
            // dropped.
            if (workingObject instanceof BPMNExtensionAttribute) {
                extensionAttributesV.addElement((BPMNExtensionAttribute)workingObject);
            }
                        
		  }//name
            childNode=childNode.getNextSibling();
        }
               
        this.extensionAttributes = (BPMNExtensionAttribute[])extensionAttributesV.toArray(this.extensionAttributes);
    }
    
    public String getTypeName() {
        return "BPMNNode";
    }

    public void copyFrom(Object o){
        // The name is copied through the superclass first; the extension-attribute array is then
        // shared by reference, not duplicated. A cast failure throws ClassCastException.
        super.copyFrom(o);
        BPMNNode definition = (BPMNNode)o;
        x          = definition.x;
        y          = definition.y;
        extensionAttributes          = definition.extensionAttributes;
    
    }
    
    public BPMNNode cloneShallow(){
        // The copy shares the extension-attribute array with this object.
        BPMNNode newClass = new BPMNNode();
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
        // Coordinates go out after the inherited name attribute.
        addAttribute(outputString, "x", x); 
        addAttribute(outputString, "y", y); 
    }
    
    protected void addElements(StringBuffer outputString,boolean localeWritten) {
        // localeWritten is ignored, and the superclass always receives false; each extension
        // attribute is then appended in array order.
        super.addElements(outputString,false);
        addArrayOfElements(outputString,extensionAttributes);
    }
    
    public Node getElementNode(Document doc){
        Element newElement = doc.createElement("BPMNNode");
        getElementContents(doc,newElement);
        return newElement;
    }
    
    protected void getElementContents(Document doc, Element element) {
        // The superclass adds name only when it is non-null. x and y are then set as decimal text,
        // so x = -40 becomes "-40".
        super.getElementContents(doc,element);
        element.setAttribute("x",x + "");
        element.setAttribute("y",y + "");
        if (extensionAttributes!=null){
            for(int I=0;I<extensionAttributes.length;I++){
                // A null entry, which newExtensionAttributes or addExtensionAttribute(null) can
                // leave, throws NullPointerException here.
                element.appendChild(extensionAttributes[I].getElementNode(doc));
            }
        }
    }
    
    //Analyser Operations
    
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory,String location,String objectType){
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,factory,location,objectType));
        
        if (extensionAttributes!=null){
            for(int I=0;I<extensionAttributes.length;I++){
                // Every extension attribute is reported under the same location plus
                // ".extensionAttributes", with no index; for example, "n" becomes
                // "n.extensionAttributes".
                addToResults(criterion,factory, _results, extensionAttributes[I],location + ".extensionAttributes",objectType);
            }
        }
        
        return _results;
    }
    
    
	public int getX(){
        return this.x;
    }
    
    public void setX(int x){
        this.x = x;
    }
    
	public int getY(){
        return this.y;
    }
    
    public void setY(int y){
        this.y = y;
    }
    
	public BPMNExtensionAttribute[] getExtensionAttributes(){
        return this.extensionAttributes;
    }
    
    public void setExtensionAttributes(BPMNExtensionAttribute[] extensionAttributes){
        this.extensionAttributes = extensionAttributes;
    }
    
    public IBPMNExtensionAttribute[] getIExtensionAttributes(){
        return getExtensionAttributes();
    }
    
    public BPMNExtensionAttribute[] newExtensionAttributes(int newLength){
        // Replaces the array with newLength null slots for the caller to fill through
        // setExtensionAttribute.
        extensionAttributes = new BPMNExtensionAttribute[newLength];
        return extensionAttributes;
    }
    
    public void addExtensionAttribute(BPMNExtensionAttribute element){
        BPMNExtensionAttribute[] newExtensionAttributes;
        
        // A null array counts as empty. Otherwise the array is copied into one that is one slot
        // longer and the element goes last; 3 entries become length 4, with the element at index
        // 3.
        if(extensionAttributes==null){
            newExtensionAttributes = new BPMNExtensionAttribute[1];
        }
        else {
            newExtensionAttributes = new BPMNExtensionAttribute[extensionAttributes.length + 1];
            System.arraycopy(extensionAttributes,0,newExtensionAttributes,0,extensionAttributes.length);
        }
        
        extensionAttributes = newExtensionAttributes;
        extensionAttributes[extensionAttributes.length - 1] = element;
    }
            
    public BPMNExtensionAttribute getExtensionAttribute(int line){
       // Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
       // when the array is null.
       return this.extensionAttributes[line];
    }
    
    public IBPMNExtensionAttribute getIExtensionAttribute(int line){
       return getExtensionAttribute(line); 
    }
    
    public void removeExtensionAttribute(BPMNExtensionAttribute element) {
        Vector extensionAttributesV = new Vector();
        if(extensionAttributes!=null) {
            for(int I=0;I<extensionAttributes.length;I++){
                extensionAttributesV.addElement(extensionAttributes[I]);
            }
        }
        // Only the first entry that equals the element is removed, judged by equals, which
        // delegates to Definition. A null array ends up as an empty one.
        extensionAttributesV.remove(element);
        extensionAttributes = new BPMNExtensionAttribute[0];
        extensionAttributes = (BPMNExtensionAttribute[])extensionAttributesV.toArray(extensionAttributes);
    }
    
    public void setExtensionAttribute(int line,BPMNExtensionAttribute element){
        extensionAttributes[line] = element;
    }
        
    public int getNumberExtensionAttributes() {
        // Returns 0 rather than throwing when the array is null.
        int arrayCount = 0;
        if(extensionAttributes!=null) {
            arrayCount=extensionAttributes.length;
        }
        return arrayCount;
    }
    
          
}//end

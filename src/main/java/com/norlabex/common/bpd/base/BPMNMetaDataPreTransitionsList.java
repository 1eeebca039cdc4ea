/*
 * Holds an ordered array of BPMNMetaDataTransition objects read from the child elements of a DOM
 * node. It writes them back either into a StringBuffer through the inherited addElements helpers,
 * or as DOM elements through getElementNode. The constructor walks the children and reuses any
 * object already cached for a node through getConverted. Otherwise it asks the Converter for one
 * and caches it, then keeps only the children that turned out to be transitions. Every accessor
 * shares the one array field: add and remove swap in a fresh array, while get and set by index act
 * on the current one directly.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataPreTransitionsList;
import com.norlabex.common.bpd.interfaces.IBPMNMetaDataTransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPMNMetaDataPreTransitionsList extends Definition implements IBPMNMetaDataPreTransitionsList {
            
	/**
	 * May be null after default construction or setTransitionss(null); getNumberTransitionss,
	 * getElementContents and findReferences check for null, but getTransitions and setTransitions
	 * do not.
	 */
	private BPMNMetaDataTransition[] transitionss;
    
    public BPMNMetaDataPreTransitionsList() {
    }        

    public BPMNMetaDataPreTransitionsList(Node rootNode,Converter helper){
        //Get child nodes
        Vector transitionssV = new Vector();
        // Starts as an empty typed array so that toArray below has a type to size from, and a node
        // with no transition children ends with an empty array rather than null.
        this.transitionss = new BPMNMetaDataTransition[0];
        Node childNode = rootNode.getFirstChild();
        while(childNode!=null){
            String name = childNode.getNodeName();
            
            // Child names ending in "_loc" and DOM pseudo-nodes such as "#text" or "#comment" are
            // skipped.
            if(name.endsWith("_loc") || name.charAt(0) == '#'){
            }
            else {
                                                                   
            // The converted-object cache is checked first, so a node that has already been turned
            // into an object is not converted a second time.
            Object workingObject = getConverted(childNode);
                         
            if(workingObject==null) {
              workingObject = helper.elementToObject(name,childNode);
			  putConverted(childNode, workingObject);
			}
                         
            // A Definition from the general conversion is kept as it is; otherwise the child name
            // is qualified with this class, so a child "foo" becomes
            // "BPMNMetaDataPreTransitionsList$foo".
            if ((workingObject!=null)&&(workingObject instanceof Definition)){
            }
            else {
                        
              name = "BPMNMetaDataPreTransitionsList" + "$" + name;
            
              // The nested conversion is tried only when nothing was produced; a non-Definition
              // object already returned by elementToObject is kept.
              if(workingObject==null) {
                workingObject = helper.elementToNestedObject(this,BPMNMetaDataPreTransitionsList.class,name, childNode);
			    putConverted(childNode, workingObject);
			  }
                     
			}
                  
            // Children that convert to anything other than a transition are dropped, so
            // addElements and getElementNode never write them back out.
            if (workingObject instanceof BPMNMetaDataTransition) {
                transitionssV.addElement((BPMNMetaDataTransition)workingObject);
            }
                        
		  }//name
            childNode=childNode.getNextSibling();
        }
               
        // Copies the collected transitions, in document order, into a new array of exactly the
        // right length.
        this.transitionss = (BPMNMetaDataTransition[])transitionssV.toArray(this.transitionss);
    }
    
    public String getTypeName() {
        return "BPMNMetaDataPreTransitionsList";
    }

    /**
     * Shares the source's array reference, so a later setTransitions on either object shows
     * through the other; addTransitions and removeTransitions install a new array and so end that
     * sharing.
     */
    public void copyFrom(Object o){
        BPMNMetaDataPreTransitionsList definition = (BPMNMetaDataPreTransitionsList)o;
        transitionss          = definition.transitionss;
    
    }
    
    /**
     * The copy shares the transitions array with this object through copyFrom.
     */
    public BPMNMetaDataPreTransitionsList cloneShallow(){
        BPMNMetaDataPreTransitionsList newClass = new BPMNMetaDataPreTransitionsList();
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
    }
    
    protected void addElements(StringBuffer outputString,boolean localeWritten) {
        // The superclass always gets false for localeWritten, whatever the caller passed; the
        // transitions are then appended in array order.
        super.addElements(outputString,false);
        addArrayOfElements(outputString,transitionss);
    }
    
    public Node getElementNode(Document doc){
        // The result has one child element per transition and no attributes, because
        // getElementContents here does not call the superclass.
        Element newElement = doc.createElement("BPMNMetaDataPreTransitionsList");
        getElementContents(doc,newElement);
        return newElement;
    }
    
    protected void getElementContents(Document doc, Element element) {
        if (transitionss!=null){
            // A null entry in the array, which addTransitions(null) or newTransitionss can leave,
            // throws NullPointerException here.
            for(int I=0;I<transitionss.length;I++){
                element.appendChild(transitionss[I].getElementNode(doc));
            }
        }
    }
    
    //Analyser Operations
    
    public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory factory,String location,String objectType){
        // Starts with the references Definition reports, then adds each transition under the same
        // suffixed location, with no index; for example, location "root" gives "root.transitionss"
        // for every entry.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,factory,location,objectType));
        
        if (transitionss!=null){
            for(int I=0;I<transitionss.length;I++){
                addToResults(criterion,factory, _results, transitionss[I],location + ".transitionss",objectType);
            }
        }
        
        return _results;
    }
    
    
	public BPMNMetaDataTransition[] getTransitionss(){
        return this.transitionss;
    }
    
    public void setTransitionss(BPMNMetaDataTransition[] transitionss){
        this.transitionss = transitionss;
    }
    
    public IBPMNMetaDataTransition[] getITransitionss(){
        return getTransitionss();
    }
    
    public BPMNMetaDataTransition[] newTransitionss(int newLength){
        // Replaces the array with newLength null slots, which the caller is expected to fill
        // through setTransitions.
        transitionss = new BPMNMetaDataTransition[newLength];
        return transitionss;
    }
    
    public void addTransitions(BPMNMetaDataTransition element){
        BPMNMetaDataTransition[] newTransitionss;
        
        // A null array is treated as empty. Otherwise the array is copied into one that is one
        // slot longer and the new element goes last; for example, 2 entries become length 3, with
        // the element at index 2.
        if(transitionss==null){
            newTransitionss = new BPMNMetaDataTransition[1];
        }
        else {
            newTransitionss = new BPMNMetaDataTransition[transitionss.length + 1];
            System.arraycopy(transitionss,0,newTransitionss,0,transitionss.length);
        }
        
        transitionss = newTransitionss;
        transitionss[transitionss.length - 1] = element;
    }
            
    public BPMNMetaDataTransition getTransitions(int line){
       // Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException
       // when the array is null.
       return this.transitionss[line];
    }
    
    public IBPMNMetaDataTransition getITransitions(int line){
       return getTransitions(line); 
    }
    
    public void removeTransitions(BPMNMetaDataTransition element) {
        Vector transitionssV = new Vector();
        if(transitionss!=null) {
            for(int I=0;I<transitionss.length;I++){
                transitionssV.addElement(transitionss[I]);
            }
        }
        // Vector.remove drops only the first entry that equals the element, judged by equals,
        // which delegates to Definition. If nothing matches, the array is rebuilt with the same
        // contents, and a null array becomes an empty one.
        transitionssV.remove(element);
        transitionss = new BPMNMetaDataTransition[0];
        transitionss = (BPMNMetaDataTransition[])transitionssV.toArray(transitionss);
    }
    
    public void setTransitions(int line,BPMNMetaDataTransition element){
        transitionss[line] = element;
    }
        
    public int getNumberTransitionss() {
        int arrayCount = 0;
        if(transitionss!=null) {
            arrayCount=transitionss.length;
        }
        return arrayCount;
    }
    
          
}//end

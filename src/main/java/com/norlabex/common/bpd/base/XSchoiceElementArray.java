package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSchoiceElement;
import com.norlabex.common.bpd.interfaces.IXSchoiceElementArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wrapper holding an ordered list of XSchoiceElement. It has no attributes of its own.
 */
public class XSchoiceElementArray extends com.norlabex.common.bpd.base.Definition implements IXSchoiceElementArray {

/**
 * Suggested no-arg constructor
 */
 public XSchoiceElementArray() {
 }
 
/**
 * Base constructor which takes a given Node and builds an object representation from it.
 *
 * @param root - The xml Node represented by this object instance
 * @param converter - The Converter whose methods to call
 */
 public XSchoiceElementArray(Node root, Converter converter) {
  //set the elements
  Node node=null;
  Vector elementsV = new Vector();
  this.elements = new XSchoiceElement[0];
  for(node=root.getFirstChild();node!=null;node=node.getNextSibling()) {
   String nodeName = node.getNodeName();
   // Text, comment and "_loc" children are skipped, so only element children are converted.
   if((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
    Object obj = getConverted(node);
    if(obj==null) { // not already converted
     obj = converter.elementToObject(nodeName, node);
     putConverted(node, obj);
    }
    // When plain conversion gives null, the converter is asked again under
    // "XSchoiceElementArray$name". Both results are cached per node.
    if((obj == null) || (!(obj instanceof Definition))) {
     nodeName = "XSchoiceElementArray$" + nodeName;
     if(obj==null) { // not already converted
        obj = converter.elementToNestedObject(this, XSchoiceElementArray.class, nodeName, node);
        putConverted(node, obj);
     }
   }
    // Only XSchoiceElement results are kept. Any other child is dropped.
    if(obj instanceof XSchoiceElement) {
     elementsV.addElement(obj);
   }
   }
  }
  // The zero-length seed makes the result a typed array that is never null, even with no matching
  // children.
  this.elements = (XSchoiceElement[]) elementsV.toArray(this.elements);
 }

 @Override
 public String getTypeName() {
  return("XSchoiceElementArray");
 }


 /**
  * Shares the source array. Changes through setElement show in both objects.
  */
 public void copyFrom(Object frm) {
  XSchoiceElementArray from = (XSchoiceElementArray)frm;
  this.elements = from.elements;


 }

 public XSchoiceElementArray cloneShallow() {
  XSchoiceElementArray tmp = new XSchoiceElementArray();
  tmp.copyFrom(this);
  return(tmp);
 }




 @Override
 protected void addAttributes(StringBuffer buf) {
  super.addAttributes(buf);
 }

 @Override
 protected void addElements(StringBuffer buf, boolean genLocId) {
  // Nothing of its own is written as an attribute. Elements follow the inherited content with
  // genLocId forced to false.
  super.addElements(buf, false);
  addArrayOfElements(buf, this.elements);
 }


 public org.w3c.dom.Node getElementNode(org.w3c.dom.Document context) {
  org.w3c.dom.Element elem = context.createElement("XSchoiceElementArray");
  getElementContents(context, elem);
  return(elem);
 }

 protected void getElementContents(org.w3c.dom.Document context, org.w3c.dom.Element element) {
  if(this.elements != null) {
   for(int i = 0;i<elements.length;i++) {
    element.appendChild(elements[i].getElementNode(context));
   }
  }
 }


 @Override
 public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory analyser, String crumb, String objectType) {
  List<IReference> _results=new ArrayList<IReference>();
  _results.addAll(super.findReferences(crit, analyser, crumb, objectType));
  // A null array adds nothing. The no-arg constructor leaves it null until setElements,
  // newElements or addElement.
  for (int i = 0;elements != null && i<elements.length; i++) {
   addToResults(crit, analyser, _results, elements[i], crumb+".elements", objectType);
  }
  return _results;
 }

 @Override
 public boolean equals(Object otherObject) {
  // Equality and hash ignore the elements array.
  return(super.equals(otherObject));
 }

 @Override
 public int hashCode() {
  return(super.hashCode());
 }






 /**
  * XSchoiceElement Type elements
  */
  private XSchoiceElement elements[];



/**
 * Method to get elements
 *
 * @return elements of Type XSchoiceElement[]
 */
 public XSchoiceElement[] getElements() {
  return(this.elements);
 }

/**
 * Method to set elements
 *
 * @param elements of Type XSchoiceElement[]
 */
 public void setElements(XSchoiceElement[] elements) {
  this.elements = elements;
 }

 @Override
 public IXSchoiceElement[] getIElements() {
  return getElements();
 }


/**
 * Method to create a new elements
 *
 * @param idx
 * @return XSchoiceElement[]
 */
 public XSchoiceElement[] newElements(int idx) {
  this.elements = new XSchoiceElement[idx];
  return this.elements;
 }

/**
 * Method to Append a elements to an array of elements
 *
 * @param elem of Type XSchoiceElement
 */
 public void addElement(XSchoiceElement elem) {
  // A null array is treated as empty, so the first call gives length 1 with elem at index 0.
  XSchoiceElement tempArr[] = null;
  if (this.elements == null) {
   tempArr = new XSchoiceElement[1];
  } else {
   tempArr = new XSchoiceElement[this.elements.length + 1];
   System.arraycopy(this.elements,0,tempArr,0,this.elements.length);
  }
  this.elements=tempArr;
  this.elements[this.elements.length-1] = elem;
 }

/**
 * Method to get a elements at a specific index
 *
 * @param idx
 * @return XSchoiceElement
 */
 public XSchoiceElement getElement(int idx) {
  return this.elements[idx];
 }

 @Override
 public IXSchoiceElement getIElement(int idx) {
  return getElement(idx);
 }

  /**
 * Method to remove a specific elements from array of elements
 * @param elem of Type XSchoiceElement
 */
 public void removeElement(XSchoiceElement elem) {
  // Removes the first entry equal to elem. A null array comes back as an empty one.
  Vector v = new Vector();
  if (this.elements != null) {
   for (int i=0;i<this.elements.length;i++) {
    v.addElement(this.elements[i]);
   }
  }
  v.remove(elem);
  this.elements = new XSchoiceElement[0];
  this.elements = (XSchoiceElement[])v.toArray(this.elements);
 }

 /**
 * Method to set a certain elements to a specific value
 *
 * @param idx
 * @param elem of Type XSchoiceElement
 */
 public void setElement(int idx, XSchoiceElement elem) {
  this.elements[idx] = elem;
 }

 /**
 * Method to get the number of elements
 *
 * @return number of elements
 */
 @Override
 public int getNumberElements() {
  return(this.elements != null ? this.elements.length : 0);
 }




}

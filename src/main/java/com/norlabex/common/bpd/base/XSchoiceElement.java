package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXMLObjectDefinition;
import com.norlabex.common.bpd.interfaces.IXSany;
import com.norlabex.common.bpd.interfaces.IXSchoiceElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Choice group from a schema model: an integer choiceID, member definitions and wildcard entries.
 * Built from a DOM node or filled through the setters.
 */
public class XSchoiceElement extends com.norlabex.common.bpd.base.Definition implements IXSchoiceElement {

/**
 * Suggested no-arg constructor
 */
 public XSchoiceElement() {
 }
 
/**
 * Base constructor which takes a given Node and builds an object representation from it.
 *
 * @param root - The xml Node represented by this object instance
 * @param converter - The Converter whose methods to call
 */
 public XSchoiceElement(Node root, Converter converter) {
  //get attributes of node
  NamedNodeMap attrNodes = root.getAttributes();
  Node attrNode=null;
  //set the attributes
  attrNode = attrNodes.getNamedItem("choiceID");
  if(attrNode != null) {
   // Integer.parseInt throws NumberFormatException if the attribute is not a whole number. If the
   // attribute is absent, choiceID stays 0.
   this.choiceID=Integer.parseInt(attrNode.getNodeValue());
  }

  //set the elements
  Node node=null;
  Vector membersV = new Vector();
  // Empty typed arrays give toArray a runtime type to copy into. They also mean both arrays are
  // non-null after this constructor, even when the node has no children.
  this.members = new XMLObjectDefinition[0];
  Vector anysV = new Vector();
  this.anys = new XSany[0];
  for(node=root.getFirstChild();node!=null;node=node.getNextSibling()) {
   String nodeName = node.getNodeName();
   // Skips "_loc" siblings and DOM pseudo-nodes such as #text and #comment, so whitespace between
   // elements is never converted.
   if((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
    // A node already converted elsewhere reuses its cached object, so the converter runs at most
    // once per node.
    Object obj = getConverted(node);
    if(obj==null) { // not already converted
     obj = converter.elementToObject(nodeName, node);
     putConverted(node, obj);
    }
    // The nested lookup, keyed "XSchoiceElement$name", runs only when the plain conversion gave
    // null. A non-null object that is not a Definition is kept as it is.
    if((obj == null) || (!(obj instanceof Definition))) {
     nodeName = "XSchoiceElement$" + nodeName;
     if(obj==null) { // not already converted
        obj = converter.elementToNestedObject(this, XSchoiceElement.class, nodeName, node);
        putConverted(node, obj);
     }
   }
    // XMLObjectDefinition is tested first, so an object that is both types lands only in members.
    // Children of any other type are dropped. Each array keeps document order.
    if(obj instanceof XMLObjectDefinition) {
     membersV.addElement(obj);
   } else if(obj instanceof XSany) {
     anysV.addElement(obj);
   }
   }
  }
  this.members = (XMLObjectDefinition[]) membersV.toArray(this.members);
  this.anys = (XSany[]) anysV.toArray(this.anys);
 }

 @Override
 public String getTypeName() {
  return("XSchoiceElement");
 }


 /**
  * Arrays are shared, not copied. setMember or setAny on a copy also changes the source until one
  * side replaces its array.
  */
 public void copyFrom(Object frm) {
  XSchoiceElement from = (XSchoiceElement)frm;
  this.choiceID = from.choiceID;
  this.members = from.members;
  this.anys = from.anys;


 }

 public XSchoiceElement cloneShallow() {
  XSchoiceElement tmp = new XSchoiceElement();
  tmp.copyFrom(this);
  return(tmp);
 }



 @Override
 protected void addAttributes(StringBuffer buf) {
  super.addAttributes(buf);
  addAttribute(buf,"choiceID",this.choiceID);
 }

 @Override
 protected void addElements(StringBuffer buf, boolean genLocId) {
  // genLocId is always passed on as false. All members are written before all anys, so a source
  // that interleaved them comes back grouped.
  super.addElements(buf, false);
  addArrayOfElements(buf, this.members);
  addArrayOfElements(buf, this.anys);
 }


 public org.w3c.dom.Node getElementNode(org.w3c.dom.Document context) {
  org.w3c.dom.Element elem = context.createElement("XSchoiceElement");
  getElementContents(context, elem);
  return(elem);
 }

 protected void getElementContents(org.w3c.dom.Document context, org.w3c.dom.Element element) {
  // choiceID is always written, as "0" when it was never set.
  element.setAttribute("choiceID",this.choiceID+"");
  if(this.members != null) {
   for(int i = 0;i<members.length;i++) {
    element.appendChild(members[i].getElementNode(context));
   }
  }
  if(this.anys != null) {
   for(int i = 0;i<anys.length;i++) {
    element.appendChild(anys[i].getElementNode(context));
   }
  }
 }


 @Override
 public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory analyser, String crumb, String objectType) {
  List<IReference> _results=new ArrayList<IReference>();
  _results.addAll(super.findReferences(crit, analyser, crumb, objectType));
  // A null array counts as empty. The Node constructor always sets the arrays; after
  // the no-arg constructor either may still be null.
  if (this.members != null) {
   for (int i = 0;i<members.length; i++) {
    addToResults(crit, analyser, _results, members[i], crumb+".members", objectType);
   }
  }
  if (this.anys != null) {
   for (int i = 0;i<anys.length; i++) {
    addToResults(crit, analyser, _results, anys[i], crumb+".anys", objectType);
   }
  }
  return _results;
 }

 @Override
 public boolean equals(Object otherObject) {
  // Only Definition decides equality and hash. choiceID, members and anys take no part.
  return(super.equals(otherObject));
 }

 @Override
 public int hashCode() {
  return(super.hashCode());
 }







  private int choiceID;

 /**
  * XMLObjectDefinition Type members 0 or more
  */
  private XMLObjectDefinition members[];

 /**
  * XSany Type anys 0 or more
  */
  private XSany anys[];



 /**
  * Method to get choiceID
  *
  * @return choiceID
  */
  @Override
  public int getChoiceID() {
   return this.choiceID;
  }


 /**
  * Method to set choiceID
  *
  * @param choiceID
  */
  public void setChoiceID(int choiceID) {
   this.choiceID = choiceID;
  }






/**
 * Method to get members
 *
 * @return members of Type XMLObjectDefinition[]
 */
 public XMLObjectDefinition[] getMembers() {
  return(this.members);
 }

/**
 * Method to set members
 *
 * @param members of Type XMLObjectDefinition[]
 */
 public void setMembers(XMLObjectDefinition[] members) {
  this.members = members;
 }

 @Override
 public IXMLObjectDefinition[] getIMembers() {
  return getMembers();
 }


/**
 * Method to create a new members
 *
 * @param idx
 * @return XMLObjectDefinition[]
 */
 public XMLObjectDefinition[] newMembers(int idx) {
  // Replaces members with idx null slots, for example 3 gives [null, null, null]. A negative idx
  // throws NegativeArraySizeException.
  this.members = new XMLObjectDefinition[idx];
  return this.members;
 }

/**
 * Method to Append a members to an array of members
 *
 * @param elem of Type XMLObjectDefinition
 */
 public void addMember(XMLObjectDefinition elem) {
  // A null array counts as empty. Each call copies the whole array, so length 3 becomes 4 with
  // elem at index 3.
  XMLObjectDefinition tempArr[] = null;
  if (this.members == null) {
   tempArr = new XMLObjectDefinition[1];
  } else {
   tempArr = new XMLObjectDefinition[this.members.length + 1];
   System.arraycopy(this.members,0,tempArr,0,this.members.length);
  }
  this.members=tempArr;
  this.members[this.members.length-1] = elem;
 }

/**
 * Method to get a members at a specific index
 *
 * @param idx
 * @return XMLObjectDefinition
 */
 public XMLObjectDefinition getMember(int idx) {
  return this.members[idx];
 }

 @Override
 public IXMLObjectDefinition getIMember(int idx) {
  return getMember(idx);
 }

  /**
 * Method to remove a specific members from array of members
 * @param elem of Type XMLObjectDefinition
 */
 public void removeMember(XMLObjectDefinition elem) {
  // Removes only the first entry equal to elem. If there is none, the contents are unchanged, but
  // a null array becomes an empty one.
  Vector v = new Vector();
  if (this.members != null) {
   for (int i=0;i<this.members.length;i++) {
    v.addElement(this.members[i]);
   }
  }
  v.remove(elem);
  this.members = new XMLObjectDefinition[0];
  this.members = (XMLObjectDefinition[])v.toArray(this.members);
 }

 /**
 * Method to set a certain members to a specific value
 *
 * @param idx
 * @param elem of Type XMLObjectDefinition
 */
 public void setMember(int idx, XMLObjectDefinition elem) {
  this.members[idx] = elem;
 }

 /**
 * Method to get the number of members
 *
 * @return number of members
 */
 @Override
 public int getNumberMembers() {
  // A null array counts as zero, unlike getMembers, which returns the null.
  return(this.members != null ? this.members.length : 0);
 }


/**
 * Method to get anys
 *
 * @return anys of Type XSany[]
 */
 public XSany[] getAnys() {
  return(this.anys);
 }

/**
 * Method to set anys
 *
 * @param anys of Type XSany[]
 */
 public void setAnys(XSany[] anys) {
  this.anys = anys;
 }

 @Override
 public IXSany[] getIAnys() {
  return getAnys();
 }


/**
 * Method to create a new anys
 *
 * @param idx
 * @return XSany[]
 */
 public XSany[] newAnys(int idx) {
  this.anys = new XSany[idx];
  return this.anys;
 }

/**
 * Method to Append a anys to an array of anys
 *
 * @param elem of Type XSany
 */
 public void addAny(XSany elem) {
  XSany tempArr[] = null;
  if (this.anys == null) {
   tempArr = new XSany[1];
  } else {
   tempArr = new XSany[this.anys.length + 1];
   System.arraycopy(this.anys,0,tempArr,0,this.anys.length);
  }
  this.anys=tempArr;
  this.anys[this.anys.length-1] = elem;
 }

/**
 * Method to get a anys at a specific index
 *
 * @param idx
 * @return XSany
 */
 public XSany getAny(int idx) {
  return this.anys[idx];
 }

 @Override
 public IXSany getIAny(int idx) {
  return getAny(idx);
 }

  /**
 * Method to remove a specific anys from array of anys
 * @param elem of Type XSany
 */
 public void removeAny(XSany elem) {
  Vector v = new Vector();
  if (this.anys != null) {
   for (int i=0;i<this.anys.length;i++) {
    v.addElement(this.anys[i]);
   }
  }
  v.remove(elem);
  this.anys = new XSany[0];
  this.anys = (XSany[])v.toArray(this.anys);
 }

 /**
 * Method to set a certain anys to a specific value
 *
 * @param idx
 * @param elem of Type XSany
 */
 public void setAny(int idx, XSany elem) {
  this.anys[idx] = elem;
 }

 /**
 * Method to get the number of anys
 *
 * @return number of anys
 */
 @Override
 public int getNumberAnys() {
  return(this.anys != null ? this.anys.length : 0);
 }


}

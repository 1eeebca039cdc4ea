package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXScomplexContent;
import com.norlabex.common.bpd.interfaces.IXSextension;
import com.norlabex.common.bpd.interfaces.IXSrestriction;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Complex content of a schema type: a mixed flag plus an optional restriction and an optional
 * extension, on top of annotated-element content.
 */
public class XScomplexContent extends com.norlabex.common.bpd.base.XSannotatedElement implements IXScomplexContent {

/**
 * Suggested no-arg constructor
 */
 public XScomplexContent() {
 }
 
/**
 * Base constructor which takes a given Node and builds an object representation from it.
 *
 * @param root - The xml Node represented by this object instance
 * @param converter - The Converter whose methods to call
 */
 public XScomplexContent(Node root, Converter converter) {
  // Parses the inherited annotated-element content first. This class then reads only its own
  // attribute and children.
  super(root, converter);
  //get attributes of node
  NamedNodeMap attrNodes = root.getAttributes();
  Node attrNode=null;
  //set the attributes
  attrNode = attrNodes.getNamedItem("mixed");
  if(attrNode != null) {
   // Boolean.valueOf is true only for "true" in any case. Any other value, such as "1" or "yes",
   // gives false.
   this.mixed=Boolean.valueOf(attrNode.getNodeValue()).booleanValue();
  }

  //set the elements
  Node node=null;
  for(node=root.getFirstChild();node!=null;node=node.getNextSibling()) {
   String nodeName = node.getNodeName();
   if((!nodeName.endsWith("_loc")) && (nodeName.charAt(0) != '#')) {
    Object obj = getConverted(node);
    if(obj==null) { // not already converted
     obj = converter.elementToObject(nodeName, node);
     putConverted(node, obj);
    }
    if((obj == null) || (!(obj instanceof Definition))) {
     nodeName = "XScomplexContent$" + nodeName;
     if(obj==null) { // not already converted
        obj = converter.elementToNestedObject(this, XScomplexContent.class, nodeName, node);
        putConverted(node, obj);
     }
   }
    // A later restriction or extension child replaces an earlier one. Both fields can end up set,
    // since nothing here excludes the pair.
    if(obj instanceof XSrestriction) {
     this.restriction = (XSrestriction)obj;
    } else if(obj instanceof XSextension) {
     this.extension = (XSextension)obj;
    }
   }
  }
 }

 @Override
 public String getTypeName() {
  return("XScomplexContent");
 }


 @Override
 public void copyFrom(Object frm) {
  // Copies inherited state first. restriction and extension are shared by reference, not cloned.
  super.copyFrom(frm);
  XScomplexContent from = (XScomplexContent)frm;
  this.mixed = from.mixed;
  this.restriction = from.restriction;
  this.extension = from.extension;


 }

 public XScomplexContent cloneShallow() {
  XScomplexContent tmp = new XScomplexContent();
  tmp.copyFrom(this);
  return(tmp);
 }



 @Override
 protected void addAttributes(StringBuffer buf) {
  super.addAttributes(buf);
  addAttribute(buf,"mixed",this.mixed);
 }

 @Override
 protected void addElements(StringBuffer buf, boolean genLocId) {
  // Output order is inherited content, then restriction, then extension, whatever order the source
  // used.
  super.addElements(buf, false);
  addElement(buf,this.restriction);
  addElement(buf,this.extension);
 }


 @Override
 public org.w3c.dom.Node getElementNode(org.w3c.dom.Document context) {
  org.w3c.dom.Element elem = context.createElement("XScomplexContent");
  getElementContents(context, elem);
  return(elem);
 }

 @Override
 protected void getElementContents(org.w3c.dom.Document context, org.w3c.dom.Element element) {
  // Inherited content goes in first. mixed is always written, as "false" when never set.
  super.getElementContents(context, element);
  element.setAttribute("mixed",this.mixed+"");
  if(this.restriction!=null) {
   element.appendChild(this.restriction.getElementNode(context));
  }
  if(this.extension!=null) {
   element.appendChild(this.extension.getElementNode(context));
  }
 }


 @Override
 public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory analyser, String crumb, String objectType) {
  List<IReference> _results=new ArrayList<IReference>();
  _results.addAll(super.findReferences(crit, analyser, crumb, objectType));
  addToResults(crit, analyser, _results, this.restriction, crumb+".restriction", objectType);
  addToResults(crit, analyser, _results, this.extension, crumb+".extension", objectType);
  return _results;
 }

 @Override
 public boolean equals(Object otherObject) {
  // Only the superclass decides equality and hash. mixed, restriction and extension take no part.
  return(super.equals(otherObject));
 }

 @Override
 public int hashCode() {
  return(super.hashCode());
 }





 /**
  * boolean Type mixed optional
  */
  private boolean mixed;

 /**
  * XSrestriction Type restriction optional
  */
  private XSrestriction restriction;

 /**
  * XSextension Type extension optional
  */
  private XSextension extension;



 /**
  * Method to get mixed
  *
  * @return mixed
  */
  @Override
  public boolean getMixed() {
   return this.mixed;
  }


 /**
  * Method to set mixed
  *
  * @param mixed
  */
  public void setMixed(boolean mixed) {
   this.mixed = mixed;
  }


/**
 * Method to get restriction
 *
 * @return restriction of Type XSrestriction
 */
 public XSrestriction getRestriction() {
  return(this.restriction);
 }

/**
 * Method to set restriction
 *
 * @param restriction of Type XSrestriction
 */
 public void setRestriction(XSrestriction restriction) {
  this.restriction = restriction;
 }

 @Override
 public IXSrestriction getIRestriction() {
  return getRestriction();
 }




/**
 * Method to get extension
 *
 * @return extension of Type XSextension
 */
 public XSextension getExtension() {
  return(this.extension);
 }

/**
 * Method to set extension
 *
 * @param extension of Type XSextension
 */
 public void setExtension(XSextension extension) {
  this.extension = extension;
 }

 @Override
 public IXSextension getIExtension() {
  return getExtension();
 }




}

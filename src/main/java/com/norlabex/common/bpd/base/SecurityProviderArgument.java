package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityProviderArgument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The <b>SecurityProviderArgument</b> type definition.
 * @see com.norlabex.common.bpd.interfaces.ISecurityProviderArgument
 */
public class SecurityProviderArgument extends Definition implements ISecurityProviderArgument {
 /**
  * Both fields stay null when their attribute is missing. getElementContents then leaves that
  * attribute out, so the absence survives a DOM round trip.
  */
 private String  name;
 private String  value;

 /**
  * Constructs an empty instance ready for population.
  * Recommend population by parsing.
  */
  public SecurityProviderArgument() {
  }

 /**
  * Constructs an instance from an element node.
  * @param node  a node in the DOMF input tree that describes the object
  * @param converter an object able to convert descendant nodes
  */
  public SecurityProviderArgument(Node node, Converter converter) {
    // Only attributes are read; child nodes of the element are ignored.
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("name");
    if (attribute != null) name = attribute.getNodeValue();
    attribute = attributes.getNamedItem("value");
    if (attribute != null) value = attribute.getNodeValue();
  }
  public String getTypeName() { return "SecurityProviderArgument"; }

 /**
  * Copies the contents of another instance into this instance.
  * Cloning calls this method.
  * @param object an instance of the topic to be copied
  */
  public void copyFrom(Object object) {
    SecurityProviderArgument sourceObject = (SecurityProviderArgument)object;
    // Strings are immutable, so sharing these references leaves copy and source independent.
    name = sourceObject.name;
    value = sourceObject.value;
  }

   public SecurityProviderArgument cloneShallow() 
     {
     SecurityProviderArgument copiedObject = new SecurityProviderArgument();
     copiedObject.copyFrom(this);
     return copiedObject;
  }

   protected void addAttributes(StringBuffer buffer)
   {
    super.addAttributes(buffer);
     addAttribute(buffer,"name",name);
     addAttribute(buffer,"value",value);
   }

   protected void addElements(StringBuffer buffer,boolean localeWritten)
   {
    super.addElements(buffer,false);
  }

  public Node getElementNode(Document document) {
    // The element name must stay equal to getTypeName.
    Element element = document.createElement("SecurityProviderArgument");
    getElementContents(document,element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
  if(name != null) element.setAttribute("name",name + "");
  if(value != null) element.setAttribute("value",value + "");
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
    return _results;
  }

  /**
   * name and value take no part in equality or hashing.
   */
  public boolean equals(Object o) { return super.equals(o); }

  public int hashCode() { return super.hashCode(); }

  public  String getName() { return name; }

   public   void setName( String name) { this.name = name; }

  public  String getValue() { return value; }

   public   void setValue( String value) { this.value = value; }

}

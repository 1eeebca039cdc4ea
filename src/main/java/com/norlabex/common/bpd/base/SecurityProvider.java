/*
 * Models a security provider as an optional classname attribute plus an array of provider
 * arguments. The node constructor reads the attribute, converts element children through the
 * Converter and keeps only SecurityProviderArgument results. That array then feeds text output
 * (addElements), DOM output (getElementContents) and searches (findReferences). The add, remove,
 * new and set methods edit the array, treating null as empty except in the indexed accessors.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityProvider;
import com.norlabex.common.bpd.interfaces.ISecurityProviderArgument;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The <b>SecurityProvider</b> type definition.
 * @see com.norlabex.common.bpd.interfaces.ISecurityProvider
 */
public class SecurityProvider extends Definition implements ISecurityProvider {
 /**
  * Null when the source node had no classname attribute, and in that case getElementContents omits
  * the attribute.
  */
 private String  classname;

  /**
   * Never null after the node constructor; null after the default constructor until it is set,
   * added to or copied.
   */
  private  SecurityProviderArgument[]   securityArguments;

 /**
  * Constructs an empty instance ready for population.
  * Recommend population by parsing.
  */
  public SecurityProvider() {
  }

 /**
  * Constructs an instance from an element node.
  * @param node  a node in the DOMF input tree that describes the object
  * @param converter an object able to convert descendant nodes
  */
  public SecurityProvider(Node node, Converter converter) {
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // Only the attribute named classname is read here; any other attributes on the node are
    // ignored.
    attribute = attributes.getNamedItem("classname");
    if (attribute != null) classname = attribute.getNodeValue();
    Vector securityArgumentsV = new Vector();
  securityArguments = new SecurityProviderArgument[0];
    
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Skips _loc children and DOM nodes whose names start with '#', such as #text.
      if(!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        Object nodeObject = getConverted(childNode);
        if(nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
      putConverted(childNode,nodeObject);
        }
        // A null or non-Definition result qualifies the name as SecurityProvider$ plus the child
        // name, but elementToNestedObject runs only when the result is still null.
        if(nodeObject == null || !(nodeObject instanceof Definition))
        {
         nodeName = "SecurityProvider$" + nodeName;
     if(nodeObject == null) {
         nodeObject = converter.elementToNestedObject(this, SecurityProvider.class, nodeName, childNode);
         putConverted(childNode,nodeObject);
       }
        }
    // Only provider arguments are kept, in document order; other children are still converted and
    // recorded, but they are dropped here.
    if (nodeObject instanceof SecurityProviderArgument) securityArgumentsV.addElement(nodeObject);
      }
    }
  // With no argument children, toArray returns the zero-length hint array, so the field ends up
  // empty rather than null.
  securityArguments = (SecurityProviderArgument[])securityArgumentsV.toArray(securityArguments);
}
  public String getTypeName() { return "SecurityProvider"; }

 /**
  * Copies the contents of another instance into this instance.
  * Cloning calls this method.
  * @param object an instance of the topic to be copied
  */
  public void copyFrom(Object object) {
    // Only these two fields are copied, and the arguments array is shared with the source, so an
    // indexed set on either object shows in both.
    SecurityProvider sourceObject = (SecurityProvider)object;
    classname = sourceObject.classname;
    securityArguments = sourceObject.securityArguments;
  }

   public SecurityProvider cloneShallow() 
     {
     SecurityProvider copiedObject = new SecurityProvider();
     copiedObject.copyFrom(this);
     return copiedObject;
  }

   protected void addAttributes(StringBuffer buffer)
   {
    super.addAttributes(buffer);
     addAttribute(buffer,"classname",classname);
   }

   protected void addElements(StringBuffer buffer,boolean localeWritten)
   {
    super.addElements(buffer,false);
    addArrayOfElements(buffer,securityArguments);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("SecurityProvider");
    getElementContents(document,element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
  // Only this class's attribute and argument children are written, with no superclass call; a null
  // classname or array is skipped, but each argument must be non-null.
  if(classname != null) element.setAttribute("classname",classname + "");
  if(securityArguments != null)
    { for(int i = 0 ; i < securityArguments.length ; i++)
    {
      element.appendChild(securityArguments[i].getElementNode(document));
    }}
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
  // A null array adds nothing. For example, location "p" gives "p.securityArguments" for every
  // argument, with no index.
  for(int i=0; securityArguments != null && i<securityArguments.length; i++)
  {
    addToResults(criterion,analyserFactory,_results,securityArguments[i],location+".securityArguments",objectType);
  }
    return _results;
  }

  public boolean equals(Object o) { return super.equals(o); }

  public int hashCode() { return super.hashCode(); }

  public  String getClassname() { return classname; }

  public   void setClassname( String classname) { this.classname = classname; }

  public  SecurityProviderArgument[] getSecurityArguments() { return securityArguments; }

   public   void setSecurityArguments( SecurityProviderArgument[] securityArguments) { 
     this.securityArguments = securityArguments; 
  }
  public  ISecurityProviderArgument[] getISecurityArguments() { return (ISecurityProviderArgument[])getSecurityArguments(); }

   /**
    * Replaces the arguments with n null slots; a negative n throws NegativeArraySizeException.
    */
   public   SecurityProviderArgument[] newSecurityArguments(int n) {
    securityArguments = new SecurityProviderArgument[n];
    return securityArguments;
  }

   /**
    * Each add copies into an array one slot longer: 3 arguments become 4, with the new one at
    * index 3; a null array starts at length 1.
    */
   public   void addSecurityArgument( SecurityProviderArgument securityArgument ) {
    SecurityProviderArgument[] newArray;
    if(securityArguments == null)
     newArray = new SecurityProviderArgument[1];
   else {
   newArray = new SecurityProviderArgument[securityArguments.length+1];
     System.arraycopy(securityArguments, 0, newArray, 0, securityArguments.length);}

   securityArguments = newArray;
   securityArguments[securityArguments.length-1] = securityArgument; }

   public  SecurityProviderArgument getSecurityArgument(int n) {return securityArguments[n]; }

   public  ISecurityProviderArgument getISecurityArgument(int n) {return (ISecurityProviderArgument)getSecurityArgument(n); }

   /**
    * Only the first entry equal to the argument is removed, so [x, y, x] minus x gives [y, x]; the
    * field always ends up as a new, non-null array.
    */
   public   void removeSecurityArgument( SecurityProviderArgument securityArgument ) { 
    Vector securityArgumentsV = new Vector();
    if(securityArguments != null)
    {
     for(int i = 0 ; i < securityArguments.length ; i++) 
       { securityArgumentsV.addElement(securityArguments[i]); }
   }
      securityArgumentsV.remove(securityArgument);
    securityArguments = new SecurityProviderArgument[0];
    securityArguments = (SecurityProviderArgument[])securityArgumentsV.toArray(securityArguments); 
  }

   public  void setSecurityArgument(int n, SecurityProviderArgument securityArgument) {securityArguments[n] = securityArgument; }

   /**
    * A null array counts as zero.
    */
   public  int getNumberSecurityArguments() { return securityArguments != null ? securityArguments.length : 0; }

}

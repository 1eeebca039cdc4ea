/*
 * Holds a deployment descriptor's security constraint mappings and assignments as two arrays. The
 * node constructor converts each element child through the Converter and sorts the results into
 * the arrays by runtime type. Those arrays then drive text output (addElements), DOM output
 * (getElementNode) and reference searches (findReferences). The add, remove, new and set methods
 * edit the arrays, and most of them treat a null array as empty. The indexed get and set methods
 * need a non-null array and an index in range.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityConstraintAssignment;
import com.norlabex.common.bpd.interfaces.ISecurityConstraintMapping;
import com.norlabex.common.bpd.interfaces.ISecurityConstraintsDeploymentDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The <b>SecurityConstraintsDeploymentDescriptor</b> type definition.
 * @see com.norlabex.common.bpd.interfaces.ISecurityConstraintsDeploymentDescriptor
 */
public class SecurityConstraintsDeploymentDescriptor extends TypeDefinition implements ISecurityConstraintsDeploymentDescriptor {

  /**
   * Null after the default constructor until set, added to or copied; after the node constructor
   * it is never null, since an empty result still yields a zero-length array.
   */
  private  SecurityConstraintMapping[]   securityConstraintMappings;
  private  SecurityConstraintAssignment[]   securityConstraintAssignments;

 /**
  * Constructs an empty instance ready for population.
  * Recommend population by parsing.
  */
  public SecurityConstraintsDeploymentDescriptor() {
  }

 /**
  * Constructs an instance from an element node.
  * @param node  a node in the DOMF input tree that describes the object
  * @param converter an object able to convert descendant nodes
  */
  public SecurityConstraintsDeploymentDescriptor(Node node, Converter converter) {
    super(node, converter);
    Vector securityConstraintMappingsV = new Vector();
  // These zero-length arrays are the type hints for toArray at the end, and also the result when
  // no child of that kind is found.
  securityConstraintMappings = new SecurityConstraintMapping[0];
    Vector securityConstraintAssignmentsV = new Vector();
  securityConstraintAssignments = new SecurityConstraintAssignment[0];
    
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Children whose names end in _loc are skipped, as are DOM nodes such as #text and #comment,
      // whose names start with '#'.
      if(!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
        // A node that already has a recorded result (getConverted non-null) is reused, so the
        // converter runs only for nodes with none, and putConverted records each new result
        // against its node.
        Object nodeObject = getConverted(childNode);
        if(nodeObject == null) {
          nodeObject = converter.elementToObject(nodeName, childNode);
      putConverted(childNode,nodeObject);
        }
        // A null or non-Definition result qualifies the name, so a child named X becomes
        // SecurityConstraintsDeploymentDescriptor$X, but elementToNestedObject is only tried when
        // the result is still null.
        if(nodeObject == null || !(nodeObject instanceof Definition))
        {
         nodeName = "SecurityConstraintsDeploymentDescriptor$" + nodeName;
     if(nodeObject == null) {
         nodeObject = converter.elementToNestedObject(this, SecurityConstraintsDeploymentDescriptor.class, nodeName, childNode);
         putConverted(childNode,nodeObject);
       }
        }
    // Sorting is by runtime type; anything of neither kind, null included, is dropped, and
    // document order is kept within each kind.
    if (nodeObject instanceof SecurityConstraintMapping) securityConstraintMappingsV.addElement(nodeObject);
    else if (nodeObject instanceof SecurityConstraintAssignment) securityConstraintAssignmentsV.addElement(nodeObject);
      }
    }
  // For example, children mapping, assignment, mapping give a mappings array of length 2 and an
  // assignments array of length 1; with no mappings, toArray returns the zero-length hint array
  // itself.
  securityConstraintMappings = (SecurityConstraintMapping[])securityConstraintMappingsV.toArray(securityConstraintMappings);
  securityConstraintAssignments = (SecurityConstraintAssignment[])securityConstraintAssignmentsV.toArray(securityConstraintAssignments);
}
  public String getTypeName() { return "SecurityConstraintsDeploymentDescriptor"; }

 /**
  * Copies the contents of another instance into this instance.
  * Cloning calls this method.
  * @param object an instance of the topic to be copied
  */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    SecurityConstraintsDeploymentDescriptor sourceObject = (SecurityConstraintsDeploymentDescriptor)object;
    // The array references are shared, not copied: an indexed set on either object shows in both,
    // while add and remove give one object a new array and leave the other's unchanged.
    securityConstraintMappings = sourceObject.securityConstraintMappings;
    securityConstraintAssignments = sourceObject.securityConstraintAssignments;
  }

   public SecurityConstraintsDeploymentDescriptor cloneShallow() 
     {
     // The default constructor leaves both arrays null, so the copy ends up with exactly the
     // source's references, null included.
     SecurityConstraintsDeploymentDescriptor copiedObject = new SecurityConstraintsDeploymentDescriptor();
     copiedObject.copyFrom(this);
     return copiedObject;
  }

   protected void addAttributes(StringBuffer buffer)
   {
    super.addAttributes(buffer);
   }

   protected void addElements(StringBuffer buffer,boolean localeWritten)
   {
    // The localeWritten argument is not passed on, so the superclass always receives false; all
    // mappings are written before any assignment.
    super.addElements(buffer,false);
    addArrayOfElements(buffer,securityConstraintMappings);
    addArrayOfElements(buffer,securityConstraintAssignments);
  }

  public Node getElementNode(Document document) {
    Element element = document.createElement("SecurityConstraintsDeploymentDescriptor");
    getElementContents(document,element);
    return element;
  }

  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document,element);
  // Mappings are appended before assignments, so interleaved input children come back grouped by
  // kind; a null array adds nothing, but each element must be non-null because getElementNode is
  // called on it.
  if(securityConstraintMappings != null)
    { for(int i = 0 ; i < securityConstraintMappings.length ; i++)
    {
      element.appendChild(securityConstraintMappings[i].getElementNode(document));
    }}
  if(securityConstraintAssignments != null)
    { for(int i = 0 ; i < securityConstraintAssignments.length ; i++)
    {
      element.appendChild(securityConstraintAssignments[i].getElementNode(document));
    }}
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    // Superclass results come first, followed by one addToResults call per mapping and per
    // assignment; for location "d", every mapping gets "d.securityConstraintMappings", with no
    // index.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
  // A null array counts as empty here, as in the add and count methods.
  for(int i=0; securityConstraintMappings != null && i<securityConstraintMappings.length; i++)
  {
    addToResults(criterion,analyserFactory,_results,securityConstraintMappings[i],location+".securityConstraintMappings",objectType);
  }
  for(int i=0; securityConstraintAssignments != null && i<securityConstraintAssignments.length; i++)
  {
    addToResults(criterion,analyserFactory,_results,securityConstraintAssignments[i],location+".securityConstraintAssignments",objectType);
  }
    return _results;
  }

  /**
   * Equality and hashing are inherited, so neither array plays any part in them.
   */
  public boolean equals(Object o) { return super.equals(o); }

  public int hashCode() { return super.hashCode(); }

  public  SecurityConstraintMapping[] getSecurityConstraintMappings() { return securityConstraintMappings; }

   public   void setSecurityConstraintMappings( SecurityConstraintMapping[] securityConstraintMappings) { 
     this.securityConstraintMappings = securityConstraintMappings; 
  }
  public  ISecurityConstraintMapping[] getISecurityConstraintMappings() { return (ISecurityConstraintMapping[])getSecurityConstraintMappings(); }

   /**
    * Replaces the mappings with n null slots to be filled through setSecurityConstraintMapping; a
    * negative n throws NegativeArraySizeException.
    */
   public   SecurityConstraintMapping[] newSecurityConstraintMappings(int n) {
    securityConstraintMappings = new SecurityConstraintMapping[n];
    return securityConstraintMappings;
  }

   /**
    * Each add copies into an array one slot longer: with 2 mappings, a length-3 array is built,
    * entries 0 and 1 are copied and the new one goes to index 2; a null array becomes length 1.
    * Null and duplicate entries are accepted.
    */
   public   void addSecurityConstraintMapping( SecurityConstraintMapping securityConstraintMapping ) {
    SecurityConstraintMapping[] newArray;
    if(securityConstraintMappings == null)
     newArray = new SecurityConstraintMapping[1];
   else {
   newArray = new SecurityConstraintMapping[securityConstraintMappings.length+1];
     System.arraycopy(securityConstraintMappings, 0, newArray, 0, securityConstraintMappings.length);}

   securityConstraintMappings = newArray;
   securityConstraintMappings[securityConstraintMappings.length-1] = securityConstraintMapping; }

   /**
    * Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException when
    * the array is null.
    */
   public  SecurityConstraintMapping getSecurityConstraintMapping(int n) {return securityConstraintMappings[n]; }

   public  ISecurityConstraintMapping getISecurityConstraintMapping(int n) {return (ISecurityConstraintMapping)getSecurityConstraintMapping(n); }

   /**
    * Vector.remove(Object) drops only the first entry equal to the argument, so [a, b, a] minus a
    * gives [b, a]; an absent argument keeps the contents, and a null array becomes zero-length.
    */
   public   void removeSecurityConstraintMapping( SecurityConstraintMapping securityConstraintMapping ) { 
    Vector securityConstraintMappingsV = new Vector();
    if(securityConstraintMappings != null)
    {
     for(int i = 0 ; i < securityConstraintMappings.length ; i++) 
       { securityConstraintMappingsV.addElement(securityConstraintMappings[i]); }
   }
      securityConstraintMappingsV.remove(securityConstraintMapping);
    securityConstraintMappings = new SecurityConstraintMapping[0];
    securityConstraintMappings = (SecurityConstraintMapping[])securityConstraintMappingsV.toArray(securityConstraintMappings); 
  }

   public  void setSecurityConstraintMapping(int n, SecurityConstraintMapping securityConstraintMapping) {securityConstraintMappings[n] = securityConstraintMapping; }

   public  int getNumberSecurityConstraintMappings() { return securityConstraintMappings != null ? securityConstraintMappings.length : 0; }

  public  SecurityConstraintAssignment[] getSecurityConstraintAssignments() { return securityConstraintAssignments; }

   public   void setSecurityConstraintAssignments( SecurityConstraintAssignment[] securityConstraintAssignments) { 
     this.securityConstraintAssignments = securityConstraintAssignments; 
  }
  public  ISecurityConstraintAssignment[] getISecurityConstraintAssignments() { return (ISecurityConstraintAssignment[])getSecurityConstraintAssignments(); }

   public   SecurityConstraintAssignment[] newSecurityConstraintAssignments(int n) {
    securityConstraintAssignments = new SecurityConstraintAssignment[n];
    return securityConstraintAssignments;
  }

   public   void addSecurityConstraintAssignment( SecurityConstraintAssignment securityConstraintAssignment ) {
    SecurityConstraintAssignment[] newArray;
    if(securityConstraintAssignments == null)
     newArray = new SecurityConstraintAssignment[1];
   else {
   newArray = new SecurityConstraintAssignment[securityConstraintAssignments.length+1];
     System.arraycopy(securityConstraintAssignments, 0, newArray, 0, securityConstraintAssignments.length);}

   securityConstraintAssignments = newArray;
   securityConstraintAssignments[securityConstraintAssignments.length-1] = securityConstraintAssignment; }

   public  SecurityConstraintAssignment getSecurityConstraintAssignment(int n) {return securityConstraintAssignments[n]; }

   public  ISecurityConstraintAssignment getISecurityConstraintAssignment(int n) {return (ISecurityConstraintAssignment)getSecurityConstraintAssignment(n); }

   /**
    * Uses the same first-match removal as for mappings; the field always ends up as a new array,
    * zero-length when nothing remains.
    */
   public   void removeSecurityConstraintAssignment( SecurityConstraintAssignment securityConstraintAssignment ) { 
    Vector securityConstraintAssignmentsV = new Vector();
    if(securityConstraintAssignments != null)
    {
     for(int i = 0 ; i < securityConstraintAssignments.length ; i++) 
       { securityConstraintAssignmentsV.addElement(securityConstraintAssignments[i]); }
   }
      securityConstraintAssignmentsV.remove(securityConstraintAssignment);
    securityConstraintAssignments = new SecurityConstraintAssignment[0];
    securityConstraintAssignments = (SecurityConstraintAssignment[])securityConstraintAssignmentsV.toArray(securityConstraintAssignments); 
  }

   public  void setSecurityConstraintAssignment(int n, SecurityConstraintAssignment securityConstraintAssignment) {securityConstraintAssignments[n] = securityConstraintAssignment; }

   public  int getNumberSecurityConstraintAssignments() { return securityConstraintAssignments != null ? securityConstraintAssignments.length : 0; }

}

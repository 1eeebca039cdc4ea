package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityConstraint;
import com.norlabex.common.bpd.interfaces.ISecurityConstraintAssignment;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Pairs a processDefinitionAddress attribute with at most one SecurityConstraint child element.
 * Both are read in the Node constructor and written back on serialisation.
 */
public class SecurityConstraintAssignment extends ObjectModelElement implements ISecurityConstraintAssignment  {

    /** SecurityConstraintAssignmentOO 

         Class constructor for deserialization.
       */
    public SecurityConstraintAssignment() {
    }

    /** SecurityConstraintAssignmentOO 
         generated constructor
       */
    public SecurityConstraintAssignment(Node node, Converter converter) {

       super(node, converter);

         NamedNodeMap attributes = node.getAttributes();

         Node attribute = null;

         attribute = attributes.getNamedItem("processDefinitionAddress");
         if (attribute != null) this.processDefinitionAddress = attribute.getNodeValue();

            Node child = node.getFirstChild();
            while (child != null) {
                String childName = child.getNodeName();
                // charAt(0) requires a non-empty node name. Names starting with '#' are DOM text,
                // comment and CDATA nodes, which hold no element to convert.
                if (childName.endsWith("_loc")||childName.charAt(0) == '#'){
                 // locale and '#' nodes are skipped
                } else {
                 // A node already converted is looked up and reused instead of being converted a
                 // second time.
                 Object obj=getConverted(child);
                 if (obj==null){
                  obj=converter.elementToObject(childName, child);
                  putConverted(child, obj);
                 }
                 // If the plain name gives no Definition, the name is prefixed as a nested class
                 // of this class. For example, Foo becomes SecurityConstraintAssignment$Foo.
                 if (obj==null || !(obj instanceof Definition)){
                  childName = "SecurityConstraintAssignment$" + childName;
                  if (obj==null){
                   obj = converter.elementToNestedObject(this, SecurityConstraintAssignment.class, childName, child);
                   putConverted(child, obj);
                  }
                 }
            // Objects of any other type are dropped. If several SecurityConstraint children
            // appear, the last one is kept.
            if (obj instanceof SecurityConstraint) {
                securityConstraint = (SecurityConstraint)obj;
            }
                }
                child = child.getNextSibling();
            }
    }


    /** SecurityConstraintAssignmentOO 
       string representation
       @return the type name of this element
       */
    public String getTypeName() {
        return "SecurityConstraintAssignment";
    }

    /** SecurityConstraintAssignmentOO 
        Copy the attributes and elements (member variables) from the instance sourceObject
        to the the corresponding member variables of this instance. Only one level is copied
        i.e. the elements of sourceObject are NOT deep-copied, i.e. they are shared with sourceObject.
       */
    public void copyFrom(Object sourceObject1) {

        super.copyFrom(sourceObject1);

        // Throws ClassCastException if sourceObject1 is not a SecurityConstraintAssignment.
        SecurityConstraintAssignment sourceObject = (SecurityConstraintAssignment)sourceObject1;

        processDefinitionAddress = sourceObject.processDefinitionAddress;
        // The constraint object is shared with the source, not copied.
        securityConstraint = sourceObject.securityConstraint;
    }

    /** SecurityConstraintAssignmentOO 
        Make a shallow copy of this instance object, i.e. the elements of the new instance
        are copies of those elements in this instance; however those elements share, or point
        to the same objects as those in this instance.
        @return a shallow copy of this instance object
      */
    public SecurityConstraintAssignment cloneShallow() {
    SecurityConstraintAssignment clonedObject = new SecurityConstraintAssignment();
    clonedObject.copyFrom(this);
        return clonedObject;
    }

    /** SecurityConstraintAssignmentOO 
        Append the XML attributes for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addAttributes(StringBuffer sb) {

        super.addAttributes(sb);
        addAttribute(sb, "processDefinitionAddress", processDefinitionAddress);
    }

    /** SecurityConstraintAssignmentOO 
        Append the XML elements for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addElements(StringBuffer sb, boolean includeLoc) {

        super.addElements(sb, false);
        // The superclass's elements are written before the constraint element.
        addElement(sb, securityConstraint);
    }

    /**
     * SecurityConstraintAssignmentOO 
     * This function returns an element node containing those elements related to this object.
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("SecurityConstraintAssignment");
        getElementContents(doc,element);
        return element;
    }

    /**
     * SecurityConstraintAssignmentOO 
     * Set the attributes and child elements of this object on the given DOM element.
     * @param element the DOM element to add any child element to. 
     */
    protected void getElementContents(Document doc, Element element) {

        super.getElementContents(doc,element);
        // A null address or constraint is left off the element rather than written.
        if (processDefinitionAddress != null) element.setAttribute("processDefinitionAddress", processDefinitionAddress + "");
        if (securityConstraint != null) {
                element.appendChild(securityConstraint.getElementNode(doc));
        }
    }


     /**
      * ISecurityConstraintAssignmentOO 
      * This function returns a list of references contained within the object that meet the search criterion.
      * 
      * @param criterion 
      *     the search criterion to match against.  
      * @param analyserFactory
      *     provides access to analysers for <code>String</code><code>s</code> contain in this object; by
      *     calling {@link com.norlabex.common.bpd.base.analysers.IAnalyserFactory#getAnalyser(String)}.
      * @param location
      *     a <code>.</code> separated name of the location of this object.
      * @param objectType
      *     the unique type name of the object in which this object is contained.
      * @return a list of reference objects that meet the specified search criterion.  An empty list will be returned 
      *     if no matches are found.
      * @see    com.norlabex.common.bpd.base.analysers.IReference
      * @see    com.norlabex.common.bpd.base.analysers.ISearchCriterion
      * @see    com.norlabex.common.bpd.base.analysers.IAnalyserFactory
      */
    public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        // References inside the constraint are reported one level deeper. For example, a location
        // of a.b becomes a.b.securityConstraint.
        addToResults(criterion, analyserFactory, _results, securityConstraint, location + ".securityConstraint", objectType );
        return _results;
    }

    public boolean equals(Object object) {
        // equals and hashCode both delegate to the superclass, so processDefinitionAddress and
        // securityConstraint take no part in either.
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }
     private String processDefinitionAddress ;

    /** SecurityConstraintAssignmentOO 
        @return the processDefinitionAddress value
      */
    public String getProcessDefinitionAddress() {
        return processDefinitionAddress;
    }

    /** SecurityConstraintAssignmentOO 

        @param l to be assigned, must be within the domain of <code>String</code>
      */
    public void setProcessDefinitionAddress(String l) {
        this.processDefinitionAddress = l;
    }
     private SecurityConstraint securityConstraint ;

    /** SecurityConstraintAssignmentOO 
        @return the securityConstraint element
      */
    public SecurityConstraint getSecurityConstraint() {
        return securityConstraint;
    }

    /** SecurityConstraintAssignmentOO 

        @param l to be assigned, must be within the domain of <code>SecurityConstraint</code>
      */
    public void setSecurityConstraint(SecurityConstraint l) {
        this.securityConstraint = l;
    }
    public ISecurityConstraint getISecurityConstraint(){
        return getSecurityConstraint();
    }

}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.ISecurityConstraintMapping;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Maps a logicalConstraint name to an actualConstraint name. Both are plain strings held as XML
 * attributes.
 */
public class SecurityConstraintMapping extends Definition implements ISecurityConstraintMapping  {

    /** SecurityConstraintMappingOO 

         Class constructor for deserialization.
       */
    public SecurityConstraintMapping() {
    }

    /** SecurityConstraintMappingOO 
         generated constructor
       */
    public SecurityConstraintMapping(Node node, Converter converter) {


         // If an attribute is absent, its field stays null.
         NamedNodeMap attributes = node.getAttributes();

         Node attribute = null;

         attribute = attributes.getNamedItem("logicalConstraint");
         if (attribute != null) this.logicalConstraint = attribute.getNodeValue();

         attribute = attributes.getNamedItem("actualConstraint");
         if (attribute != null) this.actualConstraint = attribute.getNodeValue();
    }


    /** SecurityConstraintMappingOO 
       string representation
       @return the type name of this element
       */
    public String getTypeName() {
        return "SecurityConstraintMapping";
    }

    /** SecurityConstraintMappingOO 
        Copy the attributes (member variables) from the instance sourceObject
        to the the corresponding member variables of this instance.
       */
    public void copyFrom(Object sourceObject1) {


        // Throws ClassCastException if sourceObject1 is not a SecurityConstraintMapping. Only the
        // two strings are copied.
        SecurityConstraintMapping sourceObject = (SecurityConstraintMapping)sourceObject1;

    logicalConstraint = sourceObject.logicalConstraint;
    actualConstraint = sourceObject.actualConstraint;
    }

    /** SecurityConstraintMappingOO 
        Make a shallow copy of this instance object, i.e. the elements of the new instance
        are copies of those elements in this instance; however those elements share, or point
        to the same objects as those in this instance.
        @return a shallow copy of this instance object
      */
    public SecurityConstraintMapping cloneShallow() {
    SecurityConstraintMapping clonedObject = new SecurityConstraintMapping();
    clonedObject.copyFrom(this);
        return clonedObject;
    }

    /** SecurityConstraintMappingOO 
        Append the XML attributes for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addAttributes(StringBuffer sb) {

        super.addAttributes(sb);
        // These attribute names must match the ones the Node constructor reads, or values are lost
        // on a round trip.
        addAttribute(sb, "logicalConstraint", logicalConstraint);
        addAttribute(sb, "actualConstraint", actualConstraint);
    }

    /** SecurityConstraintMappingOO 
        Append the XML elements for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addElements(StringBuffer sb, boolean includeLoc) {

        // includeLoc is ignored and false is always passed up.
        super.addElements(sb, false);
    }

    /**
     * SecurityConstraintMappingOO 
     * This function returns an element node containing those elements related to this object.
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("SecurityConstraintMapping");
        getElementContents(doc,element);
        return element;
    }

    /**
     * SecurityConstraintMappingOO 
     * Set the attributes of this object on the given DOM element.
     * @param element the DOM element to add any child element to. 
     */
    protected void getElementContents(Document doc, Element element) {

        // Null fields are left off the element, so they read back as null.
        if (logicalConstraint != null) element.setAttribute("logicalConstraint", logicalConstraint + "");
        if (actualConstraint != null) element.setAttribute("actualConstraint", actualConstraint + "");
    }


     /**
      * ISecurityConstraintMappingOO 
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
        // Only logicalConstraint is searched, using the DotPathString analyser. The ISetter lets a
        // match rewrite the value in place through setLogicalConstraint. actualConstraint is never
        // examined here.
        _results.addAll(criterion.findReferences(analyserFactory.getAnalyser("DotPathString"), getLogicalConstraint(), new ISetter(){
        public void set(String sNewValue){
             setLogicalConstraint(sNewValue);
        }
        }, location, objectType, ""));
        return _results;
    }

    public boolean equals(Object object) {
        // equals and hashCode both delegate to the superclass, so the two constraint strings take
        // no part in either.
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }
    private String logicalConstraint = null;

    /** SecurityConstraintMappingOO 
        @return the logicalConstraint value
      */
    public String getLogicalConstraint() {
        return logicalConstraint;
    }

    /** SecurityConstraintMappingOO 

        @param l to be assigned, must be within the domain of <code>String</code>
      */
    public void setLogicalConstraint(String l) {
        this.logicalConstraint = l;
    }
    private String actualConstraint = null;

    /** SecurityConstraintMappingOO 
        @return the actualConstraint value
      */
    public String getActualConstraint() {
        return actualConstraint;
    }

    /** SecurityConstraintMappingOO 

        @param l to be assigned, must be within the domain of <code>String</code>
      */
    public void setActualConstraint(String l) {
        this.actualConstraint = l;
    }

}

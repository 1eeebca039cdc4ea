package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityConstraint;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Declares no fields of its own. Its type name and element name are all that set it apart from
 * other Definition subclasses.
 */
public class SecurityConstraint extends Definition implements ISecurityConstraint  {

    /** SecurityConstraintOO 

         Class constructor for deserialization.
       */
    public SecurityConstraint() {
    }

    /** SecurityConstraintOO 
         generated constructor; the node is not read.
       */
    public SecurityConstraint(Node node, Converter converter) {
    }


    /** SecurityConstraintOO 
       string representation
       @return the type name of this element
       */
    public String getTypeName() {
        return "SecurityConstraint";
    }

    /** SecurityConstraintOO 
        Copy from the instance sourceObject; this class has no member variables to copy.
       */
    public void copyFrom(Object sourceObject1) {
    }

    /** SecurityConstraintOO 
        Make a shallow copy of this instance object, i.e. the elements of the new instance
        are copies of those elements in this instance; however those elements share, or point
        to the same objects as those in this instance.
        @return a shallow copy of this instance object
      */
    public SecurityConstraint cloneShallow() {
    // copyFrom is empty, so nothing is taken from this instance. The clone is just a
    // default-constructed SecurityConstraint.
    SecurityConstraint clonedObject = new SecurityConstraint();
    clonedObject.copyFrom(this);
        return clonedObject;
    }

    /** SecurityConstraintOO 
        Append the XML attributes for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addAttributes(StringBuffer sb) {

        super.addAttributes(sb);
    }

    /** SecurityConstraintOO 
        Append the XML elements for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addElements(StringBuffer sb, boolean includeLoc) {

        // includeLoc is ignored and false is always passed up.
        super.addElements(sb, false);
    }

    /**
     * SecurityConstraintOO 
     * This function returns an element node containing those elements related to this object.
     */
    public Node getElementNode(Document doc) {
        // getElementContents adds nothing, so the element is produced with no attributes or
        // children.
        Element element = doc.createElement("SecurityConstraint");
        getElementContents(doc,element);
        return element;
    }

    /**
     * SecurityConstraintOO 
     * Adds nothing to the element.
     * @param element the DOM element to add any child element to. 
     */
    protected void getElementContents(Document doc, Element element) {
    }


     /**
      * ISecurityConstraintOO 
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
        // Adds no references of its own. Callers get a new list, separate from the one super
        // returned.
        List<IReference> _results = new ArrayList<IReference>();
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }

    public boolean equals(Object object) {
        // equals and hashCode both delegate to the superclass, keeping the two consistent.
        return super.equals(object);
    }

    public int hashCode() {
        return super.hashCode();
    }
}

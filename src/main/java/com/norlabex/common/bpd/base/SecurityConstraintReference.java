package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISecurityConstraint;
import com.norlabex.common.bpd.interfaces.ISecurityConstraintReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Abstract reference whose target must be a SecurityConstraint. canReference and
 * getReferenceableType give TypeDefinitionReference that restriction.
 */
public abstract class SecurityConstraintReference extends TypeDefinitionReference implements ISecurityConstraintReference  {

    /** SecurityConstraintReferenceOO 

         Class constructor for deserialization.
       */
    public SecurityConstraintReference() {
    }

    /** SecurityConstraintReferenceOO 
         generated constructor
       */
    public SecurityConstraintReference(Node node, Converter converter) {

       super(node, converter);
    }


    /** SecurityConstraintReferenceOO 
       string representation
       @return the type name of this element
       */
    public String getTypeName() {
        return "SecurityConstraintReference";
    }

    /** SecurityConstraintReferenceOO 
        Copy the attributes and elements (member variables) from the instance sourceObject
        to the the corresponding member variables of this instance. Only one level is copied
        i.e. the elements of sourceObject are NOT deep-copied, i.e. they are shared with sourceObject.
       */
    public void copyFrom(Object sourceObject1) {

        super.copyFrom(sourceObject1);
    }

    /** SecurityConstraintReferenceOO 
        Append the XML attributes for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addAttributes(StringBuffer sb) {

        super.addAttributes(sb);
    }

    /** SecurityConstraintReferenceOO 
        Append the XML elements for this object to the string buffer supplied as an argument.
        @param sb The string buffer to append XML to.
      */
    protected void addElements(StringBuffer sb, boolean includeLoc) {

        // includeLoc is ignored and false is always passed up.
        super.addElements(sb, false);
    }

    /**
     * SecurityConstraintReferenceOO 
     * This function returns an element node containing those elements related to this object.
     */
    public Node getElementNode(Document doc) {
        Element element = doc.createElement("SecurityConstraintReference");
        getElementContents(doc,element);
        return element;
    }

    /**
     * SecurityConstraintReferenceOO 
     * Set the contents of this object on the given DOM element.
     * @param element the DOM element to add any child element to. 
     */
    protected void getElementContents(Document doc, Element element) {

        super.getElementContents(doc,element);
    }


     /**
      * ISecurityConstraintReferenceOO 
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
        // Adds no references of its own. Callers get a new list, separate from the one super
        // returned.
        _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
        return _results;
    }
    public final SecurityConstraint getSecurityConstraint(){
        // Throws ClassCastException if the referenced object is not a SecurityConstraint. The
        // method is final, so subclasses cannot change the returned type.
        return (SecurityConstraint)getObject();
    }
    public ISecurityConstraint getISecurityConstraint(){
        return getSecurityConstraint();
    }
    public boolean canReference(Object o) {
        // Returns false for null, since null is not an instance of any class.
        return o instanceof SecurityConstraint;
    }
    public String getReferenceableType() {
        // Must equal SecurityConstraint.getTypeName(), the type this reference accepts.
        return "SecurityConstraint";
    }

}

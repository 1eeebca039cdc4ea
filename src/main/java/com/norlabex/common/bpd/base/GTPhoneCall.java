package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPhoneCall;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Representation of the subclassed component type baseobjects$GTPhoneCall.
 */
public class GTPhoneCall extends GTMediaSession implements IGTPhoneCall {
  
  /**
   * Usual constructor, used to create a new instance.
   */
  public GTPhoneCall() { }
  
  /**
   * Used to create an instance representing the objectis depicted in an XML 
   * file.
   * 
   * @param nde
   *          the XML node as defined by the org.w3c.dom package
   * @param m
   *          the representation of the converter in charge of the 
   *          translation
   */
  public GTPhoneCall(Node nde, Converter m) {
    // The node is parsed entirely by GTMediaSession. This class adds no state of its own.
    super(nde, m);
  }
  
  /**
   * Getter of the interface attribute.
   * 
   * @return the type name
   * @see ObjectDefinition#getTypeName
   */
  public String getTypeName() {
    // Returns the same constant as getESClassname, so the instance name and the static name always
    // agree.
    return esClassname;
  }
  
  /**
   * Method used to implement the flyweight pattern used for cloning.
   * 
   * @param objOther
   *          the prototype object to be cloned
   * @see Object#clone
   */
  public void copyFrom(Object objOther) {
    super.copyFrom(objOther);
  }
  
  /**
   * Creates a copy of the current instance.
   * 
   * @return a copy of this instance
   */
  public GTPhoneCall cloneShallow() {
    // The copy is built with the no-arg constructor and then filled by the copyFrom chain. It
    // holds only what the superclasses copy.
    GTPhoneCall copy = new GTPhoneCall();
    copy.copyFrom(this);
    return copy;
  }
  
  /**
   * Getter for the node attributes.
   * 
   * @param buffer
   *          the stringbuffer to add attributes content too
   * @see GreatTeamXMLHandler#toNode
   */
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }
  
  /**
   * Getter of the element.
   * 
   * @param buffer
   *          the StringBuffer to which the elements will be appended
   * @param localeWritten
   *          not used; false is always passed on to the superclass.
   * @see ObjectDefinition#getElementContents
   * @see GreatTeamXMLHandler#toNode
   * @see GreatTeamXMLHandler#toNodeForUpload
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
  }
  
  public Node getElementNode(Document doc) {
    // The tag name matches esClassname. The cast below holds because Document.createElement
    // returns an Element.
    Node tmp = doc.createElement("GTPhoneCall");
    getElementContents(doc, ((Element)tmp));
    return tmp;
  }
  
  protected void getElementContents(Document doc, Element nde) {
    super.getElementContents(doc, nde);
  }
  
  /**
   * Finds all references to the target object in this definition object.
   * 
   * @param objCrit
   *          the search criterion to be matched
   * @param objFactory
   *          the analyser factory creating analyser objectson demand as
   *          appropriate for each object being analysed.
   * @param location
   *          the component root name.
   * @param objectType
   *          the object type passed on to the search.
   * @return the list of references to the target object found
   */
  public List<IReference> findReferences(ISearchCriterion objCrit, IAnalyserFactory objFactory, String location, String objectType) {
    List<IReference> lstRefs = new ArrayList<IReference>();
    // Copying into a new list gives the caller a list separate from the one the superclass
    // returned, in the same order. addAll throws NullPointerException if the superclass returns
    // null.
    lstRefs.addAll(super.findReferences(objCrit, objFactory, location, objectType));
    return lstRefs;
  }
  
  // overrides
  
  public boolean equals(Object objOther) {
    // equals and hashCode both delegate, which keeps them consistent. If one is overridden here,
    // the other must be too.
    return super.equals(objOther);
  }
  
  public int hashCode() {
    return super.hashCode();
  }
  
  // static name access
  
  /**
   * Static method for getting the name of the class in the standard Order.
   * 
   * @return The String name of this Order ES class
   */
  public static String getESClassname() {
    return esClassname;
  }
  
  /**
   * Static string used to identify the class in the Order of ES.
   */
  private static final String esClassname = "GTPhoneCall";
  
  // method params
  
  /**
   * Returns true if the class has a static method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a static method of the given String.
   */
  public boolean esHasClassMethod(String esMethodname) {
    // No names are registered in this class, so the answer comes wholly from the superclass chain.
    // A null name is not found here, since HashSet.contains accepts null, and it is passed on.
    return (esClassMethodParams.contains(esMethodname) ||
        super.esHasClassMethod(esMethodname));
  }

  private static final Set esClassMethodParams = new HashSet();

  
  /**
   * Returns true if the class has a method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a method of the given String.
   */
  public boolean esHasInstanceMethod(String esMethodname) {
    // Also empty here, so instance-method lookups depend only on GTMediaSession and its ancestors.
    return (esInstanceMethodParams.contains(esMethodname) ||
        super.esHasInstanceMethod(esMethodname));
    }
  
  /**
   * Left empty. Names added in a static block below this line would be found before the superclass
   * is asked.
   */
  private static final Set esInstanceMethodParams = new HashSet();
  
}

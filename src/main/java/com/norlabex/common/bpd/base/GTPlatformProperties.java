package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPlatformProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Representation of the subclassed component type baseobjects$GTPlatformProperties.
 */
public class GTPlatformProperties extends Definition implements IGTPlatformProperties {
  
  public final static String esIMsetPropertyString ="setProperty";
  /**
   * Holds the String hash of the name. The specification of String.hashCode fixes it, so the value
   * is the same on every run and JVM.
   */
  public final static int esIMsetPropertyHash = esIMsetPropertyString.hashCode();
  
  /**
   * Usual constructor, used to create a new instance.
   */
  public GTPlatformProperties() { }
  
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
  public GTPlatformProperties(Node nde, Converter m) {   }
  
  /**
   * Getter of the interface attribute.
   * 
   * @return the type name
   * @see ObjectDefinition#getTypeName
   */
  public String getTypeName() {
    // Same constant as getESClassname, so both routes report one name.
    return esClassname;
  }
  
  /**
   * Method used to implement the flyweight pattern used for cloning.
   * 
   * @param objOther
   *          the prototype object to be cloned
   * @see Object#clone
   */
  public void copyFrom(Object objOther) {   }
  
  /**
   * Creates a copy of the current instance.
   * 
   * @return a copy of this instance
   */
  public GTPlatformProperties cloneShallow() {
    // The copy comes from the no-arg constructor followed by copyFrom, so it holds only what
    // copyFrom sets.
    GTPlatformProperties copy = new GTPlatformProperties();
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
    // The tag name matches esClassname. The cast holds because createElement returns an Element.
    Node tmp = doc.createElement("GTPlatformProperties");
    getElementContents(doc, ((Element)tmp));
    return tmp;
  }
  
  protected void getElementContents(Document doc, Element nde) {   }
  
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
    // A fresh list detaches the result from the superclass's list and keeps its order. A null
    // result from the superclass makes addAll throw NullPointerException.
    lstRefs.addAll(super.findReferences(objCrit, objFactory, location, objectType));
    return lstRefs;
  }
  
  // overrides
  
  public boolean equals(Object objOther) {
    // equals and hashCode delegate together, so equal objects keep equal hashes.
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
  private static final String esClassname = "GTPlatformProperties";
  
  // method params
  
  /**
   * Returns true if the class has a static method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a static method of the given String.
   */
  public boolean esHasClassMethod(String esMethodname) {
    // The class-method set is empty, so any true result comes from Definition's chain. Matching is
    // by exact, case-sensitive name.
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
    // The local set is checked first and the superclass second. A name registered at any level of
    // the hierarchy answers true.
    return (esInstanceMethodParams.contains(esMethodname) ||
        super.esHasInstanceMethod(esMethodname));
    }
  
  private static final Set esInstanceMethodParams = new HashSet();
  
  static {
    // This must stay below the set's declaration. Static initialisers run in source order, and the
    // set has to exist before the name is added.
    esInstanceMethodParams.add(GTPlatformProperties.esIMsetPropertyString); 
  }
  
}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPrintFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Representation of the subclassed component type baseobjects$GTPrintFormat.
 */
public class GTPrintFormat extends GTFormat implements IGTPrintFormat {
  
  /**
   * The esCM prefix puts this name in the class-method set. The static block adds it there and not
   * to the instance set. The hash is String.hashCode of the name, stable across runs by its
   * specification.
   */
  public final static String esCMformatString ="format";
  public final static int esCMformatHash = esCMformatString.hashCode();
  
  /**
   * Usual constructor, used to create a new instance.
   */
  public GTPrintFormat() { }
  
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
  public GTPrintFormat(Node nde, Converter m) {
    // The node is parsed by GTFormat. This class adds no fields.
    super(nde, m);
  }
  
  /**
   * Getter of the interface attribute.
   * 
   * @return the type name
   * @see ObjectDefinition#getTypeName
   */
  public String getTypeName() {
    // Same constant as getESClassname, so instance and static lookups agree.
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
  public GTPrintFormat cloneShallow() {
    // The copy holds what the copyFrom chain through GTFormat transfers, on top of the no-arg
    // constructor's defaults.
    GTPrintFormat copy = new GTPrintFormat();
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
    // The tag name matches esClassname. createElement returns an Element, so the cast holds.
    Node tmp = doc.createElement("GTPrintFormat");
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
    // Returns a new list, independent of the superclass's list, in the same order. addAll throws
    // NullPointerException on a null result.
    lstRefs.addAll(super.findReferences(objCrit, objFactory, location, objectType));
    return lstRefs;
  }
  
  // overrides
  
  public boolean equals(Object objOther) {
    // equals and hashCode delegate together, preserving the contract between them.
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
  private static final String esClassname = "GTPrintFormat";
  
  // method params
  
  /**
   * Returns true if the class has a static method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a static method of the given String.
   */
  public boolean esHasClassMethod(String esMethodname) {
    // "format" is answered here. Any other name is checked against GTFormat's chain.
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
    // No instance names are registered here, so "format" is not reported as an instance method
    // unless an ancestor lists it.
    return (esInstanceMethodParams.contains(esMethodname) ||
        super.esHasInstanceMethod(esMethodname));
    }
  
  private static final Set esInstanceMethodParams = new HashSet();
  
  static {
    // This must stay below the set's declaration. Static initialisers run in source order, and the
    // set must exist before it is filled.
    esClassMethodParams.add(GTPrintFormat.esCMformatString); 
    esClassMethodParams.add(GTPrintFormat.esCMformatString); 
  }
  
}

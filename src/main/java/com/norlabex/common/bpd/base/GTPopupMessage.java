package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPopupMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Representation of the subclassed component type baseobjects$GTPopupMessage.
 */
public class GTPopupMessage extends Definition implements IGTPopupMessage {
  
  /**
   * Each name is paired with its String hash. String.hashCode is fixed by its specification, so
   * equal names always give equal values. Only the esIM names are registered in the method sets
   * below; the esIF names are added to neither.
   */
  public final static String esIFtextString ="text";
  public final static int esIFtextHash = esIFtextString.hashCode();
  public final static String esIFpromptString ="prompt";
  public final static int esIFpromptHash = esIFpromptString.hashCode();
  public final static String esIFforegroundString ="foreground";
  public final static int esIFforegroundHash = esIFforegroundString.hashCode();
  public final static String esIFbackgroundString ="background";
  public final static int esIFbackgroundHash = esIFbackgroundString.hashCode();
  public final static String esIMpopupString ="popup";
  public final static int esIMpopupHash = esIMpopupString.hashCode();
  public final static String esIMpopdownString ="popdown";
  public final static int esIMpopdownHash = esIMpopdownString.hashCode();
  
  /**
   * Usual constructor, used to create a new instance.
   */
  public GTPopupMessage() { }
  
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
  public GTPopupMessage(Node nde, Converter m) {   }
  
  /**
   * Getter of the interface attribute.
   * 
   * @return the type name
   * @see ObjectDefinition#getTypeName
   */
  public String getTypeName() {
    // Same constant as getESClassname, so the instance name and the static name cannot drift
    // apart.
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
  public GTPopupMessage cloneShallow() {
    // Built with the no-arg constructor and then copyFrom, so the copy carries only what copyFrom
    // transfers.
    GTPopupMessage copy = new GTPopupMessage();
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
    // The tag name equals esClassname. createElement returns an Element, which makes the cast
    // below valid.
    Node tmp = doc.createElement("GTPopupMessage");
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
    // The caller receives its own list, in the superclass's order. addAll throws
    // NullPointerException if the superclass returns null.
    lstRefs.addAll(super.findReferences(objCrit, objFactory, location, objectType));
    return lstRefs;
  }
  
  // overrides
  
  public boolean equals(Object objOther) {
    // Both equals and hashCode defer to the superclass, which keeps the equals/hashCode contract
    // intact.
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
  private static final String esClassname = "GTPopupMessage";
  
  // method params
  
  /**
   * Returns true if the class has a static method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a static method of the given String.
   */
  public boolean esHasClassMethod(String esMethodname) {
    // No class methods are registered here, so only the superclass chain can answer true. A null
    // name misses here and is passed upward.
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
    // Local names are checked before the superclass, so "popup" and "popdown" answer true even if
    // no ancestor lists them.
    return (esInstanceMethodParams.contains(esMethodname) ||
        super.esHasInstanceMethod(esMethodname));
    }
  
  private static final Set esInstanceMethodParams = new HashSet();
  
  static {
    // These lines must follow the declaration of esInstanceMethodParams. Static initialisers run
    // top to bottom, and the set must already exist.
    esInstanceMethodParams.add(GTPopupMessage.esIMpopupString); 
    esInstanceMethodParams.add(GTPopupMessage.esIMpopdownString); 
  }
  
}

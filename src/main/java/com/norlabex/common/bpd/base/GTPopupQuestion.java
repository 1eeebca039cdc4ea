package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTPopupQuestion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Representation of the subclassed component type baseobjects$GTPopupQuestion.
 */
public class GTPopupQuestion extends Definition implements IGTPopupQuestion {
  
  /**
   * "ask" is the only name registered as an instance method. The esIF names after it, including
   * the pos_ and neg_ variants, go into neither set. Each hash field holds String.hashCode of its
   * name, which the specification fixes, so the value is stable across runs and JVMs.
   */
  public final static String esIMaskString ="ask";
  public final static int esIMaskHash = esIMaskString.hashCode();
  public final static String esIFtextString ="text";
  public final static int esIFtextHash = esIFtextString.hashCode();
  public final static String esIFquestionString ="question";
  public final static int esIFquestionHash = esIFquestionString.hashCode();
  public final static String esIFpos_textString ="pos_text";
  public final static int esIFpos_textHash = esIFpos_textString.hashCode();
  public final static String esIFneg_textString ="neg_text";
  public final static int esIFneg_textHash = esIFneg_textString.hashCode();
  public final static String esIFbackgroundString ="background";
  public final static int esIFbackgroundHash = esIFbackgroundString.hashCode();
  public final static String esIFforegroundString ="foreground";
  public final static int esIFforegroundHash = esIFforegroundString.hashCode();
  public final static String esIFpos_backgroundString ="pos_background";
  public final static int esIFpos_backgroundHash = esIFpos_backgroundString.hashCode();
  public final static String esIFpos_foregroundString ="pos_foreground";
  public final static int esIFpos_foregroundHash = esIFpos_foregroundString.hashCode();
  public final static String esIFneg_backgroundString ="neg_background";
  public final static int esIFneg_backgroundHash = esIFneg_backgroundString.hashCode();
  public final static String esIFneg_foregroundString ="neg_foreground";
  public final static int esIFneg_foregroundHash = esIFneg_foregroundString.hashCode();
  
  /**
   * Usual constructor, used to create a new instance.
   */
  public GTPopupQuestion() { }
  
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
  public GTPopupQuestion(Node nde, Converter m) {   }
  
  /**
   * Getter of the interface attribute.
   * 
   * @return the type name
   * @see ObjectDefinition#getTypeName
   */
  public String getTypeName() {
    // Same constant as getESClassname, so the type name reported by an instance matches the static
    // one.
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
  public GTPopupQuestion cloneShallow() {
    // The no-arg constructor plus copyFrom decides what the copy holds. Nothing beyond what
    // copyFrom sets is carried over.
    GTPopupQuestion copy = new GTPopupQuestion();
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
    // The element name matches esClassname. The cast is valid because Document.createElement
    // returns an Element.
    Node tmp = doc.createElement("GTPopupQuestion");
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
    // The new list is separate from the superclass's result and keeps its order. A null from the
    // superclass makes addAll throw NullPointerException.
    lstRefs.addAll(super.findReferences(objCrit, objFactory, location, objectType));
    return lstRefs;
  }
  
  // overrides
  
  public boolean equals(Object objOther) {
    // equals and hashCode both delegate, so objects that compare equal still hash alike.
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
  private static final String esClassname = "GTPopupQuestion";
  
  // method params
  
  /**
   * Returns true if the class has a static method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a static method of the given String.
   */
  public boolean esHasClassMethod(String esMethodname) {
    // The class-method set stays empty, so the result depends only on the superclass chain. Lookup
    // is exact and case-sensitive.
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
    // The local set is consulted first, so "ask" answers true here whatever the superclass holds.
    // Other names fall through to the superclass.
    return (esInstanceMethodParams.contains(esMethodname) ||
        super.esHasInstanceMethod(esMethodname));
    }
  
  private static final Set esInstanceMethodParams = new HashSet();
  
  static {
    // This must remain below the declaration of esInstanceMethodParams. Static initialisers run in
    // source order, and the set must exist first.
    esInstanceMethodParams.add(GTPopupQuestion.esIMaskString); 
  }
  
}

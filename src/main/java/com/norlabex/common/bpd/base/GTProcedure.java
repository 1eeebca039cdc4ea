package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTProcedure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Representation of the subclassed component type baseobjects$GTProcedure.
 */
public class GTProcedure extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IGTProcedure {
  
  /**
   * Each hash holds String.hashCode of the name beside it. The specification of String.hashCode
   * fixes the value, so it is the same on every JVM. All three names are registered as instance
   * methods below.
   */
  public final static String esIMgetNameString ="getName";
  public final static int esIMgetNameHash = esIMgetNameString.hashCode();
  public final static String esIMgetParametersString ="getParameters";
  public final static int esIMgetParametersHash = esIMgetParametersString.hashCode();
  public final static String esIMgetResultString ="getResult";
  public final static int esIMgetResultHash = esIMgetResultString.hashCode();
  
  /**
   * Usual constructor, used to create a new instance.
   */
  public GTProcedure() { }
  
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
  public GTProcedure(Node nde, Converter m) {
    // The node is parsed by ObjectDefinition from the implementation package. This class adds no
    // fields.
    super(nde, m);
  }
  
  /**
   * Getter of the interface attribute.
   * 
   * @return the type name
   * @see ObjectDefinition#getTypeName
   */
  public String getTypeName() {
    // Same constant as getESClassname, so the instance name and the static name match.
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
  public GTProcedure cloneShallow() {
    // The copy is made by the no-arg constructor and copyFrom, and holds only what
    // ObjectDefinition's copyFrom transfers.
    GTProcedure copy = new GTProcedure();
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
    // The tag name matches esClassname. The cast below is valid because createElement returns an
    // Element.
    Node tmp = doc.createElement("GTProcedure");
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
    // The caller gets a fresh list in the superclass's order, detached from that list. A null from
    // the superclass makes addAll throw NullPointerException.
    lstRefs.addAll(super.findReferences(objCrit, objFactory, location, objectType));
    return lstRefs;
  }
  
  // overrides
  
  public boolean equals(Object objOther) {
    // equals and hashCode both defer to ObjectDefinition, which keeps them consistent with each
    // other.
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
  private static final String esClassname = "GTProcedure";
  
  // method params
  
  /**
   * Returns true if the class has a static method with the given name.
   * 
   * @param esMethodname the String key reference to the desired method.
   * @return True if this ES class has a static method of the given String.
   */
  public boolean esHasClassMethod(String esMethodname) {
    // No class methods are registered here, so only ObjectDefinition's chain can answer true. A
    // null name misses and is passed on.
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
    // getName, getParameters and getResult are found locally before the superclass is asked.
    // Matching is exact and case-sensitive.
    return (esInstanceMethodParams.contains(esMethodname) ||
        super.esHasInstanceMethod(esMethodname));
    }
  
  private static final Set esInstanceMethodParams = new HashSet();
  
  static {
    // These lines must follow the declaration of esInstanceMethodParams. Static initialisers run
    // in source order, and the set must exist first.
    esInstanceMethodParams.add(GTProcedure.esIMgetNameString); 
    esInstanceMethodParams.add(GTProcedure.esIMgetParametersString); 
    esInstanceMethodParams.add(GTProcedure.esIMgetResultString); 
  }
  
}

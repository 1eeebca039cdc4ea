package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRuleBookCondition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The class represents JavaScript that may be performed at run time to determine whether an activity is to be performed.
 */
public class RuleBookCondition extends JavascriptFunction implements IRuleBookCondition {
  /**
  * Default constructor
  */
  public RuleBookCondition() {}

  /**
  * Bind state data to this instance.
  * @param node This instance's information
  * @param converter XML to Java converter
  */
  public RuleBookCondition(Node node, Converter converter) {
    // This class declares no fields, so all construction is left to JavascriptFunction.
    super(node, converter);
  }

  /**
  * Return the name of this class.
  * @return String The name of this class
  */
  public String getTypeName() {
    // Matches the tag written by getElementNode.
    return "RuleBookCondition";
  }

  /**
  * Copy the state of object to this instance. This is used in cloneShallow and nested object replacement.
  * @param object Source object
  */
  public void copyFrom(Object object) {
    // There is no state of its own to copy beyond what the superclass copies.
    super.copyFrom(object);
  }

  /**
  * Return a shallow copy of this instance. Object properties not copied are left as null.
  * @return Definition The cloned version of this instance
  */
  public RuleBookCondition cloneShallow() {
    // The copy is filled only through copyFrom, so it holds exactly what the superclass copies.
    RuleBookCondition dup = new RuleBookCondition();
    dup.copyFrom(this);
    return dup;
  }

  /**
  * Wrapper for add attributes.
  * @param buf StringBuffer to add attribute to
  */
  protected void addAttributes(StringBuffer buf) {
    super.addAttributes(buf);
  }

  /**
  * Wrapper for add sub elements.
  * @param buf StringBuffer to add sub elements to
  */
  protected void addElements(StringBuffer buf, boolean locale) {
    // The locale flag is not passed on; the superclass always gets false.
    super.addElements(buf, false);
  }

  /**
  * Wrapper for getElementNode.
  * @param document Document set as owner attribute in created node
  * @return Node The created node
  */
  public Node getElementNode(Document document) {
    // The element is created empty and filled by getElementContents, which adds nothing beyond the
    // superclass.
    Element element = document.createElement("RuleBookCondition");
    this.getElementContents(document, element);
    return element;
  }

  /**
  * Post this instance's state to the node.
  * @param document Document set as owner attribute in created node
  * @param element Node element fills in from this instance
  */
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
  }

  /**
  * Find definition references that match given search criteria. This routine is called by search and replace and by the object cross reference table builder.
  * @param criterion The search criteria to be matched
  * @param analyserFactory Factory for analyser objects
  * @param location Location of this object if searching XPDL. Format for XPDL is <b>propertyName1.propertyName2...</b>
  * Hence for top level call to null then for elementary objects this is just the property name.
  * @param objectType XPDL construct type that this object resides in
  * @return List <IReferences> List of references to definition
  */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    // A new list is returned on each call, so callers may change it without touching the list the
    // superclass built.
    List<IReference> references = new ArrayList<IReference>();
    references.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return references;
  }

  /**
  * Return true if this object class is equal to another instance.
  * @param object Expected instance of this class
  * @return boolean True if is equivalent
  */
  public boolean equals(Object object) {
    // equals and hashCode both defer to the superclass, so they stay consistent with each other.
    return super.equals(object);
  }

  /**
  * Return hash code for this object which is consistent with {@link #equals(java.lang.Object) equals}.
  * @return int The hash code for this definition
  */
  public int hashCode() {
    return super.hashCode();
  }
}

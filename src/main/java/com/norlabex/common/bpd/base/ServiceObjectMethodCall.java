/*
 * Defines an ExecutableFunctionNode subtype that adds no fields of its own. Parsing, copying, text
 * and DOM output, and reference search all defer to the superclass. Its own behaviour is the name
 * "ServiceObjectMethodCall", which getTypeName reports and getElementNode uses for the created
 * element.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IServiceObjectMethodCall;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ServiceObjectMethodCall extends ExecutableFunctionNode implements IServiceObjectMethodCall {

  public ServiceObjectMethodCall() {

    super();
  }

  public ServiceObjectMethodCall(Node t, Converter converter) {

    super(t, converter);
  }

  /**
   * @return The string name of this element type.
   */
  public String getTypeName() {
    return "ServiceObjectMethodCall";
  }

  public void copyFrom(Object from) {

    super.copyFrom(from);
  }

  /**
   * Builds an empty instance and fills it through copyFrom, so the clone holds whatever the
   * superclass copyFrom copies.
   */
  public ServiceObjectMethodCall cloneShallow() {

    ServiceObjectMethodCall theClone = new ServiceObjectMethodCall();

    theClone.copyFrom(this);

    return theClone;
  }

  protected void addAttributes(StringBuffer output) {

    super.addAttributes(output);
  }

  protected void addElements(StringBuffer output, boolean localeWritten) {

    // The superclass is always told no locale was written, whatever localeWritten holds.
    super.addElements(output, false);

  }

  public Node getElementNode(Document factory) {

    Element node = factory.createElement("ServiceObjectMethodCall");

    this.getElementContents(factory, node);

    return node;
  }

  protected void getElementContents(Document factory, Element node) {

    super.getElementContents(factory, node);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    // Copies the superclass results into a new list, so the caller always gets a fresh list.
    List<IReference> _results = new ArrayList<IReference>();

    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    return _results;
  }

  /**
   * Equality and hashing are exactly the superclass's, as this class has no state of its own.
   */
  public boolean equals(Object theOther) {
    return super.equals(theOther);
  }

  public int hashCode() {
    return super.hashCode();
  }
  
}

/*
 * Defines a NavigationNodeReference whose target is a ServiceObjectMethodCall. It adds no fields:
 * parsing, copying, text and DOM output, and reference search all defer to the superclass. Its own
 * methods narrow the referenced object returned by getObject, limit accepted targets in
 * canReference, and name the target type in getReferenceableType.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IServiceObjectMethodCall;
import com.norlabex.common.bpd.interfaces.IServiceObjectMethodCallReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ServiceObjectMethodCallReference extends NavigationNodeReference implements IServiceObjectMethodCallReference {

  public ServiceObjectMethodCallReference() {

    super();
  }

  public ServiceObjectMethodCallReference(Node t, Converter converter) {

    super(t, converter);
  }

  /**
   * @return The string name of this element type.
   */
  public String getTypeName() {
    return "ServiceObjectMethodCallReference";
  }

  public void copyFrom(Object from) {

    super.copyFrom(from);
  }

  /**
   * Builds an empty instance and fills it through copyFrom, so the clone holds whatever the
   * superclass copyFrom copies.
   */
  public ServiceObjectMethodCallReference cloneShallow() {

    ServiceObjectMethodCallReference theClone = new ServiceObjectMethodCallReference();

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

    Element node = factory.createElement("ServiceObjectMethodCallReference");

    this.getElementContents(factory, node);

    return node;
  }

  protected void getElementContents(Document factory, Element node) {

    super.getElementContents(factory, node);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    // Copies the superclass results into a new list, so the caller always gets a fresh list.
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    return _results;
  }

  /**
   * The cast throws ClassCastException if the referenced object is some other type, while a null
   * object is returned as null.
   */
  public final ServiceObjectMethodCall getServiceObjectMethodCall() { return (ServiceObjectMethodCall) this.getObject(); }

  public IServiceObjectMethodCall getIServiceObjectMethodCall() { return getServiceObjectMethodCall(); }

  /**
   * instanceof is false for null, so null is never accepted, while subclasses of
   * ServiceObjectMethodCall are.
   */
  public boolean canReference( Object value ) { return value instanceof ServiceObjectMethodCall; }

  /**
   * Matches the string ServiceObjectMethodCall.getTypeName returns, tying this reference to that
   * element type by name.
   */
  public String getReferenceableType() { return "ServiceObjectMethodCall"; }

}

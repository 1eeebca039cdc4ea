/*
 * Models an activity that, on top of the CCIActivity content, holds one ServiceObjectReference and
 * one JavascriptFunction named oid. The Node constructor converts each child element the same way
 * ServiceObject does, using "ServiceObjectActivity$" as the nested-name prefix, and keeps any
 * results of those two types. Text output, DOM output and findReferences emit the superclass
 * content first and then these two values, serviceObject before oid.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.IServiceObjectActivity;
import com.norlabex.common.bpd.interfaces.IServiceObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ServiceObjectActivity extends CCIActivity implements IServiceObjectActivity {

  public ServiceObjectActivity() {

    super();
  }

  public ServiceObjectActivity(Node t, Converter converter) {

    super(t, converter);

    for (Node child = t.getFirstChild(); child != null; child = child.getNextSibling()) {

      String s = child.getNodeName();

      if (!s.endsWith("_loc") && s.charAt(0) != '#' ) {

        Object o = getConverted( child );
        if ( o == null ) {
          o = converter.elementToObject( s, child );
          putConverted( child, o );
        }

        if ( o == null || !( o instanceof Definition ) ) {
          s = "ServiceObjectActivity$" + s;
          if ( o == null ) {
            o = converter.elementToNestedObject( this, ServiceObjectActivity.class, s, child );
            putConverted( child, o );
          }
        }

        // When several children convert to the same type, each assignment overwrites the last, so
        // the final one in document order is kept; results of any other type are dropped.
        if ( o instanceof ServiceObjectReference ) {
          this.serviceObject = (ServiceObjectReference) o;
        }
        else if ( o instanceof JavascriptFunction ) { this.oid = (JavascriptFunction) o; }
      }
    }
  }

  /**
   * @return The string name of this element type.
   */
  public String getTypeName() {
    return "ServiceObjectActivity";
  }

  public void copyFrom(Object from) {

    super.copyFrom(from);

    // Throws ClassCastException when from is not a ServiceObjectActivity; both values are then
    // shared with the source, not copied.
    ServiceObjectActivity old = (ServiceObjectActivity) from;

    this.serviceObject = old.serviceObject;
    this.oid = old.oid;
  }

  public ServiceObjectActivity cloneShallow() {

    ServiceObjectActivity theClone = new ServiceObjectActivity();

    theClone.copyFrom(this);

    return theClone;
  }

  protected void addAttributes(StringBuffer output) {

    super.addAttributes(output);
  }

  protected void addElements(StringBuffer output, boolean localeWritten) {

    // The superclass is always told no locale was written, whatever localeWritten holds.
    super.addElements(output, false);

    addElement( output, this.serviceObject );
    addElement( output, this.oid );
  }

  public Node getElementNode(Document factory) {

    Element node = factory.createElement("ServiceObjectActivity");

    this.getElementContents(factory, node);

    return node;
  }

  protected void getElementContents(Document factory, Element node) {

    super.getElementContents(factory, node);

    // A null value is left out of the DOM output, so an activity missing either child reads back
    // with that field still null.
    if ( this.serviceObject != null ) { node.appendChild( this.serviceObject.getElementNode(factory) ); }

    if ( this.oid != null ) { node.appendChild( this.oid.getElementNode(factory) ); }
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    // Matches are reported under the location plus ".serviceObject" or ".oid", so callers can tell
    // which field held them.
    addToResults(criterion, analyserFactory, _results, this.serviceObject, location + ".serviceObject", objectType);

    addToResults(criterion, analyserFactory, _results, this.oid, location + ".oid", objectType);

    return _results;
  }

  /**
   * Delegates to the superclass, so serviceObject and oid take no part in equality or hashing.
   */
  public boolean equals(Object theOther) {
    return super.equals(theOther);
  }

  public int hashCode() {
    return super.hashCode();
  }

  private ServiceObjectReference serviceObject;
  private JavascriptFunction oid;

  public ServiceObjectReference getServiceObject() { return this.serviceObject; }

  public void setServiceObject( ServiceObjectReference value ) { this.serviceObject = value; }

  public IServiceObjectReference getIServiceObject() { return getServiceObject(); }

  public JavascriptFunction getOid() { return this.oid; }

  public void setOid( JavascriptFunction value ) { this.oid = value; }

  public IJavascriptFunction getIOid() { return getOid(); }
}

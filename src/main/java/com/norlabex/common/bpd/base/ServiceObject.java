/*
 * Models an element parsed from a DOM node that holds an isAscii flag plus arrays of RemoteData
 * and RemoteEvent children, and writes them back out as text or as a DOM Element. The Node
 * constructor walks the child elements and converts each one through the Converter, skipping
 * conversion when getConverted already has a result for that node. It then sorts the results into
 * the two arrays by runtime type. copyFrom and cloneShallow assign the source's arrays rather than
 * duplicating them. findReferences and the es* lookups extend the superclass answers with this
 * element's children and two instance method names.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IRemoteData;
import com.norlabex.common.bpd.interfaces.IRemoteEvent;
import com.norlabex.common.bpd.interfaces.IServiceObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ServiceObject extends RemoteObject implements IServiceObject {

  private static final String esClassname = "GTServiceObject";

  public ServiceObject() {

    super();
  }

  @SuppressWarnings("unchecked")
  public ServiceObject(Node t, Converter converter) {

    super(t, converter);

    NamedNodeMap attributes = t.getAttributes();
    Node attribute = null;

    // Boolean.valueOf yields true only for "true" in any letter case; any other value gives false,
    // and an absent attribute leaves the field at false.
    if ((attribute = attributes.getNamedItem("isAscii")) != null) {
      this.isAscii = Boolean.valueOf(attribute.getNodeValue());
    }

    // Both arrays start empty rather than null, so a node with no matching children ends with
    // zero-length arrays; the empty arrays also give toArray the element type at the end of the
    // constructor.
    Vector<Object> remoteDatasV = new Vector<Object>();
    remoteDatas = new RemoteData[0];

    Vector<Object> remoteEventsV = new Vector<Object>();
    remoteEvents = new RemoteEvent[0];

    for (Node child = t.getFirstChild(); child != null; child = child.getNextSibling()) {
      String s = child.getNodeName();

      // Names beginning with '#' are DOM pseudo-nodes such as #text and #comment, and names ending
      // in "_loc" are skipped as well.
      if (!s.endsWith("_loc") && s.charAt(0) != '#') {
        Object o = getConverted(child);
        if (o == null) {
          o = converter.elementToObject(s, child);
          putConverted(child, o);
        }

        // The nested lookup under the "ServiceObject$" name runs only when the plain conversion
        // returned null; a non-null result that is not a Definition keeps its value.
        if (o == null || !(o instanceof Definition)) {
          s = "ServiceObject$" + s;
          if (o == null) {
            o = converter.elementToNestedObject(this, ServiceObject.class, s, child);
            putConverted(child, o);
          }
        }

        // Converted children that are neither RemoteData nor RemoteEvent are stored through
        // putConverted but not kept on this object.
        if (o instanceof RemoteData) {
          remoteDatasV.addElement(o);
        }
        else if (o instanceof RemoteEvent) {
          remoteEventsV.addElement(o);
        }
      }
    }

    remoteDatas = remoteDatasV.toArray(remoteDatas);
    remoteEvents = remoteEventsV.toArray(remoteEvents);
  }

  /**
   * @return The string name of this element type.
   */
  public String getTypeName() {
    return "ServiceObject";
  }

  public void copyFrom(Object from) {

    super.copyFrom(from);

    // Throws ClassCastException when from is not a ServiceObject.
    ServiceObject old = (ServiceObject) from;

    this.isAscii = old.isAscii;
    // The arrays are assigned by reference, so source and copy share them: setRemoteData on one is
    // seen by the other, while add and remove replace the array and end the sharing.
    this.remoteDatas = old.remoteDatas;
    this.remoteEvents = old.remoteEvents;
  }

  public ServiceObject cloneShallow() {

    ServiceObject theClone = new ServiceObject();

    theClone.copyFrom(this);

    return theClone;
  }

  protected void addAttributes(StringBuffer output) {

    super.addAttributes(output);

    addAttribute(output, "isAscii", this.isAscii);
  }

  protected void addElements(StringBuffer output, boolean localeWritten) {

    // The superclass is always told no locale was written, whatever localeWritten holds.
    super.addElements(output, false);

    addArrayOfElements(output, this.remoteDatas);
    addArrayOfElements(output, this.remoteEvents);
  }

  public Node getElementNode(Document factory) {
    Element node = factory.createElement("ServiceObject");
    this.getElementContents(factory, node);
    return node;
  }

  protected void getElementContents(Document factory, Element node) {
    super.getElementContents(factory, node);

    // Writes "true" or "false", which the Node constructor reads back through Boolean.valueOf.
    node.setAttribute("isAscii", isAscii + "");

    // Null checks cover arrays cleared through the setters; the Node constructor itself never
    // leaves them null.
    if (remoteDatas != null) {
      for (int i = 0; i < remoteDatas.length; i++) {
        node.appendChild(remoteDatas[i].getElementNode(factory));
      }
    }
    if (remoteEvents != null) {
      for (int i = 0; i < remoteEvents.length; i++) {
        node.appendChild(remoteEvents[i].getElementNode(factory));
      }
    }
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    if (remoteDatas != null) {
      for (int i = 0; i < remoteDatas.length; i++) {
        // Every element gets the same location suffix, with no index, so matches from different
        // elements share one path string.
        addToResults(criterion, analyserFactory, _results, remoteDatas[i], location + ".remoteDatas", objectType);
      }
    }
    if (remoteEvents != null) {
      for (int i = 0; i < remoteEvents.length; i++) {
        addToResults(criterion, analyserFactory, _results, remoteEvents[i], location + ".remoteEvents", objectType);
      }
    }

    return _results;
  }

  /**
   * Delegates to the superclass, so isAscii and the two arrays take no part in equality or
   * hashing.
   */
  public boolean equals(Object theOther) {
    return super.equals(theOther);
  }

  public int hashCode() {
    return super.hashCode();
  }

  public static String getESClassname() { return esClassname; }

  /**
   * Nothing adds to this set, so esHasClassMethod answers true only when the superclass does.
   */
  private static final Set<String> esClassMethodParams = new HashSet<String>();
  
  public boolean esHasClassMethod( String name ) { return esClassMethodParams.contains(name) || super.esHasClassMethod( name ); }

  private static final Set<String> esInstanceMethodParams = new HashSet<String>();

  public boolean esHasInstanceMethod( String name ) { return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod( name );}

  public static final String esIFeventString = "event";

  /**
   * Each hash is computed once at class load from its name string.
   */
  public static final int esIFeventHash = esIFeventString.hashCode();

  public static final String esIMpostEventString = "postEvent";

  public static final int esIMpostEventHash = esIMpostEventString.hashCode();

  public static final String esIMsetTimeoutString = "setTimeout";

  public static final int esIMsetTimeoutHash = esIMsetTimeoutString.hashCode();

  private boolean isAscii;
  private RemoteData[] remoteDatas;
  private RemoteEvent[] remoteEvents;

  static {
    // Static initialisers run in textual order, so this block must stay below the declaration of
    // esInstanceMethodParams or the set would still be null here.
    esInstanceMethodParams.add(esIMpostEventString);
    esInstanceMethodParams.add(esIMsetTimeoutString);
  }

  public boolean getIsAscii() { return this.isAscii; }

  public void setIsAscii( boolean value ) { this.isAscii = value; }

  public RemoteData[] getRemoteDatas() { return this.remoteDatas; }

  public void setRemoteDatas( RemoteData[] value ) { this.remoteDatas = value; }

  public IRemoteData[] getIRemoteDatas() { return getRemoteDatas(); }

  public RemoteData[] newRemoteDatas( int size ) { this.remoteDatas = new RemoteData[size]; return this.remoteDatas; }

  /**
   * Allocates a new array one longer and copies the old one each call; for example, with 2 items
   * the new array has length 3 and item goes to index 2, and a null array yields length 1.
   */
  public void addRemoteData( RemoteData item ) {

    RemoteData[] newArray;

    if (this.remoteDatas == null) { newArray = new RemoteData[1]; }
    else {

      newArray = new RemoteData[this.remoteDatas.length + 1];

      System.arraycopy( this.remoteDatas, 0, newArray, 0, this.remoteDatas.length );
    }

    this.remoteDatas = newArray;

    this.remoteDatas[this.remoteDatas.length - 1] = item;
  }

  public RemoteData getRemoteData( int index ) { return this.remoteDatas[index]; }

  public IRemoteData getIRemoteData( int index ) { return getRemoteData( index ); }

  /**
   * Vector.remove drops only the first element equal to item; if none matches, the contents stay
   * the same but a new array is still assigned, and a null array becomes an empty one.
   */
  public void removeRemoteData( RemoteData item ) {

    Vector<RemoteData> remoteDatasV = new Vector<RemoteData>();

    if ( this.remoteDatas != null ) {

      for (int i=0; i<this.remoteDatas.length; i++) { remoteDatasV.addElement( this.remoteDatas[i] ); }
    }

    remoteDatasV.remove( item );

    this.remoteDatas = new RemoteData[0];

    this.remoteDatas = remoteDatasV.toArray( this.remoteDatas );
  }

  /**
   * Replaces in place with no growth, so a null array or an index outside 0..length-1 throws.
   */
  public void setRemoteData( int index, RemoteData item ) { this.remoteDatas[index] = item; }

  public int getNumberRemoteDatas() { return this.remoteDatas != null ? this.remoteDatas.length : 0 ; }

  public RemoteEvent[] getRemoteEvents() { return this.remoteEvents; }

  public void setRemoteEvents( RemoteEvent[] value ) { this.remoteEvents = value; }

  public IRemoteEvent[] getIRemoteEvents() { return getRemoteEvents(); }

  public RemoteEvent[] newRemoteEvents( int size ) { this.remoteEvents = new RemoteEvent[size]; return this.remoteEvents; }

  /**
   * Same growth as addRemoteData: copy into an array one longer, then place item last.
   */
  public void addRemoteEvent( RemoteEvent item ) {

    RemoteEvent[] newArray;

    if (this.remoteEvents == null) { newArray = new RemoteEvent[1]; }
    else {

      newArray = new RemoteEvent[this.remoteEvents.length + 1];

      System.arraycopy( this.remoteEvents, 0, newArray, 0, this.remoteEvents.length );
    }

    this.remoteEvents = newArray;

    this.remoteEvents[this.remoteEvents.length - 1] = item;
  }

  public RemoteEvent getRemoteEvent( int index ) { return this.remoteEvents[index]; }

  public IRemoteEvent getIRemoteEvent( int index ) { return getRemoteEvent( index ); }

  /**
   * Removes only the first equal element and always leaves a non-null array, even when the old
   * array was null.
   */
  public void removeRemoteEvent( RemoteEvent item ) {

    Vector<RemoteEvent> remoteEventsV = new Vector<RemoteEvent>();

    if ( this.remoteEvents != null ) {

      for (int i=0; i<this.remoteEvents.length; i++) { remoteEventsV.addElement( this.remoteEvents[i] ); }
    }

    remoteEventsV.remove( item );

    this.remoteEvents = new RemoteEvent[0];

    this.remoteEvents = remoteEventsV.toArray( this.remoteEvents );
  }

  public void setRemoteEvent( int index, RemoteEvent item ) { this.remoteEvents[index] = item; }

  public int getNumberRemoteEvents() { return this.remoteEvents != null ? this.remoteEvents.length : 0 ; }
}

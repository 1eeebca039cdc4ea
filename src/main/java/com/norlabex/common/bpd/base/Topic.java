/*
 * A TypeDefinition that adds a globalScope flag and an array of EventDefinitionReference children
 * called allowedEvents. The DOM constructor reads the flag from an attribute and walks the child
 * elements, converting each one through the Converter and caching the result. It keeps only those
 * results that are event definition references. Serialisation writes the flag and then one child
 * element per allowed event, and findReferences searches those children under the location suffix
 * ".allowedEvents". The array is replaced rather than resized by the add and remove methods, while
 * copyFrom shares the same array with the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEventDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Topic extends TypeDefinition implements ITopic {

  public Topic() {
  }
  

  public Topic(Node node, Converter converter) {
    super(node, converter);
    NamedNodeMap map = node.getAttributes();
    Node namedNode = null;
    namedNode = map.getNamedItem("globalScope");
    // Boolean.valueOf yields true only for "true" in any letter case; "yes" or "1" give false.
    // Without the attribute the default false stays.
    if (namedNode != null) this.globalScope = Boolean.valueOf(namedNode.getNodeValue());
    Vector childrenV = new Vector();
    // allowedEvents - IEventDefinitionReference
    this.allowedEvents = new com.norlabex.common.bpd.base.EventDefinitionReference[0];
    for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
      String nodeName = childNode.getNodeName();
      // Names ending in "_loc" are skipped, and so are names starting with '#', which the DOM uses
      // for text, comment and CDATA nodes such as "#text".
      if (nodeName.endsWith("_loc")) continue;
      if (nodeName.charAt(0) == '#') continue;
      Object object = null;
      // Conversion results are cached per DOM node, so a node met again reuses the object made the
      // first time instead of converting it twice.
      object = getConverted(childNode);
      if (object == null) {
        object = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, object);
      }
      // Nodes that did not convert to a Definition are retried under the name "Topic$" plus the
      // tag. The nested-object converter only runs when the first attempt gave null; a non-null
      // object that is not a Definition is kept as it is.
      if (object == null || !(object instanceof com.norlabex.common.bpd.base.Definition)) {
        nodeName = "Topic$" + nodeName;
        if (object == null) {
          object = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.Topic.class, nodeName, childNode);
          putConverted(childNode, object);
        }
      }
      // Any other converted child is dropped here, so it does not appear in allowedEvents and is
      // not written back by serialisation.
      if (object instanceof com.norlabex.common.bpd.base.EventDefinitionReference) childrenV.addElement(object);
    }
    this.allowedEvents = (com.norlabex.common.bpd.base.EventDefinitionReference[]) childrenV.toArray(this.allowedEvents);
  }
  
  public String getTypeName() { return "Topic"; }
  
  public void copyFrom(Object object) {
    super.copyFrom(object);
    Topic obj = (Topic) object;
    this.globalScope = obj.globalScope;
    // Assigns the same array instance, so setAllowedEvent on either object also changes the other
    // until one of them replaces its array.
    this.allowedEvents = obj.allowedEvents;
  }
  
  public Topic cloneShallow() {
    Topic copiedObject = new Topic();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  
  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
    addAttribute(buffer, "globalScope", globalScope);
  }
  
  protected void addElements(StringBuffer buffer, boolean localeWritten) {
    super.addElements(buffer, false);
    // allowedEvents
    addArrayOfElements(buffer, allowedEvents);
  }
    
  public Node getElementNode(Document document) {
    Element element = document.createElement("Topic");
    getElementContents(document, element);
    return element;
  }
  
  protected void getElementContents(Document document, Element element) {
    super.getElementContents(document, element);
    // Always written, as "true" or "false".
    element.setAttribute("globalScope", this.globalScope + "");
    // allowedEvents
    if (this.allowedEvents != null) {
      for (int i=0; i < this.allowedEvents.length; i++) {
        // Every entry must be non-null here; an array from newAllowedEvents still holds nulls
        // until each slot is filled.
        element.appendChild(this.allowedEvents[i].getElementNode(document));
      }
    }
  }
  
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    // allowedEvents
    if (this.allowedEvents != null) {
      for (int i=0; i < this.allowedEvents.length; i++) {
        // With location "process.topic" each event is searched under
        // "process.topic.allowedEvents".
        addToResults(criterion, analyserFactory, _results, this.allowedEvents[i], location + ".allowedEvents", objectType);
      }
    }
    return _results;
  }
  
  public boolean equals(Object obj) { return super.equals(obj); }
  public int hashCode() { return super.hashCode(); }

  private boolean globalScope = false;
  public boolean getGlobalScope() { return globalScope; }
  public void setGlobalScope(boolean value) { this.globalScope = value; }
  
  private EventDefinitionReference allowedEvents[];
  public EventDefinitionReference[] getAllowedEvents() { return this.allowedEvents; }
  public void setAllowedEvents(EventDefinitionReference value[]) { this.allowedEvents = value; }
  public IEventDefinitionReference[] getIAllowedEvents() { return getAllowedEvents(); }
  public EventDefinitionReference[] newAllowedEvents(int count) {
    // Replaces the array with count null slots and returns it for filling; a negative count throws
    // NegativeArraySizeException.
    this.allowedEvents = new EventDefinitionReference[count];
    return this.allowedEvents;
  }
  public void addAllowedEvent(EventDefinitionReference value) {
    // Builds a new array one longer each time: with two events, a length-3 array gets the old
    // entries at 0 and 1 and the new value at index 2. A null array starts at length 1.
    EventDefinitionReference newAllowedEvents[] = null;
    if (this.allowedEvents == null) newAllowedEvents = new EventDefinitionReference[1];
    else {
      newAllowedEvents = new EventDefinitionReference[this.allowedEvents.length + 1];
      System.arraycopy(allowedEvents, 0, newAllowedEvents, 0, allowedEvents.length);
    }
    this.allowedEvents = newAllowedEvents;
    this.allowedEvents[this.allowedEvents.length -1] = value;
  }
  public EventDefinitionReference getAllowedEvent(int index) { return this.allowedEvents[index]; }
  public IEventDefinitionReference getIAllowedEvent(int index) { return getAllowedEvent(index); }
  public void removeAllowedEvent(EventDefinitionReference value) {
    Vector newAllowedEventsV = new Vector();
    // Copies into a Vector so remove can drop the first element equal to value; a missing value
    // leaves the contents unchanged, and only one of several duplicates goes.
    if (this.allowedEvents != null) for (int i=0; i < allowedEvents.length; i++) newAllowedEventsV.addElement(allowedEvents[i]);
    newAllowedEventsV.remove(value);
    allowedEvents = new EventDefinitionReference[0];
    // The result is always a new array, empty rather than null when nothing remains.
    allowedEvents = (EventDefinitionReference[]) newAllowedEventsV.toArray(allowedEvents);
  }
  /**
   * Writes into the current array in place; an index outside 0 to length-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public void setAllowedEvent(int index, EventDefinitionReference value) { this.allowedEvents[index] = value; }
  /**
   * Treats a null array as zero events.
   */
  public int getNumberAllowedEvents() { return allowedEvents == null ? 0 : allowedEvents.length; }
}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IHotSpot;
import com.norlabex.common.bpd.interfaces.IImageMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An image displayed as the base for a number of hotspots
 */
public class ImageMap extends Button implements IImageMap {
  /**
   * Default constructor.
   */
  public ImageMap() {
    super();
  }
  /**
   * Convert a DOM node to an ImageMap.
   *
   * @param implementationNode Reference to the node.
   * @param converter Reference to the Converter
   */
  public ImageMap(
    Node implementationNode,
    Converter converter
  ) {
    super(implementationNode, converter);
    NamedNodeMap _attributeList = implementationNode.getAttributes();
    Node _nextNode = null;
    // hotSpot defaults to false when the attribute is absent. Any value other than "true", in any
    // case, also gives false.
    _nextNode = _attributeList.getNamedItem("hotSpot");
    if (_nextNode != null) {
      hotSpot = Boolean.valueOf(_nextNode.getNodeValue()).booleanValue();
    }
    Vector<HotSpot> _hotspotsV = new Vector<HotSpot>();
    // The empty array gives toArray its element type. After construction, hotspots is never null.
    hotspots = new HotSpot[0];
    for (
      Node _convertNode = implementationNode.getFirstChild();
      _convertNode != null;
      _convertNode = _convertNode.getNextSibling()
    ) {
      String _nodeName = _convertNode.getNodeName();
      // e.g. Person_loc
      if (_nodeName.endsWith("_loc")) { continue; }
      // e.g. #text
      if (_nodeName.charAt(0) == '#') { continue; }
      // The converter cache keys on the DOM node, so a node converted once maps to the same object
      // everywhere.
      Object _nodeObject = getConverted(_convertNode);
      if (_nodeObject == null) {
      	// e.g. disabledImage
        _nodeObject = converter.elementToObject(_nodeName, _convertNode);
        putConverted(_convertNode, _nodeObject);
      }
      // A non-null object that is not a Definition is kept as is. Only a null result triggers the
      // nested lookup.
      if ((_nodeObject == null) || !(_nodeObject instanceof Definition)) {
        // nested objects are named after the enclosing class
        String _definitionName = "ImageMap$" + _nodeName;
        if (_nodeObject == null) {
          _nodeObject = converter.elementToNestedObject(this, ImageMap.class, _definitionName, _convertNode);
          putConverted(_convertNode, _nodeObject);
        }
      }
      // Only HotSpot children are kept in the array, in document order. Other converted children
      // only go into the cache.
      if (_nodeObject instanceof HotSpot) {
      	_hotspotsV.addElement((HotSpot)_nodeObject);
      }
    }
    // The zero-length array is too small, so toArray allocates one of exactly the collected size.
    // For example, 3 hotspots give a length-3 array.
    hotspots = _hotspotsV.toArray(hotspots);
  }
  /**
   * Get the name of the node.
   *
   * @return type name
   */
  public String getTypeName() {
    return "ImageMap";
  }
  /**
   * Copy all values held in a node to this node.
   * This will not copy any nested properties.
   *
   * @param sourceObject Node to be copied from.
   */
  public void copyFrom(Object sourceObject) {
    super.copyFrom(sourceObject);
    ImageMap _other = (ImageMap)sourceObject;
    hotSpot = _other.hotSpot;
    // The array reference is shared, not copied. setHotspot on either map changes both, until one
    // of them replaces its array.
    hotspots = _other.hotspots;
  }
  /**
   * Create a copy of this node and return it.
   * This does not copy the children of this node.
   *
   * @return the copy
   */
  public ImageMap cloneShallow() {
    ImageMap _clone = new ImageMap();
    _clone.copyFrom(this);
    return _clone;
  }
  /**
   * Add all attributes of this object to the supplied java.lang.StringBuffer.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _buffer the java.lang.StringBuffer to write the attributes to.
   */
  protected void addAttributes(StringBuffer _buffer) {
    super.addAttributes(_buffer);
    addAttribute(_buffer, "hotSpot", hotSpot);
  }
  /**
   * Add any child elements for this object to the supplied java.lang.StringBuffer.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _buffer the java.lang.StringBuffer to write the children to.
   * @param _localeUsed whether any localised children are used
   */
  protected void addElements(StringBuffer _buffer, boolean _localeUsed) {
    super.addElements(_buffer, false);
    addArrayOfElements(_buffer, hotspots);
  }
  /**
   * Get an XML DOM representation of this object.
   *
   * @param _document the XML DOM Document that will hold the representation.
   * @return the XML DOM element.
   */
  public Node getElementNode(Document _document) {
    Element _element = _document.createElement("ImageMap");
    getElementContents(_document, _element);
    return _element;
  }
  /**
   * Copies this object's properties to the supplied XML DOM Document.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _document the XML DOM Document that will hold the representation.
   * @param _element a reference to the document element.
   */
  protected void getElementContents(Document _document, Element _element) {
    super.getElementContents(_document, _element);
    // The hotspots follow as child elements in array order. Every slot must be non-null, because
    // getElementNode is called on each one.
    _element.setAttribute("hotSpot", hotSpot + "");
    if (hotspots != null)
      for (int i = 0; i < hotspots.length; i++)
        _element.appendChild(hotspots[i].getElementNode(_document));
  }
  /**
   * Find all references to the target object specified by the ISearchCriterion.
   *
   * <BR><B>NOTE</B>: This is a utility method, and hence should not be called unless
   * you know what you are doing. It is automatically called by the hierarchy.
   *
   * @param _criterion an ISearchCriterion to identify the object to be searched for.
   * @param _analyserFactory the reference search analyser factory.
   * @param _path a String describing a path to the object.
   * @param _targetType the name of the object to be searched for.
   * @return an java.util.List of references to the object.
   */
  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _targetType) {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _targetType));
    if (hotspots != null)
      for (int i = 0; i < hotspots.length; i++)
        addToResults(_criterion, _analyserFactory, _results, hotspots[i], _path + ".hotspots", _targetType);
    return _results;
  }
  /**
   * Compares two ImageMaps.
   *
   * @param _object ImageMap to compare against.
   * @return boolean indicating if the ImageMaps are considered equal.
   */
  public boolean equals(final Object _object) {
    return super.equals(_object);
  }
  /**
   * Get a hash code for this ImageMap.
   *
   * @return hash code as int.
   */
  public int hashCode() {
    return super.hashCode();
  }
  private boolean hotSpot;
  /**
   * This is a power-of-two flag value. 256 is binary 1 followed by eight zeros.
   */
  public static final int HOTSPOT_BIT = 256;
  /**
   * Checks if any of the areas within the image preserve hotspots.
   *
   * @return boolean true if any hotspots contained in map, false otherwise.
   */
  public boolean getHotSpot() {
    return hotSpot;
  }
  /**
   * Sets the hotSpot flag.
   * @param _hotSpot set true if hotspots required.
   */
  public void setHotSpot(boolean _hotSpot) {
    hotSpot = _hotSpot;
  }
  private HotSpot[] hotspots;
  /**
   * Retrieve collection of hotspots.
   *
   * @return array of hotspots.
   */
  public HotSpot[] getHotspots() {
    // This returns the internal array itself. Changing its slots changes this map.
    return hotspots;
  }
  /**
   * Assigns an array of hotspots.
   *
   * @param _hotspots Array of hotspots to assign to field.
   */
  public void setHotspots(HotSpot[] _hotspots) {
    hotspots = _hotspots;
  }
  /**
   * Retrieve collection of IHotSpots.
   *
   * @return array of IHotSpots.
   */
  public IHotSpot[] getIHotspots() {
    return getHotspots();
  }
  /**
   * Sets the array of HotSpots associated with this ImageMap.
   *
   * @param _count number of hotspots to initialise.
   * @return newly assigned HotSpot array.
   */
  public HotSpot[] newHotspots(int _count) {
    // All slots start null and must be filled, for example with setHotspot, before the map is
    // serialised.
    hotspots = new HotSpot[_count];
    return hotspots;
  }
  /**
   * Add a hotspot to the array of hotspots for this ImageMap.
   *
   * @param _hotspot the hotspot to add to the array of hotspots for this ImageMap.
   */
  public void addHotspot(HotSpot _hotspot) {
    HotSpot[] _newhotspotArray;
    // Each add copies into a new array one element longer. For example, 3 hotspots become 4, with
    // the new one at index 3.
    if(hotspots == null) {
      _newhotspotArray = new HotSpot[1];
    } else {
      _newhotspotArray = new HotSpot[hotspots.length + 1];
      System.arraycopy(hotspots, 0, _newhotspotArray, 0, hotspots.length);
    }
    hotspots = _newhotspotArray;
    hotspots[hotspots.length - 1] = _hotspot;
  }
  /**
   * Find a particular HotSpot.
   *
   * @param _counter index of HotSpot required. Note that _counter is between zero and numberHotSpot-1.
   * @return HotSpot at the given index
   */
  public HotSpot getHotspot(int _counter) {
    // This throws ArrayIndexOutOfBoundsException outside 0..length-1, and NullPointerException if
    // no array was assigned.
    return hotspots[_counter];
  }
  /**
   * Find a particular IHotSpot.
   *
   * @param _counter index of IHotSpot required. Note that _counter is between zero and numberHotSpot-1.
   * @return IHotSpot at the given index
   */
  public IHotSpot getIHotspot(int _counter) {
    return getHotspot(_counter);
  }
  /**
   * Remove a particular hotspot from the set of hotspots in this ImageMap.
   *
   * @param _hotspot the hotspot to be removed.
   */
  public void removeHotspot(HotSpot _hotspot) {
    Vector<HotSpot> _v = new Vector<HotSpot>();
    if (hotspots != null)
      for (int i = 0; i < hotspots.length; i++)
        _v.addElement(hotspots[i]);
    // Vector.remove drops only the first element that is equal to the argument. A duplicate
    // further on stays, and an absent hotspot leaves the array unchanged.
    _v.remove(_hotspot);
    hotspots = new HotSpot[0];
    // The result is never null, even when hotspots was null before the call.
    hotspots = _v.toArray(hotspots);
  }
  /**
   * Set a hotspot at a particular index.
   *
   * @param _counter index of hotspot to set
   * @param _hotspot hotspot of hotspot to set
   */
  public void setHotspot(int _counter, HotSpot _hotspot) {
    hotspots[_counter] = _hotspot;
  }
  /**
   * Get the number of HotSpot in this ImageMap.
   *
   * @return number of HotSpots in this ImageMap
   */
  public int getNumberHotspots() {
    // A null array counts as zero hotspots.
    return (hotspots != null ? hotspots.length : 0);
  }
} // end ImageMap

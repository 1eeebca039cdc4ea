package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.ImageResourceDescriptorInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Image resource descriptor.
 */
public class ImageResourceDescriptor extends BinaryResourceDescriptor implements IImageResourceDescriptor {
  /**
   * Default constructor.
   */
  public ImageResourceDescriptor() {
    super();
  }
  /**
   * Convert a DOM node to an ImageResourceDescriptor.
   *
   * @param implementationNode Reference to the node.
   * @param converter Reference to the Converter
   */
  public ImageResourceDescriptor(
    Node implementationNode,
    Converter converter
  ) {
    super(implementationNode, converter);
  }
  /**
   * Get the name of the node.
   *
   * @return type name
   */
  public String getTypeName() {
    return "ImageResourceDescriptor";
  }
  /**
   * Copy all values held in a node to this node.
   * This will not copy any nested properties.
   *
   * @param sourceObject Node to be copied from.
   */
  public void copyFrom(Object sourceObject) {
    super.copyFrom(sourceObject);
    ImageResourceDescriptor _other = (ImageResourceDescriptor)sourceObject;
    // The DOM constructor and the serialisers in this class neither read nor write width and
    // height. They hold only what the setters assign.
    width = _other.width;
    height = _other.height;
  }
  /**
   * Create a copy of this node and return it.
   * This does not copy the children of this node.
   *
   * @return the copy
   */
  public ImageResourceDescriptor cloneShallow() {
    ImageResourceDescriptor _clone = new ImageResourceDescriptor();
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
    // The superclass always receives false here.
    super.addElements(_buffer, false);
  }
  // Initialiser used to initialise definition
  private static Initialiser initialiser = new ImageResourceDescriptorInitialiser();
  /**
   * The default is 0 until set.
   */
  private int width;
  private int height;
  /**
   * Initialise the definition if necessary.
   * Sets all attributes within the definition and checks for errors in
   * the structure of the definition.
   * @throws InitialisationException thrown when an error is found
   */
  protected void initialiseDefinition() throws InitialisationException {
    // Both steps are skipped when already initialised. The superclass runs first, so the
    // initialiser sees the attributes the superclass has set.
    if(!initialised) {
      super.initialiseDefinition();
      initialiser.initialise(this);
    }
  }
  /**
   * Get an XML DOM representation of this object.
   *
   * @param _document the XML DOM Document that will hold the representation.
   * @return the XML DOM element.
   */
  public Node getElementNode(Document _document) {
    Element _element = _document.createElement("ImageResourceDescriptor");
    getElementContents(_document, _element);
    return _element;
  }
  /**
   * Copies this object's properties to the supplied XML DOM Document.
   * @param _document the XML DOM Document that will hold the representation
   * @param _element the XML DOM Element to copy the properties to
   */
  protected void getElementContents(Document _document, Element _element) {
    super.getElementContents(_document, _element);
  }
  /**
   * Find all references to the target object specified by the ISearchCriterion.
   *
   * @param _criterion an ISearchCriterion to identify the object to be searched for.
   * @param _analyserFactory the reference search analyser factory.
   * @param _path a String describing a path to the object.
   * @param _targetType the name of the object to be searched for.
   * @return an java.util.List of references to the object.
   */
  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String _targetType) {
    List<IReference> _results = new ArrayList<IReference>();
    // This class adds no references of its own. The result is a fresh list holding only the
    // superclass results.
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _targetType));
    return _results;
  }
  /**
   * 'Compares' two objects and returns a boolean to indicate equality.
   * If the objects describe the same node in the data hierarchy,
   * then the objects are treated as equal.
   * @param _object another object to 'compare' this object to
   * @return boolean indicating whether the two objects 'equal' each other.
   */
  public boolean equals(final Object _object) {
    // Width and height do not take part in equality or in hashCode at this level.
    return super.equals(_object);
  }
  /**
   * A hashcode for this object.
   * @return int the hash code
   */
  public int hashCode() {
    return super.hashCode();
  }
  /**
   * Retrieves the image width (in pixels).
   *
   * @return image width
   */
  public int getWidth() {
    return width;
  }
  /**
   * Sets the width of the image.
   *
   * @param _width image width (in pixels)
   */
  public void setWidth(int _width) {
    width = _width;
  }
  /**
   * Retrieves the image height (in pixels).
   *
   * @return image height
   */
  public int getHeight() {
    return height;
  }
  /**
   * Sets the height of the image.
   *
   * @param _height image height (in pixels).
   */
  public void setHeight(int _height) {
    height = _height;
  }
} // end ImageResourceDescriptor

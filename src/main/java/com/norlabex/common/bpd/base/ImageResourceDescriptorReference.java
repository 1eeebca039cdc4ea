package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptor;
import com.norlabex.common.bpd.interfaces.IImageResourceDescriptorReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ImageResourceDescriptor reference object.
 */
public class ImageResourceDescriptorReference extends TypeDefinitionReference implements IImageResourceDescriptorReference {
  /**
   * Default constructor.
   */
  public ImageResourceDescriptorReference() {
    super();
  }
  /**
   * Convert a DOM node to an ImageResourceDescriptorReference.
   *
   * @param implementationNode Reference to the node.
   * @param converter Reference to the Converter
   */
  public ImageResourceDescriptorReference(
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
    return "ImageResourceDescriptorReference";
  }
  /**
   * Copy all values held in a node to this node.
   * This will not copy any nested properties.
   *
   * @param sourceObject Node to be copied from.
   */
  public void copyFrom(Object sourceObject) {
    super.copyFrom(sourceObject);
  }
  /**
   * Create a copy of this node and return it.
   * This does not copy the children of this node.
   *
   * @return the copy
   */
  public ImageResourceDescriptorReference cloneShallow() {
    ImageResourceDescriptorReference _clone = new ImageResourceDescriptorReference();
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
  /**
   * Get an XML DOM representation of this object.
   *
   * @param _document the XML DOM Document that will hold the representation.
   * @return the XML DOM element.
   */
  public Node getElementNode(Document _document) {
    Element _element = _document.createElement("ImageResourceDescriptorReference");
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
    // This class adds no references of its own. The result is a fresh list holding only the
    // superclass results.
    _results.addAll(super.findReferences(_criterion, _analyserFactory, _path, _targetType));
    return _results;
  }
  /**
   * Get ImageResourceDescriptor for this ImageResourceDescriptorReference.
   *
   * @return ImageResourceDescriptor
   */
  public final ImageResourceDescriptor getImageResourceDescriptor() {
    // This throws ClassCastException if the referenced object is not an ImageResourceDescriptor. A
    // null object is returned as null.
    return (ImageResourceDescriptor)getObject();
  }
  /**
   * Return IImageResourceDescriptor interface for this ImageResourceDescriptorReference.
   * @return IImageResourceDescriptor interface
   */
  public IImageResourceDescriptor getIImageResourceDescriptor() {
    // ImageResourceDescriptor implements IImageResourceDescriptor, so this cast cannot fail.
    return (IImageResourceDescriptor)getImageResourceDescriptor();
  }
  /**
   * Returns true if the supplied object can be referenced by this ImageResourceDescriptorReference.
   *
   * @return true if the supplied object can be referenced by this ImageResourceDescriptorReference.
   * @param _object instance to add to the list
   */
  public boolean canReference(Object _object) {
    // This is false for null. Subclasses of ImageResourceDescriptor are accepted.
    return (_object instanceof ImageResourceDescriptor);
  }
  /**
   * Describes the type of object that this reference can reference.
   * @return the type of object that this reference can reference.
   */
  public String getReferenceableType() {
    // This matches ImageResourceDescriptor.getTypeName().
    return "ImageResourceDescriptor";
  }
} // end ImageResourceDescriptorReference

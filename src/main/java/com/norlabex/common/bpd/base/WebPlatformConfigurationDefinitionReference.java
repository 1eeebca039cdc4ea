package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationDefinition;
import com.norlabex.common.bpd.interfaces.IWebPlatformConfigurationDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * WebPlatformConfigurationDefinitionReference
 * 
 *        Reference
 *        <p>
 */

public class WebPlatformConfigurationDefinitionReference extends TypeDefinitionReference implements
        IWebPlatformConfigurationDefinitionReference
{

  /**
   * Constructor.
   */
  public WebPlatformConfigurationDefinitionReference()
  {
    // no-op
  }

  /**
   * Reading an model into an instance of WebPlatformConfigurationDefinitionReference
   * 
   * @param instanceNode
   *          the node representing the model instance.
   * @param processProperty
   *          the converter used while reading the model.
   */
  public WebPlatformConfigurationDefinitionReference(Node instanceNode, Converter processProperty)
  {
    // The reference data is read entirely by TypeDefinitionReference.
    super(instanceNode, processProperty);

  } // WebPlatformConfigurationDefinitionReference(Node, Converter)

  /**
   * Type name.
   * 
   * @return the type name.
   */
  @Override
  public String getTypeName()
  {
    return "WebPlatformConfigurationDefinitionReference";
  } // getTypeName()

  @Override
  public void copyFrom(Object source)
  {
    // Delegates only, so copying covers exactly the TypeDefinitionReference state.
    super.copyFrom(source);

  } // copyFrom(Object)

  /**
   * Constructs a clone for this class
   * 
   * @return WebPlatformConfigurationDefinitionReference the new Object
   * 
   */
  @Override
  public WebPlatformConfigurationDefinitionReference cloneShallow()
  {
    // Built through the no-arg constructor and copyFrom, so cloning and copying cannot drift
    // apart.
    WebPlatformConfigurationDefinitionReference copiedObject = new WebPlatformConfigurationDefinitionReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  } // cloneShallow()

  /**
   * {@inheritDoc}
   * 
   * Adds the XML attributes defined for this object instance.
   * 
   * @param buffer
   *          the XML Buffer.
   */
  @Override
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);

  } // addAttributes(StringBuffer)

  /**
   * {@inheritDoc}
   * 
   * Adds the XML elements defined for this object instance.
   * 
   * @param buffer
   *          the XML Buffer.
   * @param localeWritten
   *          flag indicating whether the locale has been written to the XML
   *          already.
   */
  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    // false lets the superclass write the locale, because this type adds no elements.
    super.addElements(buffer, false);

  } // addElements(StringBuffer, boolean)

  /**
   * {@inheritDoc}
   * 
   * Returns the DOM representation of this object.
   * 
   * @return an <code>Element</code> representing this object as a DOM element.
   */
  @Override
  public Node getElementNode(Document doc)
  {
    // The element name equals getTypeName().
    Element inst = doc.createElement("WebPlatformConfigurationDefinitionReference");
    getElementContents(doc, inst);
    return inst;
  } // getElementNode(Document)

  /**
   * {@inheritDoc}
   * 
   * Adds the DOM representation of the contents of this object to the given element.
   */
  @Override
  protected void getElementContents(Document doc, Element element)
  {
    super.getElementContents(doc, element);

  } // getElementContents(Document, Element)

  /**
   * {@inheritDoc}
   * 
   * Examine this object for required references.
   * 
   * @return a list of all references found for this object.
   */
  @Override
  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analysers,
          String location, String objectType)
  {
    // A new ArrayList is always returned, so callers may add to it.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criteria, analysers, location, objectType));

    return _results;
  } // findReferences()

  /**
   * Returns the referenced WebPlatformConfigurationDefinition.
   */
  public final WebPlatformConfigurationDefinition getWebPlatformConfigurationDefinition()
  {
    // Throws ClassCastException if the referenced object is not a
    // WebPlatformConfigurationDefinition. canReference decides which objects qualify.
    return (WebPlatformConfigurationDefinition) getObject();
  } // getWebPlatformConfigurationDefinition()

  /**
   * {@inheritDoc}
   */
  @Override
  public IWebPlatformConfigurationDefinition getIWebPlatformConfigurationDefinition()
  {
    // Returns the same object as getWebPlatformConfigurationDefinition(), typed as the interface.
    return getWebPlatformConfigurationDefinition();
  } // getIWebPlatformConfigurationDefinition()

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean canReference(Object o)
  {
    // Only WebPlatformConfigurationDefinition and its subclasses qualify. A null argument yields
    // false.
    return o instanceof WebPlatformConfigurationDefinition;
  } // canReference(Object)

  /**
   * {@inheritDoc}
   */
  @Override
  public String getReferenceableType()
  {
    // The name of the referenceable type, matching the class checked in canReference.
    return "WebPlatformConfigurationDefinition";
  } // getReferenceableType()

} // WebPlatformConfigurationDefinitionReference

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWebDecoration;
import com.norlabex.common.bpd.interfaces.IWebDecorationReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * WebDecorationReference
 * 
 *        Reference
 *        <p>
 */

public class WebDecorationReference extends TypeDefinitionReference implements IWebDecorationReference
{

  /**
   * Constructor.
   */
  public WebDecorationReference()
  {
    // no-op
  }

  /**
   * Reading an model into an instance of WebDecorationReference
   * 
   * @param instanceNode
   *          the node representing the model instance.
   * @param processProperty
   *          the converter used while reading the model.
   */
  public WebDecorationReference(Node instanceNode, Converter processProperty)
  {
    // The reference data is read entirely by TypeDefinitionReference.
    super(instanceNode, processProperty);
    
    
  } // WebDecorationReference(Node, Converter)

  /**
   * Type name.
   * 
   * @return the type name.
   */
  @Override
  public String getTypeName()
  {
    return "WebDecorationReference";
  } // getTypeName()

  
  @Override
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    
  } // copyFrom(Object)
  
  /**
   * Constructs a clone for this class
   * 
   * @return WebDecorationReference the new Object
   *
   */
  @Override
  public WebDecorationReference cloneShallow()
  {
    // Built through copyFrom, so the clone holds whatever TypeDefinitionReference copies.
    WebDecorationReference copiedObject = new WebDecorationReference();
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
    Element inst = doc.createElement("WebDecorationReference");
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
  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory analysers, String location, String objectType)
  {
    // A new ArrayList is always returned, so callers may add to it.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criteria, analysers, location, objectType)); 
    
    
    return _results;
  } // findReferences()
  
  
  
  /**
   * Returns the referenced WebDecoration.
   */
  public final WebDecoration getWebDecoration()
  {
    // Throws ClassCastException if the referenced object is not a WebDecoration. canReference
    // decides which objects qualify.
    return (WebDecoration)getObject();
  } // getWebDecoration()

  /**
   * {@inheritDoc}
   */
   @Override
   public IWebDecoration getIWebDecoration()
   {
     // Returns the same object as getWebDecoration(), typed as the interface.
     return getWebDecoration();
   } // getIWebDecoration()
  
  /**
   * {@inheritDoc}
   */
   @Override
   public boolean canReference(Object o)
   {
     // Only WebDecoration and its subclasses qualify. A null argument yields false.
     return o instanceof WebDecoration;
   } // canReference(Object)
  
  /**
   * {@inheritDoc}
   */
   @Override
   public String getReferenceableType()
   {
     // This string equals WebDecoration.getTypeName().
     return "WebDecoration";
   } // getReferenceableType()
  
}//WebDecorationReference

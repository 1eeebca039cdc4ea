package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWebDecoration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * WebDecoration
 * 
 *        This is a type definition for web decorations.
 *        <p>
 */

public class WebDecoration extends TypeDefinition implements IWebDecoration
{

  /**
   * Constructor.
   */
  public WebDecoration()
  {
    // no-op
  }

  /**
   * Reading an model into an instance of WebDecoration
   * 
   * @param instanceNode
   *          the node representing the model instance.
   * @param processProperty
   *          the converter used while reading the model.
   */
  public WebDecoration(Node instanceNode, Converter processProperty)
  {
    // This type adds no attributes or child elements. TypeDefinition reads all of its state.
    super(instanceNode, processProperty);
    
    
  } // WebDecoration(Node, Converter)

  /**
   * Type name.
   * 
   * @return the type name.
   */
  @Override
  public String getTypeName()
  {
    return "WebDecoration";
  } // getTypeName()

  
  /**
   * Delegates only, so copying covers exactly the TypeDefinition state.
   */
  @Override
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    
  } // copyFrom(Object)
  
  /**
   * Constructs a clone for this class
   * 
   * @return WebDecoration the new Object
   *
   */
  @Override
  public WebDecoration cloneShallow()
  {
    // Built through the no-arg constructor and copyFrom, so cloning and copying cannot drift
    // apart.
    WebDecoration copiedObject = new WebDecoration();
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
    // The element name equals getTypeName(), and WebDecorationReference reports the same string.
    Element inst = doc.createElement("WebDecoration");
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
   * Check equality
   * 
   * @return true or false
   */
  @Override
  public boolean equals(Object obj)
  {
    // Equality and hashCode both delegate, which keeps them consistent with each other.
    return super.equals(obj);
  } // equals(Object)

  /**
   * Calculate the hash code
   * 
   * @return hashcode value
   */
  @Override
  public int hashCode()
  {
    return super.hashCode();
  } // hashCode()

  
}//WebDecoration

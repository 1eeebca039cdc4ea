package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IWait;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Wait
 * 
 *        This is an instance of a Wait.
 *        <p>
 */

public class Wait extends SimulatedAction implements IWait
{

  /**
   * Constructor.
   */
  public Wait()
  {
    // no-op
  }

  /**
   * Reading an model into an instance of Wait
   * 
   * @param instanceNode
   *          the node representing the model instance.
   * @param processProperty
   *          the converter used while reading the model.
   */
  public Wait(Node instanceNode, Converter processProperty)
  {
    // The superclass reads its own attributes first. This constructor only adds minSeconds and
    // maxSeconds on top of them.
    super(instanceNode, processProperty);
    
    // Pick up the attributes
    NamedNodeMap attributeData = instanceNode.getAttributes();
    Node node = null;
    
    
    // minSeconds
    node = attributeData.getNamedItem("minSeconds");
    // A missing attribute leaves the field at 0. A value that is not a decimal integer makes
    // parseInt throw NumberFormatException, and construction fails.
    if (node != null)
      minSeconds = Integer.parseInt(node.getNodeValue());
        
    
    // maxSeconds
    node = attributeData.getNamedItem("maxSeconds");
    if (node != null)
      maxSeconds = Integer.parseInt(node.getNodeValue());
        
    
  } // Wait(Node, Converter)

  /**
   * Type name.
   * 
   * @return the type name.
   */
  @Override
  public String getTypeName()
  {
    return "Wait";
  } // getTypeName()

  
  /**
   * source must be a Wait or a subclass, or the cast below throws ClassCastException. Superclass
   * state is copied before the two limits.
   */
  @Override
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    
    Wait sourceObject = (Wait) source;
    
    
    minSeconds = sourceObject.minSeconds;
    
    maxSeconds = sourceObject.maxSeconds;
    
  } // copyFrom(Object)
  
  /**
   * Constructs a clone for this class
   * 
   * @return Wait the new Object
   *
   */
  @Override
  public Wait cloneShallow()
  {
    // The clone is built through copyFrom, so cloning and copying always cover the same fields.
    Wait copiedObject = new Wait();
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
    
    // Both limits are always written, including 0, so reading the XML back restores them exactly.
    addAttribute(buffer, "minSeconds", minSeconds);
    
    addAttribute(buffer, "maxSeconds", maxSeconds);
    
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
    // false lets the superclass write the locale, because Wait adds no elements of its own.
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
    // The element name equals getTypeName(), and the constructor reads the same attribute names
    // back.
    Element inst = doc.createElement("Wait");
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
    // Both values are written as decimal strings and are never left out, unlike attributes that
    // may be null.
    super.getElementContents(doc, element);
    
    
    // minSeconds
    element.setAttribute("minSeconds",minSeconds+"");
    
    // maxSeconds
    element.setAttribute("maxSeconds",maxSeconds+"");
    
    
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
    // A new ArrayList is always returned, so callers may add to it without touching superclass
    // state.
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
    // Equality and hashing come only from the superclass. Two waits that differ only in minSeconds
    // or maxSeconds compare equal and share a hash code.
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

  
  // Stub - Integer
  private int minSeconds = 0;
  
  /**
   * 
   * get the minSeconds
   * 
   */
  @Override
  public int getMinSeconds()
  {
    return this.minSeconds;
  }

  /**
   * 
   * Set the minSeconds
   *
   */
  public void setMinSeconds(int newValue)
  {
    this.minSeconds = newValue;
  }
  
  // Stub - Integer
  private int maxSeconds = 0;
  
  /**
   * 
   * get the maxSeconds
   * 
   */
  @Override
  public int getMaxSeconds()
  {
    return this.maxSeconds;
  }

  /**
   * 
   * Set the maxSeconds
   *
   */
  public void setMaxSeconds(int newValue)
  {
    this.maxSeconds = newValue;
  }
  
}//Wait

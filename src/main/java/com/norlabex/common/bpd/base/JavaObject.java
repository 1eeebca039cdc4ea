package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavaObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Object definition that adds a single className attribute. Its parent comes from the
 * implementation package, not from this one.
 */
public class JavaObject extends com.norlabex.common.bpd.implementation.ObjectDefinition implements IJavaObject
{

  private String className;

    /**
     * Read default constructor.
     */
  public JavaObject()
    {
    }
  
  /**
   * Read constructor that will be called when parsing the BPD file
   *
   * @param node  the DOM node that represents this object
   * @param converter the converter that is breaking down the DOM object hierarchy
   */
  public JavaObject(Node node, Converter converter)
    {
    super(node, converter);

    NamedNodeMap attributes = node.getAttributes();

    Node attribute = null;
    attribute = attributes.getNamedItem("className");
    if (attribute != null)
      {
      // When the className attribute is absent, className stays null.
      this.className = attribute.getNodeValue();
      }
    
    }

  /**
   * Return the XMLTypeName of this object
   */
  public java.lang.String getTypeName()
    {
    return "JavaObject";
    }

  /**
   * Copy the contents of the passed object to this object.
   * @param aDefinition the object to copy.
   */
  public void copyFrom(java.lang.Object aDefinition)
  {
    super.copyFrom(aDefinition);
    // Throws ClassCastException unless the argument is a JavaObject.
    JavaObject other = (JavaObject)aDefinition;

    this.className = other.className;
  }

  /**
   * Clones a shallow copy of this object.
   * @returns a cloned copy of this object.
   */
  public JavaObject cloneShallow()
    {
    JavaObject clone = new JavaObject();
    clone.copyFrom(this);
    return clone;
    }

  /**
   * Add to the passed buffer the attributes from this object
   *
   * @param buffer the buffer to add the attributes to
   */
  protected void addAttributes(StringBuffer buffer)
    {
    super.addAttributes(buffer);

    addAttribute(buffer, "className", className);
    }

  /**
   * Add to the passed buffer the elements from this object. These are
   * the child nodes. If there are none then close the current element
   * indicating that there are no sub-elements otherwise do nothing.
   *
   * @param buffer        the buffer to add the attributes to
   * @param localeWritten true if the locale element has already been written
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten)
    {
    // The localeWritten argument is not passed on; the superclass always receives false.
    super.addElements(buffer, false);

    }

  /**
   * Fetch a DOM Node that represents this object and it's sub-objects.
   *
   * @param document the DOM document that will own the node, this is used
   *                 to create the element node.
   * @return a node representing this object.
   */
  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document)
    {
    Element element = document.createElement("JavaObject");
    getElementContents(document, element);
    return element;
    }

  /**
   * Fetch the contents of the element for this object.
   *
   * @param document the DOM document that will own the node, this is used
   *                 to create the element node.
   * @param element  the XML element to append children to.
   */
  protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element)
    {
    super.getElementContents(document, element);
    // When className is null, no className attribute is written.
    if (className != null)
      {
      element.setAttribute("className", className + "");
      }
    }

  /**
   * Locate, within this object all objects/references that match the search criterion
   * and return them within a list of reference specific to this sub-type of object.
   * <p>
   * The location attribute allows a search to set the context it is currently in
   * within the object hierarchy. Each time a search moves to analyse a subobject
   * the path to that subobject is updated using a dot format to add the
   * child to the path.
   *
   * @param searchCriterion determines which parts of the object to match, and
   *                        determines if the found result is a reference.
   * @param location        the current location within the object model
   *                        where the search is currently residing
   * @param objectType      the current type of object that is being searched
   * @return a list containing all references that match the search.
   */
  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
    {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    return _results;
    }

  /**
   * Equality and hash code come only from the superclass; className plays no part.
   */
  public boolean equals(Object other)
    {
    return super.equals(other);
    }

  public int hashCode()
    {
    return super.hashCode();
    }

  public String getClassName()
    {
    return this.className;
    }

  public void setClassName(String newValue)
    {
    this.className = newValue;
    }   

  }

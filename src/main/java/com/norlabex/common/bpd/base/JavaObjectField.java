package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IJavaObjectField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Field definition with no state of its own. It differs from FieldDefinition only in its type and
 * element name.
 */
public class JavaObjectField extends FieldDefinition implements IJavaObjectField
{

    /**
     * Read default constructor.
     */
  public JavaObjectField()
    {
    }
  
  /**
   * Read constructor that will be called when parsing the BPD file
   *
   * @param node  the DOM node that represents this object
   * @param converter the converter that is breaking down the DOM object hierarchy
   */
  public JavaObjectField(Node node, Converter converter)
    {
    super(node, converter);
    }

  /**
   * Return the XMLTypeName of this object
   */
  public java.lang.String getTypeName()
    {
    return "JavaObjectField";
    }

  /**
   * Copy the contents of the passed object to this object.
   * @param aDefinition the object to copy.
   */
  public void copyFrom(java.lang.Object aDefinition)
  {
    // No cast happens here, so any object the superclass accepts is taken.
    super.copyFrom(aDefinition);
  }

  /**
   * Clones a shallow copy of this object.
   * @returns a cloned copy of this object.
   */
  public JavaObjectField cloneShallow()
    {
    JavaObjectField clone = new JavaObjectField();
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
    // The element name must equal getTypeName so a written field reads back as this type.
    Element element = document.createElement("JavaObjectField");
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
   * Equality comes only from the superclass, because this class adds no fields.
   */
  public boolean equals(Object other)
    {
    return super.equals(other);
    }

  public int hashCode()
    {
    return super.hashCode();
    }

  }

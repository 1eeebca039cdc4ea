package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IAffirmResponseStatementDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A StatementDefinition with one extra string attribute, "response". It is read from the DOM node,
 * written back by both XML paths, and copied by copyFrom.
 */
public class AffirmResponseStatementDefinition extends StatementDefinition implements IAffirmResponseStatementDefinition
{

  /**
   * Default constructor.
   */
  public AffirmResponseStatementDefinition()
  {
  }

  /**
   * Construct a AffirmResponseStatementDefinition object from a node and a Converter object.
   * @param node The node to convert.
   * @param converter The Converter object that controls the conversion.
   */
  public AffirmResponseStatementDefinition(Node node, Converter converter)
  {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    // get the attributes as strings
    Node attribute = null;
    // If the attribute is absent, response stays null. Both writers then leave it out of the
    // output.
    attribute = attributes.getNamedItem("response");
    if (attribute != null)
    {
      response = attribute.getNodeValue();
    }
  }

  /**
   * Get the Type name "AffirmResponseStatementDefinition". Used by getJMapData.
   * @return The name of this Type.
   */
  public String getTypeName()
  {
    return "AffirmResponseStatementDefinition";
  }

  /**
   * Copies the contents of another object into this one. Used by cloneShallow().
   * @param source The AffirmResponseStatementDefinition to be copied.
   */
  public void copyFrom(Object source)
  {
    super.copyFrom(source);
    // super.copyFrom runs first with the same source. The cast throws ClassCastException unless
    // source is an AffirmResponseStatementDefinition.
    AffirmResponseStatementDefinition sourceObject = (AffirmResponseStatementDefinition)source;
    // copy the contents
    response = sourceObject.response;
  }

  /**
   * Creates a copy of the object by calling copyFrom().
   * @return The newly created AffirmResponseStatementDefinition object.
   */
  public AffirmResponseStatementDefinition cloneShallow()
  {
    AffirmResponseStatementDefinition copiedObject =
        new AffirmResponseStatementDefinition();
    // A new empty instance is filled by copyFrom, so the copy holds the same response reference.
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * addAttributes() Used by toXML(). Gets all the attributes from this element.
   * @param buffer buffer to be appended to
   */
  protected void addAttributes(StringBuffer buffer) 
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "response", response);
  }

  /**
   * addElements() Used by toXML(). Gets all the child elements from this element.
   * @param buffer buffer to be appended to
   * @param localeWritten ignored; the super call is always made with false.
   */
  protected void addElements( StringBuffer buffer, boolean localeWritten ) 
  {
    super.addElements(buffer, false);
  }

  // ///////////////////////////////////////////////////////////////
  // DOM Element converters
  // ///////////////////////////////////////////////////////////////

  /**
   * Get the XML/DOM data as an org.w3c.dom.Node object.
   * @param doc The Document node used to create the new DOM nodes.
   * @return The XML/DOM data as an org.w3c.dom.Node object.
   */
  public Node getElementNode(Document doc)
  {
    Element element = doc.createElement("AffirmResponseStatementDefinition");
    getElementContents(doc, element);
    return element;
  }

  /**
   * addElementContents copies the contents of this object into the element node specified. Used by
   * getElementNode()
   * @param doc The Document node used to create the new DOM nodes.
   * @param element The Element node to hold this class's contents.
   */
  protected void getElementContents(Document doc, Element element) 
  {
    super.getElementContents(doc, element);
    // A null response is skipped so that no attribute is created for it.
    if (response != null)
    {
      element.setAttribute("response", response + "");
    }
  }

  // ////////////////////////////////////
  // Utilities
  // ////////////////////////////////////

  // /////////////////////////////////////////////////////
  // StatementDefinition analysis

  /**
   * Returns the references found by the super class.
   * @param criterion The search criterion
   * @return A list of references matching the criterion.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, 
    IAnalyserFactory factory, String location, String locationType)
  {
    // This class adds no references of its own. Building a new list means the caller gets a list
    // separate from the one super returned.
    List<IReference> _results = new ArrayList<IReference>();
    // supers search the stuff they own and includes
    _results.addAll(super.findReferences(criterion, factory, location, locationType));
    return _results;
  }

  // ////////////////////////////////////
  // Utility methods required by the gui:

  public boolean equals(Object o)
  {
    // The response field is not compared here; equality is whatever super decides.
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  // ////////////////////////////////////
  // Properties:

  /**
   * Gets the response property.
   * @return The string response code.
   */
  public String getResponse()
  {
    return response;
  }

  /**
   * Sets the response property
   * @param param The response code.
   */
  public void setResponse(String param)
  {
    response = param;
  }

  /** The response code. */
  private String response;

}

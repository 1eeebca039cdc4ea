package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IEndPage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * URL resource of an end page, with an optional markup.
 */
public class EndPage
  extends URLResource
  implements IEndPage
{

  private String markup;

  /**
   * Constructs completely uninitialized instance of class EndPage,
   * that must be initialized by its accessor methods.
   * The constructor is intended mainly for internal use. Keep in mind, objects created
   * in this way are inconsistent unless initialized with valid values, and should therefore
   * not be inserted into Object Model, which may cause undesired behaviour.
   */
  public EndPage()
  {
  }

  /**
   * Constructs an instance of EndPage class from a Document Model's node
   */
  public EndPage(Node node, Converter converter)
  {
    super(node, converter);

    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    // A missing attribute leaves markup null, which getElementContents turns back into an absent
    // attribute.
    attribute = attributes.getNamedItem("markup");
    if (attribute != null)
    {
      markup = attribute.getNodeValue();
    }
  }

  public String getTypeName()
  {
    return "EndPage";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    EndPage sourceObject = (EndPage)object;
    // Copies the String reference; Strings are immutable, so sharing it is harmless.
    this.markup = sourceObject.markup;
  }

  public EndPage cloneShallow()
  {
    EndPage copiedObject = new EndPage();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * Adds all attributes of class <code>EndPage</code> to the string representation of an existing Object Model node.
   * @param sb The StringBuffer object that holds the string representation of the OM Object.
   */
  protected void addAttributes(StringBuffer sb)
  {
    super.addAttributes(sb);
    // Runs after the inherited attributes, so markup comes last in the string form.
    addAttribute(sb, "markup", markup);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  {
    super.addElements(sb, false);
  }

  /**
   * Returns an XML tree node which this object should be represented by
   */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("EndPage");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    // Null markup writes no attribute, so a read followed by a write keeps it absent.
    if (this.markup != null)
    {
      element.setAttribute("markup", this.markup + "");
    }
  }

  /**
   * Collects the references matching the criterion found in this object.
   * @param criterion the searching criterion.
   * @param analyserFactory the factory that creates the analysers for the criterion.
   * @param location the location of this object, used to build the locations of the references.
   * @param objectType the object type used by the search.
   * @return List with the references matching the criterion, an empty List if there are none.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public boolean equals(Object o)
  {
    // Markup is not compared here; equality and hash are whatever the superclass defines.
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public String getMarkup()
  {
    return this.markup;
  }

  public void setMarkup(String markup)
  {
    this.markup = markup;
  }

}

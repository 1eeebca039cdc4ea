/*
 * Extends URLResource with one extra markup attribute. Each step lets URLResource handle its own
 * data first and then deals with markup. The DOM constructor reads it after super(node,
 * converter), and copyFrom copies it after super.copyFrom. addAttributes and getElementContents
 * both write it after the superclass, while equality and reference search defer to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExpiryPage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ExpiryPage extends URLResource implements IExpiryPage
{
  public ExpiryPage()
  {
    super();
  }

  public ExpiryPage(Node node, Converter converter)
  {
    // The superclass reads its part of the node first; markup is then read from the same attribute
    // map.
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;

    attribute = attributes.getNamedItem("markup");
    if (attribute != null)
    {
      // Stays null when the attribute is missing.
      markup = attribute.getNodeValue();
    }

  }

  public String getTypeName()
  {
    return "ExpiryPage";
  }

  @Override
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  
    ExpiryPage sourceObject = (ExpiryPage) object;
    // Only the String reference is copied; Strings are immutable, so the copy cannot change
    // through the source.
    markup = sourceObject.markup;
  }

  public ExpiryPage cloneShallow()
  {
    ExpiryPage copiedObject = new ExpiryPage();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "markup", markup);
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }

  @Override
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("ExpiryPage");
    getElementContents(document, element);
    return element;
  }

  @Override
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    // Written only when non-null, so a markup attribute absent on input is also absent after the
    // constructor and this method round-trip.
    if (markup != null) element.setAttribute("markup", markup + "");
  }

  @Override
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    // The superclass results are copied into a new list; markup itself is not searched here.
    return _results;
  }

  @Override
  public boolean equals(Object o)
  {
     return super.equals(o);
  }

  @Override
  public int hashCode()
  {
     return super.hashCode();
  }

  private String markup;
  public String getMarkup()
  {
    return markup;
  }
  
  public void setMarkup(String markup)
  {
    this.markup = markup;
  }
  
}

/*
 * Represents a SOAP input message as an AbstractSoapMessage subtype with no data of its own. Each
 * method delegates to the superclass, and the class differs only in the name "SoapInputMessage",
 * which it uses for its element and returns from getTypeName.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapInputMessage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** This represents a SOAP input message.
 */
public class SoapInputMessage extends AbstractSoapMessage
  implements ISoapInputMessage
{

  public SoapInputMessage()
  {
    super();
  }

  public SoapInputMessage(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "SoapInputMessage";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * Builds an empty instance and lets copyFrom fill it, so the copy carries exactly what the
   * superclass copyFrom copies.
   */
  public SoapInputMessage cloneShallow()
  {
    SoapInputMessage copiedObject  = new SoapInputMessage();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  /**
   * Passes false for localeWritten to the superclass, whatever the caller gave.
   */
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }

  /**
   * Creates the element under the name "SoapInputMessage" and lets the superclass fill in its
   * attributes and children.
   */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("SoapInputMessage");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public boolean equals(Object o)
  {
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

}

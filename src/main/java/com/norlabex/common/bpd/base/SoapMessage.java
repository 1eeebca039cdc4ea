/*
 * Models a SOAP message as an ObjectDefinition carrying one optional soapHeader string, which is
 * read from and written to an XML attribute of that name. The class also answers which scripting
 * methods the type offers. Class-method lookups fall through to the superclass because the class's
 * own set is empty, while instance-method lookups add the single name "addSOAPHeader".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** This represents a SOAP Message.
  */
public class SoapMessage extends com.norlabex.common.bpd.implementation.ObjectDefinition
  implements ISoapMessage
{

  public SoapMessage()
  {
    super();
  }

  /**
   * A missing soapHeader attribute leaves the field null.
   */
  public SoapMessage(Node node, Converter converter)
  {
    super(node, converter);
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;
    attribute = attributes.getNamedItem("soapHeader");
    if (attribute != null)
      this.soapHeader = attribute.getNodeValue();
  }

  public String getTypeName()
  {
    return "SoapMessage";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // The cast throws ClassCastException when the source is not a SoapMessage, after the
    // superclass has already copied its part.
    SoapMessage sourceObject = (SoapMessage) object;
    this.soapHeader = sourceObject.soapHeader;
  }

  public SoapMessage cloneShallow()
  {
    SoapMessage copiedObject  = new SoapMessage();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "soapHeader", this.soapHeader);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("SoapMessage");
    getElementContents(document, element);
    return element;
  }

  /**
   * Sets the attribute only when soapHeader is non-null, so a null header produces no attribute
   * rather than the string "null".
   */
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    if (this.soapHeader != null)
      element.setAttribute("soapHeader", this.soapHeader + "");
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


  private String soapHeader;

  public String getSoapHeader()
  {
    return this.soapHeader;
  }

  public void setSoapHeader(String soapHeader)
  {
    this.soapHeader = soapHeader;
  }

  private static final String esClassname = "GTSoapMessage";

  public static String getESClassname()
  {
    return esClassname;
  }

  private static final Set esClassMethodParams =
 new HashSet();
 
  public boolean esHasClassMethod(String name)
  {
    return esClassMethodParams.contains(name) || super.esHasClassMethod(name);
  }

  private static final Set esInstanceMethodParams =
 new HashSet();
 
  /**
   * Runs after esInstanceMethodParams is created, because static initializers run in source order.
   * Placed above that field, this block would throw a NullPointerException.
   */
  static
  {
    esInstanceMethodParams.add("addSOAPHeader");
  }
 
  /**
   * Checks the local set first, so this method answers true for "addSOAPHeader" and passes any
   * other name to the superclass.
   */
  public boolean esHasInstanceMethod(String name)
  {
    return esInstanceMethodParams.contains(name) || super.esHasInstanceMethod(name);
  }
 
  public static final String esIMaddSOAPHeaderString = "addSOAPHeader";
  /**
   * Holds the String.hashCode of "addSOAPHeader", computed once when the class loads.
   */
  public static final int esIMaddSOAPHeaderHash = esIMaddSOAPHeaderString.hashCode();

}

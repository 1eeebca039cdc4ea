/*
 * Holds a platform name and an integer interval, read from and written to XML attributes. The DOM
 * constructor reads both attributes. addAttributes writes them to the text buffer, and
 * getElementContents writes them to a DOM element. copyFrom and cloneShallow duplicate the two
 * values, while equality and reference search defer to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExpiryInterval;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ExpiryInterval extends Definition implements IExpiryInterval
{
  public ExpiryInterval()
  {
    super();
  }

  /**
   * Reads attributes only and does not pass the node to the superclass constructor. A missing
   * attribute leaves its field at its default: null for platform, 0 for interval.
   */
  public ExpiryInterval(Node node, Converter converter)
  {
    NamedNodeMap attributes = node.getAttributes();
    Node attribute = null;

    attribute = attributes.getNamedItem("platform");
    if (attribute != null)
    {
      platform = attribute.getNodeValue();
    }

    attribute = attributes.getNamedItem("interval");
    if (attribute != null)
    {
      // Integer.parseInt accepts only a plain decimal integer such as "30" or "-5". Anything else,
      // including an empty value or surrounding spaces, throws NumberFormatException out of the
      // constructor.
      interval = Integer.parseInt(attribute.getNodeValue());
    }

  }

  public String getTypeName()
  {
    return "ExpiryInterval";
  }

  public void copyFrom(Object object)
  {
    // Does not call super.copyFrom, so only platform and interval are copied.
    ExpiryInterval sourceObject = (ExpiryInterval) object;
    platform = sourceObject.platform;
    interval = sourceObject.interval;
  }

  public ExpiryInterval cloneShallow()
  {
    ExpiryInterval copiedObject = new ExpiryInterval();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "platform", platform);
    addAttribute(buffer, "interval", interval);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("ExpiryInterval");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    // platform is omitted when null, but interval is always written, so an unset interval appears
    // as "0" and reads back as 0.
    if (platform != null) element.setAttribute("platform", platform + "");
    element.setAttribute("interval", interval + "");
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

  private String platform;
  public String getPlatform()
  {
    return platform;
  }
  
  public void setPlatform(String platform)
  {
    this.platform = platform;
  }
  
  /**
   * Stays 0 when the attribute is absent; the setter accepts any int.
   */
  private int interval = 0;
  public int getInterval()
  {
    return interval;
  }
  
  public void setInterval(int interval)
  {
    this.interval = interval;
  }
  
}

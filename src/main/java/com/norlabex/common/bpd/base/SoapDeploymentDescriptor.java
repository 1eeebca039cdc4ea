/*
 * Holds a SOAP deployment descriptor as an array of SoapValue objects on top of what
 * DeploymentDescriptor keeps. The node constructor converts the element's children and keeps those
 * that come out as SoapValue instances. Serialization writes them back as child elements after the
 * superclass content, and findReferences searches each one under the location suffix
 * ".soapValues". Adding and removing a value each build a new array, while the indexed setter
 * writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISoapDeploymentDescriptor;
import com.norlabex.common.bpd.interfaces.ISoapValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** This represents a SOAP deployment descriptor.
  */
public class SoapDeploymentDescriptor extends DeploymentDescriptor
  implements ISoapDeploymentDescriptor
{

  public SoapDeploymentDescriptor()
  {
    super();
  }

  public SoapDeploymentDescriptor(Node node, Converter converter)
  {
    super(node, converter);
    Vector soapValuesV = new Vector();
    this.soapValues = new SoapValue[0];
    // Each child is looked up with getConverted first. When no object is recorded yet,
    // elementToObject is tried with the plain name. If that also gives null, the name gets the
    // prefix "SoapDeploymentDescriptor$" and elementToNestedObject is tried, and putConverted
    // records each result. Only results that are SoapValue instances are kept.
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      String nodeName = child.getNodeName();
      // skip locale elements and text/comment nodes
      if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
        continue;
      Object nodeObject = getConverted(child);
      if (nodeObject == null) {
        nodeObject = converter.elementToObject(nodeName, child);
        putConverted(child, nodeObject);
      }
      if (nodeObject == null || !(nodeObject instanceof Definition)) {
        nodeName = "SoapDeploymentDescriptor$" + nodeName;
        if (nodeObject == null) {
          nodeObject = converter.elementToNestedObject(this, SoapDeploymentDescriptor.class, nodeName, child);
          putConverted(child, nodeObject);
        }
      }
      if (nodeObject instanceof SoapValue)
        soapValuesV.addElement(nodeObject);
    }

    // With no matching children, soapValues stays the empty array set above rather than null.
    this.soapValues = (SoapValue[]) soapValuesV.toArray(this.soapValues);
  }

  public String getTypeName()
  {
    return "SoapDeploymentDescriptor";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    SoapDeploymentDescriptor sourceObject = (SoapDeploymentDescriptor) object;
    // Copies the array reference, not its elements. The copy and the source share one array until
    // either gets a new one through addSoapValue, removeSoapValue, newSoapValues or setSoapValues,
    // so a setSoapValue on one is seen by the other.
    this.soapValues = sourceObject.soapValues;
  }

  public SoapDeploymentDescriptor cloneShallow()
  {
    SoapDeploymentDescriptor copiedObject  = new SoapDeploymentDescriptor();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
    addArrayOfElements(buffer, this.soapValues);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("SoapDeploymentDescriptor");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    if (this.soapValues != null)
    for (int i = 0; i < this.soapValues.length; i++) {
        element.appendChild(this.soapValues[i].getElementNode(document));
      }
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    if (this.soapValues != null)
    for (int i = 0; i < this.soapValues.length; i++) {
      addToResults(criterion, analyserFactory, _results, this.soapValues[i], location + ".soapValues", objectType);
    }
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


  private SoapValue[] soapValues;

  public SoapValue[] getSoapValues()
  {
    return this.soapValues;
  }

  public void setSoapValues(SoapValue[] soapValues)
  {
    this.soapValues = soapValues;
  }

  public ISoapValue[] getISoapValues()
  {
    return getSoapValues();
  }

  /**
   * Replaces the current values with an array of count null slots for the caller to fill through
   * setSoapValue.
   */
  public SoapValue[] newSoapValues(int count)
  {
    this.soapValues = new SoapValue[count];
    return this.soapValues;
  }

  /**
   * Treats a null array as empty, so the first add gives a one-slot array. With n values present,
   * the n values are copied into a new array of n + 1 and the new value goes in the last slot.
   */
  public void addSoapValue(SoapValue soapValue)
  {
    SoapValue[] newArray;
    if (this.soapValues == null)
      newArray = new SoapValue[1];
    else {
      newArray = new SoapValue[this.soapValues.length + 1];
      System.arraycopy(this.soapValues, 0, newArray, 0, this.soapValues.length);
    }
    this.soapValues = newArray;
    this.soapValues[this.soapValues.length - 1] = soapValue;
  }

  public SoapValue getSoapValue(int index)
  {
    return this.soapValues[index];
  }

  public ISoapValue getISoapValue(int index)
  {
    return getSoapValue(index);
  }

  /**
   * Vector.remove drops only the first element equal to soapValue by equals. If none matches, the
   * contents stay the same but still end up in a new array, and a null array becomes an empty one.
   */
  public void removeSoapValue(SoapValue soapValue)
  {
    Vector soapValuesV = new Vector();
    if (this.soapValues != null)
      for (int i = 0; i < this.soapValues.length; i++) {
        soapValuesV.addElement(this.soapValues[i]);
      }
    soapValuesV.remove(soapValue);
    this.soapValues = new SoapValue[0];
    this.soapValues = (SoapValue[]) soapValuesV.toArray(this.soapValues);
  }

  public void setSoapValue(int index, SoapValue soapValue)
  {
    this.soapValues[index] = soapValue;
  }

  /**
   * Reports 0 for a null array, whereas getSoapValue and setSoapValue throw when the array is null
   * or the index is out of range.
   */
  public int getNumberSoapValues()
  {
    return this.soapValues != null ? this.soapValues.length : 0;
  }



}

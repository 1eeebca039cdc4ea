/*
 * Models a decoration element that carries two optional markup strings, leftMarkup and topMarkup,
 * on top of whatever the WebDecoration superclass holds. The node constructor reads both strings
 * from XML attributes. addAttributes writes them back to a text buffer and getElementContents
 * writes them to a DOM element, each after the superclass has handled its own part. copyFrom and
 * cloneShallow copy the two strings along with the inherited state.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILeftTopDecoration;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LeftTopDecoration extends WebDecoration implements ILeftTopDecoration
{

  public LeftTopDecoration()
  {
    super();
  }

  /**
   * An attribute missing from the node leaves its field at the null default, so getElementContents
   * leaves it out again on output.
   */
  public LeftTopDecoration(Node node, Converter converter)
  {
    super(node, converter);
    // Get the attribute nodes
    NamedNodeMap attributes = node.getAttributes();
    Node featureNode = null;
    // Convert the node values
    featureNode = attributes.getNamedItem("leftMarkup");
    if (featureNode != null)
    {
      this.leftMarkup = featureNode.getNodeValue();
    }
    featureNode = attributes.getNamedItem("topMarkup");
    if (featureNode != null)
    {
      this.topMarkup = featureNode.getNodeValue();
    }
  }

  public String getTypeName()
  {
    return "LeftTopDecoration";
  }

  /**
   * The argument must be a LeftTopDecoration; the cast comes after super.copyFrom, so a wrong type
   * throws ClassCastException only after the superclass copy has run.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);

    LeftTopDecoration sourceObject = (LeftTopDecoration) object;
    this.leftMarkup = sourceObject.leftMarkup;
    this.topMarkup = sourceObject.topMarkup;
  }

  public LeftTopDecoration cloneShallow()
  {
    LeftTopDecoration copiedObject = new LeftTopDecoration();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "leftMarkup", this.leftMarkup);
    addAttribute(buffer, "topMarkup", this.topMarkup);
  }

  /**
   * The flag is not forwarded: the superclass always receives false.
   */
  protected void addElements(StringBuffer buffer, boolean isMetaInformationDataLocale)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("LeftTopDecoration");
    getElementContents(document, element);
    return element;
  }

  /**
   * A null markup field produces no attribute, rather than the text null that the string
   * concatenation would give.
   */
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    if (this.leftMarkup != null) element.setAttribute("leftMarkup", this.leftMarkup + "");
    if (this.topMarkup != null) element.setAttribute("topMarkup", this.topMarkup + "");
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    return _results;
  }

  /**
   * Neither markup field is compared here; equality and hashing are whatever the superclass
   * decides.
   */
  public boolean equals(Object object)
  {
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private String leftMarkup = null;

  public String getLeftMarkup()
  {
    return this.leftMarkup;
  }

  public void setLeftMarkup(String leftMarkup)
  {
    this.leftMarkup = leftMarkup;
  }

  private String topMarkup = null;

  public String getTopMarkup()
  {
    return this.topMarkup;
  }

  public void setTopMarkup(String topMarkup)
  {
    this.topMarkup = topMarkup;
  }

}

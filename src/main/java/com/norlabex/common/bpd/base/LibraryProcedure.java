/*
 * Represents a library procedure as a TypeDefinition extended by a single text string. The node
 * constructor reads text from an XML attribute. addAttributes and getElementContents emit it after
 * the superclass output, and copyFrom and cloneShallow carry it across with the inherited state.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILibraryProcedure;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LibraryProcedure extends TypeDefinition implements ILibraryProcedure
{

  public LibraryProcedure()
  {
    super();
  }

  /**
   * If the node has no text attribute the field stays null, because it is declared without an
   * initialiser.
   */
  public LibraryProcedure(Node node, Converter converter)
  {
    super(node, converter);
    // Get the attribute nodes
    NamedNodeMap attributes = node.getAttributes();
    Node featureNode = null;
    // Convert the node values
    featureNode = attributes.getNamedItem("text");
    if (featureNode != null)
    {
      this.text = featureNode.getNodeValue();
    }
  }

  public String getTypeName()
  {
    return "LibraryProcedure";
  }

  /**
   * Requires a LibraryProcedure; the cast comes after super.copyFrom, so a mismatched argument
   * throws ClassCastException only once the superclass copy has run.
   */
  public void copyFrom(Object object)
  {
    super.copyFrom(object);

    LibraryProcedure sourceObject = (LibraryProcedure) object;
    this.text = sourceObject.text;
  }

  public LibraryProcedure cloneShallow()
  {
    LibraryProcedure copiedObject = new LibraryProcedure();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
    addAttribute(buffer, "text", this.text);
  }

  /**
   * The flag is ignored, and false is always passed up.
   */
  protected void addElements(StringBuffer buffer, boolean isMetaInformationDataLocale)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("LibraryProcedure");
    getElementContents(document, element);
    return element;
  }

  /**
   * A null text is left out rather than written as the string null.
   */
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    if (this.text != null) element.setAttribute("text", this.text + "");
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    return _results;
  }

  /**
   * The text field plays no part here; equality and hashing are left entirely to the superclass.
   */
  public boolean equals(Object object)
  {
    return super.equals(object);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  private String text;

  public String getText()
  {
    return this.text;
  }

  public void setText(String text)
  {
    this.text = text;
  }

}

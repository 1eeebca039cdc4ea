/*
 * Represents a reference to a StyleInformationDefinition on top of the generic
 * TypeDefinitionReference machinery, adding no state of its own. Construction from a DOM node,
 * copying, text and DOM output and reference searching all defer to the superclass. This class
 * supplies the element and type names and narrows the target type: canReference admits only
 * StyleInformationDefinition instances, and the typed getters cast whatever getObject returns to
 * that class.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStyleInformationDefinition;
import com.norlabex.common.bpd.interfaces.IStyleInformationDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StyleInformationDefinitionReference extends TypeDefinitionReference implements IStyleInformationDefinitionReference
{
  public StyleInformationDefinitionReference()
  {
  }

  public StyleInformationDefinitionReference(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "StyleInformationDefinitionReference";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * Builds a fresh empty instance and fills it through copyFrom, so the clone carries exactly what
   * the superclass copies.
   */
  public StyleInformationDefinitionReference cloneShallow()
  {
    StyleInformationDefinitionReference copiedObject = new StyleInformationDefinitionReference();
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
  }

  /**
   * Creates an element named after this type and lets getElementContents, and through it the
   * superclass, fill it.
   */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("StyleInformationDefinitionReference");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }

  /**
   * Collects only the superclass results into a new list, since this class has no fields of its
   * own to search.
   */
  public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
    return _results;
  }

  /**
   * Throws ClassCastException if the resolved object is of any other type.
   */
  public final StyleInformationDefinition getStyleInformationDefinition()
  {
    return (StyleInformationDefinition)getObject();
  }

  public IStyleInformationDefinition getIStyleInformationDefinition() 
  {
    return (IStyleInformationDefinition)getStyleInformationDefinition();
  }

  public boolean canReference(Object o)
  {
    return (o instanceof StyleInformationDefinition);
  }

  public String getReferenceableType()
  {
    return "StyleInformationDefinition";
  }
}

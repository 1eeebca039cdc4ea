/*
 * Represents a reference to a StyleObject on the generic TypeDefinitionReference base, with no
 * state of its own. All construction, copying, output and searching is done by the superclass.
 * This class contributes the StyleObjectReference element and type names, restricts targets to
 * StyleObject through canReference and casts the resolved object in its typed getters.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStyleObject;
import com.norlabex.common.bpd.interfaces.IStyleObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StyleObjectReference extends TypeDefinitionReference implements IStyleObjectReference
{
  public StyleObjectReference()
  {
  }

  public StyleObjectReference(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "StyleObjectReference";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * Returns a new instance populated through copyFrom, so it holds just what the superclass
   * copies.
   */
  public StyleObjectReference cloneShallow()
  {
    StyleObjectReference copiedObject = new StyleObjectReference();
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

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("StyleObjectReference");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }

  /**
   * Returns the superclass results in a new list, since there are no extra fields to search.
   */
  public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion,analyserFactory,location,objectType));
    return _results;
  }

  /**
   * Casts whatever getObject returns; a target of another type raises ClassCastException.
   */
  public final StyleObject getStyleObject()
  {
    return (StyleObject)getObject();
  }

  public IStyleObject getIStyleObject() 
  {
    return (IStyleObject)getStyleObject();
  }

  public boolean canReference(Object o)
  {
    return (o instanceof StyleObject);
  }

  public String getReferenceableType()
  {
    return "StyleObject";
  }
}

/*
 * Wraps a reference to a LeftTopDecoration and adds no fields of its own to
 * WebDecorationReference. Serialisation, copying and reference search all defer to the superclass.
 * This class supplies the element and type names, a typed accessor for the referenced object, and
 * the type check that decides which objects it may point at.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILeftTopDecoration;
import com.norlabex.common.bpd.interfaces.ILeftTopDecorationReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LeftTopDecorationReference extends WebDecorationReference implements ILeftTopDecorationReference
{

  public LeftTopDecorationReference()
  {
    super();
  }

  public LeftTopDecorationReference(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "LeftTopDecorationReference";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  /**
   * Because copyFrom adds nothing of its own, the clone carries only the state the superclass
   * copies.
   */
  public LeftTopDecorationReference cloneShallow()
  {
    LeftTopDecorationReference copiedObject = new LeftTopDecorationReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean isMetaInformationDataLocale)
  {
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("LeftTopDecorationReference");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));
    return _results;
  }

  /**
   * Casts the result of the superclass's getObject; any object that is not a LeftTopDecoration or
   * subclass throws ClassCastException, while null passes through as null.
   */
  public final LeftTopDecoration getLeftTopDecoration()
  {
    return (LeftTopDecoration) getObject();
  }

  public ILeftTopDecoration getILeftTopDecoration()
  {
    return (ILeftTopDecoration) getLeftTopDecoration();
  }

  /**
   * Accepts exactly the type that getLeftTopDecoration casts to, subclasses included;
   * getReferenceableType names the same type.
   */
  public boolean canReference(Object object)
  {
    return object instanceof LeftTopDecoration;
  }

  public String getReferenceableType()
  {
    return "LeftTopDecoration";
  }

}

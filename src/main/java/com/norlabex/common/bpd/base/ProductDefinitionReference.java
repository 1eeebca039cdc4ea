/*
 * Typed reference to a ProductDefinition. Reading, writing, copying and searching are all left to
 * Reference, and this class adds only its own element name and a typed accessor that casts
 * whatever object the reference resolves to.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProductDefinition;
import com.norlabex.common.bpd.interfaces.IProductDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProductDefinitionReference extends com.norlabex.common.bpd.base.Reference
  implements IProductDefinitionReference
{
  public ProductDefinitionReference()
  {
  }

  public ProductDefinitionReference(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "ProductDefinitionReference";
  }

  public void copyFrom(Object copyFrom)
  {
    super.copyFrom(copyFrom);
  }

  public ProductDefinitionReference cloneShallow()
  {
    // The copy is filled through copyFrom, which here runs only Reference's copy.
    ProductDefinitionReference copiedObject = new ProductDefinitionReference();

    copiedObject.copyFrom(this);
    return copiedObject;
  }

  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean outputLocale)
  {
    // outputLocale is ignored, so locale output is always switched off.
    super.addElements(buffer, false);
  }

  public Node getElementNode(Document doc)
  {
    Element root = doc.createElement("ProductDefinitionReference");

    getElementContents(doc, root);
    return root;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
  }

  public List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();

    _results.addAll(super.findReferences(searchCriterion, analyserFactory, location, objectType));

    return _results;
  }

  /**
   * The cast throws ClassCastException if the referenced object is of another type. A null objectType
   * is returned as null.
   */
  public final ProductDefinition getProductDefinition()
  {
    return (ProductDefinition)getObject();
  }

  public IProductDefinition getIProductDefinition()
  {
    // Returns the same object as getProductDefinition, so the same cast failure applies.
    return getProductDefinition();
  }
}

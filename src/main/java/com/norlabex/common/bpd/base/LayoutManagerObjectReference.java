/*
 * Typed reference to a LayoutManagerObject that adds no fields over the base object-definition
 * reference. Reading, copying, serialising and reference search all defer to the superclass, apart
 * from the element name it writes. canReference and getReferenceableType narrow what may be
 * referenced, and getLayoutManagerObject casts the resolved target to that type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutManagerObject;
import com.norlabex.common.bpd.interfaces.ILayoutManagerObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LayoutManagerObjectReference extends com.norlabex.common.bpd.base.ObjectDefinitionReference implements com.norlabex.common.bpd.interfaces.ILayoutManagerObjectReference
{



  public LayoutManagerObjectReference()
  {
  }

  public LayoutManagerObjectReference(org.w3c.dom.Node source, com.norlabex.common.bpd.base.Converter converter)
  {
    super(source, converter);

  }

  public String getTypeName()
  {
    return "LayoutManagerObjectReference";
  }

	public void copyFrom(Object source)
	{
		super.copyFrom(source);

	}

  public LayoutManagerObjectReference cloneShallow()
  {
    // Starts from an empty reference and lets copyFrom fill it from the inherited state.
    LayoutManagerObjectReference result = new LayoutManagerObjectReference();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer buffer)
  {
     super.addAttributes(buffer);

  }

  protected void addElements(StringBuffer buffer,boolean flattenLocale)
  {
    super.addElements(buffer,false);


  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
  {
    Element result = doc.createElement("LayoutManagerObjectReference");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result)
  {
    super.getElementContents(doc, result);

  }


  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String fieldPath, String classname)
  {
    List<IReference> _results = new ArrayList<IReference>();
    // Only the superclass's references are returned, since this class holds no further
    // referenceable fields.
    _results.addAll(super.findReferences(criteria, factory, fieldPath, classname));

    return _results;
  }



	public final com.norlabex.common.bpd.base.LayoutManagerObject getLayoutManagerObject()
	{
		// Casts whatever getObject resolves to, so a target of another type throws
		// ClassCastException.
		return (com.norlabex.common.bpd.base.LayoutManagerObject)getObject();
	}

  /* (non-Javadoc)
   *
   * @see com.norlabex.common.bpd.interfaces.ILayoutManagerObjectReference#getILayoutManagerObject()
   */
  public ILayoutManagerObject getILayoutManagerObject()
	{
		return getLayoutManagerObject();
	}
	public boolean canReference(Object object)
	{
		// instanceof is false for null, so a null object cannot be referenced.
		return object instanceof com.norlabex.common.bpd.base.LayoutManagerObject;
	}

	public String getReferenceableType()
	{
		// Names the same type that canReference accepts.
		return "LayoutManagerObject";
	}

}

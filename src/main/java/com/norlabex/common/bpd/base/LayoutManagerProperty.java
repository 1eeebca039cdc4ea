/*
 * Models a layout manager property that may carry one nested RepeatingLayoutManagerProperty on top
 * of the referenceable base. The DOM constructor converts child elements via the Converter and
 * keeps a RepeatingLayoutManagerProperty result as repeatingProperty. addElements and
 * getElementContents write it back as a child element, and findReferences extends the base search
 * into it. copyFrom and cloneShallow copy that field by reference, so a shallow clone shares the
 * nested object.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutManagerProperty;
import com.norlabex.common.bpd.interfaces.IRepeatingLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LayoutManagerProperty extends com.norlabex.common.bpd.base.Referenceable implements com.norlabex.common.bpd.interfaces.ILayoutManagerProperty
{



  public LayoutManagerProperty()
  {
  }

  public LayoutManagerProperty(org.w3c.dom.Node source, com.norlabex.common.bpd.base.Converter converter)
  {
    super(source, converter);
    for (Node child = source.getFirstChild(); child != null; child = child.getNextSibling())
    {
      String childName = child.getNodeName();
      // Skips DOM non-element nodes, whose names begin with '#', and _loc children.
      if (childName.endsWith("_loc") || childName.charAt(0) == '#')
      {
        continue;
      }
      // Reuses an earlier conversion of this node when present; otherwise converts it and records
      // the result, even null.
      Object converted = getConverted(child);

      if (converted == null)
      {
        converted = converter.elementToObject(childName,child);
        putConverted(child, converted);
      }
      // For a non-Definition result the name gains the prefix "LayoutManagerProperty$", which only
      // the nested conversion uses, and only when the first attempt gave null.
      if (converted == null || !(converted instanceof Definition))
      {
        childName = "LayoutManagerProperty$" + childName;

        if (converted == null)
        {
          converted = converter.elementToNestedObject(this,LayoutManagerProperty.class,childName,child);
          putConverted(child, converted);
        }
      }
      // With several repeating children the last in document order is kept; any other converted
      // child is ignored.
      if (converted instanceof com.norlabex.common.bpd.base.RepeatingLayoutManagerProperty)
      {
        repeatingProperty = (com.norlabex.common.bpd.base.RepeatingLayoutManagerProperty)converted;
      }

    }
  }

  public String getTypeName()
  {
    return "LayoutManagerProperty";
  }

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// Throws ClassCastException if source is not a LayoutManagerProperty.
		LayoutManagerProperty src = (LayoutManagerProperty)source;

		repeatingProperty = src.repeatingProperty;
	}

  public LayoutManagerProperty cloneShallow()
  {
    LayoutManagerProperty result = new LayoutManagerProperty();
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

    addElement(buffer,repeatingProperty);

  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
  {
    Element result = doc.createElement("LayoutManagerProperty");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result)
  {
    super.getElementContents(doc, result);

 	// The nested element is added only when set, so a property without one carries just the
 	// inherited content.
 	if (repeatingProperty != null)
 	{
      result.appendChild(repeatingProperty.getElementNode(doc));
    }

  }


  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String fieldPath, String classname)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criteria, factory, fieldPath, classname));

    // The nested object is searched under fieldPath plus ".repeatingProperty", e.g.
    // "root.repeatingProperty"; a null field is passed on as it is.
    addToResults(criteria,factory,_results,repeatingProperty,fieldPath+".repeatingProperty",classname);

    return _results;
  }


	public boolean equals(Object o)
	{
		// Equality and hash code come only from the superclass; repeatingProperty plays no part.
		return super.equals(o);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


  private com.norlabex.common.bpd.base.RepeatingLayoutManagerProperty repeatingProperty = null;
    /**
     * Gets the repeatingProperty element.
     * @return RepeatingLayoutManagerProperty
     */
    public com.norlabex.common.bpd.base.RepeatingLayoutManagerProperty getRepeatingProperty () {
        return repeatingProperty;
    }
    /**
     * Sets the repeatingProperty element.
     * @param repeatingProperty The RepeatingLayoutManagerProperty to set.
     */
    public void setRepeatingProperty (com.norlabex.common.bpd.base.RepeatingLayoutManagerProperty repeatingProperty) {
        this.repeatingProperty = repeatingProperty;
    }

    /* (non-Javadoc)
    *
    * @see com.norlabex.common.bpd.interfaces.ILayoutManagerProperty#getIRepeatingProperty()
    */
  public IRepeatingLayoutManagerProperty getIRepeatingProperty()
	{
		return getRepeatingProperty();
	}
}

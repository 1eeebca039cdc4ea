/*
 * Models a layout manager object definition that holds an ordered array of LayoutManagerProperty
 * children and declares which scripting method names it supports. The DOM constructor converts
 * child elements with the Converter and collects the properties into the array in document order;
 * addElements and getElementContents write them back out, and findReferences searches each one.
 * add and remove build a new array, while the index setter writes into the current one. Two static
 * name sets answer method lookups before the superclass is asked.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutManagerObject;
import com.norlabex.common.bpd.interfaces.ILayoutManagerProperty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LayoutManagerObject extends com.norlabex.common.bpd.implementation.ObjectDefinition implements com.norlabex.common.bpd.interfaces.ILayoutManagerObject
{

  private final static String esClassname = "GTLayoutManagerObject";


  public LayoutManagerObject()
  {
  }

  public LayoutManagerObject(org.w3c.dom.Node source, com.norlabex.common.bpd.base.Converter converter)
  {
    super(source, converter);
    Vector v_layoutManagerPropertys=new Vector();
    // Starts as an empty array so the toArray call below yields an exact-size array, and a
    // document with no property children gives length 0 rather than null.
    layoutManagerPropertys = new LayoutManagerProperty[0];

    for (Node child = source.getFirstChild(); child != null; child = child.getNextSibling())
    {
      String childName = child.getNodeName();
      // Non-element nodes, whose DOM names start with '#', and _loc children are skipped.
      if (childName.endsWith("_loc") || childName.charAt(0) == '#')
      {
        continue;
      }
      // Reuses a prior conversion of this node, or converts it now and records the result, null
      // included.
      Object converted = getConverted(child);

      if (converted == null)
      {
        converted = converter.elementToObject(childName,child);
        putConverted(child, converted);
      }
      // The name is prefixed, e.g. "LayoutManagerObject$foo", only for a non-Definition result,
      // and the nested conversion runs only when nothing was produced yet.
      if (converted == null || !(converted instanceof Definition))
      {
        childName = "LayoutManagerObject$" + childName;

        if (converted == null)
        {
          converted = converter.elementToNestedObject(this,LayoutManagerObject.class,childName,child);
          putConverted(child, converted);
        }
      }
      // Only LayoutManagerProperty results are kept; other children are read but not stored here.
      if (converted instanceof com.norlabex.common.bpd.base.LayoutManagerProperty)
      {
        v_layoutManagerPropertys.addElement(converted);
      }

    }
    // With one or more properties toArray returns a new array of exactly that size; with none it
    // returns the empty array passed in.
    layoutManagerPropertys= (LayoutManagerProperty[])v_layoutManagerPropertys.toArray(layoutManagerPropertys);
  }

  public String getTypeName()
  {
    return "LayoutManagerObject";
  }

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		LayoutManagerObject src = (LayoutManagerObject)source;

		// The array itself is shared with the source. setLayoutManagerProperty on either object
		// changes both, while add or remove on one replaces only that object's array.
		layoutManagerPropertys = src.layoutManagerPropertys;
	}

  public LayoutManagerObject cloneShallow()
  {
    LayoutManagerObject result = new LayoutManagerObject();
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

    // Properties are written after the inherited elements, in array order.
    addArrayOfElements(buffer,layoutManagerPropertys);

  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
  {
    Element result = doc.createElement("LayoutManagerObject");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result)
  {
    super.getElementContents(doc, result);

    // A null array writes no children; each element must be non-null because getElementNode is
    // called on it.
    if (layoutManagerPropertys!=null)
    {
      for (int i_layoutManagerPropertys=0;i_layoutManagerPropertys<layoutManagerPropertys.length;i_layoutManagerPropertys++)
      {
      result.appendChild(layoutManagerPropertys[i_layoutManagerPropertys].getElementNode(doc));
      }
    }

  }


  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String fieldPath, String classname)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criteria, factory, fieldPath, classname));

    // The null check sits in the loop condition, so a null array adds nothing. Every property is
    // searched under the same path, e.g. "root.layoutManagerPropertys", with no index.
    for (int i_layoutManagerPropertys=0;layoutManagerPropertys != null && i_layoutManagerPropertys < layoutManagerPropertys.length;i_layoutManagerPropertys++)
    {
      addToResults(criteria,factory,_results,layoutManagerPropertys[i_layoutManagerPropertys],fieldPath+".layoutManagerPropertys",classname);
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

  public static String getESClassname()
  {
    return esClassname;
  }

  /**
   * Private and never filled in this class, so esHasClassMethod answers only from the superclass.
   */
  private static final Set esClassMethodParams = new HashSet();

  public boolean esHasClassMethod(String methodName)
  {
    return esClassMethodParams.contains(methodName) || super.esHasClassMethod(methodName);
  }

  private static final Set esInstanceMethodParams = new HashSet();
  static
  {
    // doLayout is the one instance method name this class adds; esHasInstanceMethod checks it
    // before asking the superclass.
    esInstanceMethodParams.add("doLayout");
  }
  public static final String esIMdoLayoutString = "doLayout";
  public boolean esHasInstanceMethod(String methodName)
  {
    return esInstanceMethodParams.contains(methodName) || super.esHasInstanceMethod(methodName);
  }
  // hash for method doLayout
  public static final int esIMdoLayoutHash = "doLayout".hashCode();

  
  private LayoutManagerProperty[] layoutManagerPropertys;

	public LayoutManagerProperty[] getLayoutManagerPropertys() 
	{
		return layoutManagerPropertys;
	}


/**
 * @param newLayoutManagerPropertys the new com.norlabex.common.bpd.base.LayoutManagerProperty[]
 */
public void setLayoutManagerPropertys(LayoutManagerProperty[] newLayoutManagerPropertys) 
{
	  layoutManagerPropertys=newLayoutManagerPropertys;
}

  /* (non-Javadoc)
   *
   * @see com.norlabex.common.bpd.interfaces.ILayoutManagerObject#getILayoutManagerPropertys()
   */
  public ILayoutManagerProperty[] getILayoutManagerPropertys()
	{
		return getLayoutManagerPropertys();
	}

  /**
   * Creates a new array with the specified number of LayoutManagerPropertys.
   * @return array of LayoutManagerPropertys.
   */
  public LayoutManagerProperty[] newLayoutManagerPropertys(int i)
  {
    // Replaces the current array with i slots, all null, which must be filled with
    // setLayoutManagerProperty before serialising; a negative i throws NegativeArraySizeException.
    layoutManagerPropertys = new LayoutManagerProperty[i];
    return layoutManagerPropertys;
  }

  /**
   * Adds the specified element to the array.
   * @param newvalue the element to add.
   */
  public void addLayoutManagerProperty(LayoutManagerProperty newvalue)
  {
    LayoutManagerProperty[] result;

    // A null array grows to length 1; otherwise the old entries are copied into an array one
    // longer, e.g. length 2 becomes 3 with the new value at index 2.
    if (layoutManagerPropertys==null)
    {
      result=new LayoutManagerProperty[1];
    }
    else
    {
      result = new LayoutManagerProperty[layoutManagerPropertys.length+1];
      System.arraycopy(layoutManagerPropertys,0,result,0,layoutManagerPropertys.length);
    }
    layoutManagerPropertys = result;
    layoutManagerPropertys[layoutManagerPropertys.length-1] = newvalue;
  }

  /**
   * Gets the element at the specified position.
   * @return the element at the specified position.
   */
  public LayoutManagerProperty getLayoutManagerProperty(int i)
  {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to length-1, and
    // NullPointerException when no array is set.
    return layoutManagerPropertys[i];
  }

  /* (non-Javadoc)
   *
   * @see com.norlabex.common.bpd.interfaces.ILayoutManagerObject#getILayoutManagerProperty(int)
   */
  public ILayoutManagerProperty getILayoutManagerProperty(int i)
	{
		return getLayoutManagerProperty(i);
	}

  /**
   * Removes the specified element from the array.
   */
  public void removeLayoutManagerProperty(LayoutManagerProperty oldvalue)
  {
    Vector v=new Vector();
    if (layoutManagerPropertys != null)
    {
      for (int i=0;i<layoutManagerPropertys.length;i++)
      {
        v.addElement(layoutManagerPropertys[i]);
      }
    }
    // Vector.remove drops only the first entry equal to oldvalue by equals. If none matches, the
    // contents stay the same but a new array is still built, and a null array becomes a
    // zero-length one.
    v.remove(oldvalue);
    layoutManagerPropertys = new LayoutManagerProperty[0];
    layoutManagerPropertys= (LayoutManagerProperty[])v.toArray(layoutManagerPropertys);
  }

  /**
   * Sets the element at the specified position.
   */
  public void setLayoutManagerProperty(int i,LayoutManagerProperty newvalue)
  {
    // Writes into the existing array without growing it, so i must be below the current length.
    layoutManagerPropertys[i] = newvalue;
  }

  /**
   * Returns the number of LayoutManagerPropertys in the array.
   * @return the number of LayoutManagerPropertys in the array.
   */
  public int getNumberLayoutManagerPropertys()
  {
    // A null array counts as zero.
    return layoutManagerPropertys!=null?layoutManagerPropertys.length:0;
  }


}

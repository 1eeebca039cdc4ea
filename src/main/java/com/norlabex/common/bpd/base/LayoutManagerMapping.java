/*
 * Represents one named mapping that points at a layout manager object, read from XML and written
 * back. The DOM constructor reads the name and isDefault attributes, then walks the child
 * elements, converting each through the Converter and keeping a LayoutManagerObjectReference
 * result as value. addAttributes and addElements write the same data to a text buffer, while
 * getElementNode and getElementContents build a DOM element from it. findReferences extends the
 * base search into the value reference, and copyFrom and cloneShallow copy the three fields by
 * reference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ILayoutManagerMapping;
import com.norlabex.common.bpd.interfaces.ILayoutManagerObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LayoutManagerMapping extends com.norlabex.common.bpd.base.ObjectModelElement implements com.norlabex.common.bpd.interfaces.ILayoutManagerMapping
{



  public LayoutManagerMapping()
  {
  }

  public LayoutManagerMapping(org.w3c.dom.Node source, com.norlabex.common.bpd.base.Converter converter)
  {
    // The base constructor runs first, so inherited state is read before this class's own
    // attributes and children.
    super(source, converter);

    NamedNodeMap namedMap = source.getAttributes();
    Node node = null;


    node = namedMap.getNamedItem("name");
    if (node != null)
    {
      name = node.getNodeValue();
    }

    node = namedMap.getNamedItem("isDefault");
    if (node != null)
    {
      // Boolean.valueOf is true only for the text "true" in any letter case, so "yes" or "1" give
      // false; when the attribute is missing the field keeps its default of false.
      isDefault = Boolean.valueOf(node.getNodeValue()).booleanValue();
    }
    for (Node child = source.getFirstChild(); child != null; child = child.getNextSibling())
    {
      String childName = child.getNodeName();
      // DOM node names beginning with '#' belong to text, comment and similar non-element nodes,
      // and names ending in _loc are skipped too, so neither kind is converted.
      if (childName.endsWith("_loc") || childName.charAt(0) == '#')
      {
        continue;
      }
      // A child already converted is reused; otherwise the converter is tried and its result, even
      // null, is recorded with putConverted.
      Object converted = getConverted(child);

      if (converted == null)
      {
        converted = converter.elementToObject(childName,child);
        putConverted(child, converted);
      }
      // The name is prefixed only when the result is not a Definition, e.g. child "foo" becomes
      // "LayoutManagerMapping$foo". That name is used only when the general conversion returned
      // null, to try it as a nested type of this class.
      if (converted == null || !(converted instanceof Definition))
      {
        childName = "LayoutManagerMapping$" + childName;

        if (converted == null)
        {
          converted = converter.elementToNestedObject(this,LayoutManagerMapping.class,childName,child);
          putConverted(child, converted);
        }
      }
      // Other converted children are dropped; with several reference children the last one in
      // document order wins.
      if (converted instanceof com.norlabex.common.bpd.base.LayoutManagerObjectReference)
      {
        value = (com.norlabex.common.bpd.base.LayoutManagerObjectReference)converted;
      }

    }
  }

  public String getTypeName()
  {
    return "LayoutManagerMapping";
  }

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// A source that is not a LayoutManagerMapping throws ClassCastException; the value
		// reference object is shared with the source, not duplicated.
		LayoutManagerMapping src = (LayoutManagerMapping)source;

		name = src.name;
		value = src.value;
		isDefault = src.isDefault;
	}

  public LayoutManagerMapping cloneShallow()
  {
    LayoutManagerMapping result = new LayoutManagerMapping();
    result.copyFrom(this);
    return result;
  }

  protected void addAttributes(StringBuffer buffer)
  {
     super.addAttributes(buffer);

    addAttribute(buffer,"name",name);
    addAttribute(buffer,"isDefault",isDefault);
  }

  protected void addElements(StringBuffer buffer,boolean flattenLocale)
  {
    super.addElements(buffer,false);

    // value is written as a nested element after the inherited elements.
    addElement(buffer,value);

  }

  public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc)
  {
    Element result = doc.createElement("LayoutManagerMapping");
    getElementContents(doc, result);
    return result;
  }

  protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element result)
  {
    super.getElementContents(doc, result);

    // name is written only when set, while isDefault is always written as "true" or "false", so a
    // document read without isDefault is written back with "false".
    if (name != null)
    {
      result.setAttribute("name",name+"");
    }

 	if (value != null)
 	{
      result.appendChild(value.getElementNode(doc));
    }
    result.setAttribute("isDefault",isDefault+"");
  }


  public List<IReference> findReferences(ISearchCriterion criteria, IAnalyserFactory factory, String fieldPath, String classname)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criteria, factory, fieldPath, classname));

    // The reference is searched under the path suffix .value; for fieldPath "root" the path
    // becomes "root.value".
    addToResults(criteria,factory,_results,value,fieldPath+".value",classname);

    return _results;
  }


	public boolean equals(Object o)
	{
		// Equality and hashing come entirely from the superclass, so name, value and isDefault
		// play no part in them here.
		return super.equals(o);
	}


	public int hashCode()
	{
		return super.hashCode();
	}


  private String name;
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }



  private com.norlabex.common.bpd.base.LayoutManagerObjectReference value;
    /**
     * Gets the value element.
     * @return LayoutManagerObjectReference
     */
    public com.norlabex.common.bpd.base.LayoutManagerObjectReference getValue() {
        return value;
    }
    /**
     * Sets the value element.
     * @param value The LayoutManagerObjectReference to set.
     */
    public void setValue(com.norlabex.common.bpd.base.LayoutManagerObjectReference value) {
        this.value = value;
    }

    /* (non-Javadoc)
    *
    * @see com.norlabex.common.bpd.interfaces.ILayoutManagerMapping#getIValue()
    */
  public ILayoutManagerObjectReference getIValue()
	{
		return getValue();
	}

	private boolean isDefault = false;
	/* (non-Javadoc)
	 *
	 * @see com.norlabex.common.bpd.interfaces.ILayoutManagerMapping#getIsDefault()
	 */
	public boolean getIsDefault() {
		return isDefault;
	}
	/**
	 * @param isDefault The isDefault to set.
	 */
	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}

/*
 * Holds an ordered array of verb signatures read from the VerbSignature children of an XML node,
 * and writes them back out as child elements. Children that convert to other types are dropped.
 * The array is managed by hand: adding copies it into one a slot larger, and removing rebuilds it
 * through a Vector. Copying shares the array, so both lists see later writes to its slots.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IVerbSignature;
import com.norlabex.common.bpd.interfaces.IVerbSignatureList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VerbSignatureList extends Definition implements IVerbSignatureList
{
/**
 * May be null after setVerbss(null). The counting, output and search methods treat null as empty,
 * while getVerbs and setVerbs do not.
 */
private  VerbSignature[] verbss;


public VerbSignatureList ()
{
}

/**
 * Does not pass the node to the Definition constructor, so only the VerbSignature children are
 * read here.
 */
public VerbSignatureList(Node node, Converter converter)
{
  Vector vverbss = new Vector();
  // The empty array serves as the type template for toArray, which then allocates one sized to the
  // collected count.
  verbss = new VerbSignature[0];

  for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
  {
    String elementName = childNode.getNodeName();
    if (elementName.endsWith("_loc") || (elementName.charAt(0) == '#'))
      continue;

    // convert the element as a definition first; if that gives no definition,
    // request its embedding as a nested object
    Object values_childNode = getConverted(childNode);
    if (values_childNode == null)
    {
      values_childNode = converter.elementToObject(elementName, childNode);
      putConverted(childNode, values_childNode);
    }
    if (values_childNode == null || !(values_childNode instanceof Definition))
    {
      elementName = "VerbSignatureList$" + elementName;
      if (values_childNode == null)
      {
        values_childNode = converter.elementToNestedObject(this, VerbSignatureList.class, elementName, childNode);
        putConverted(childNode, values_childNode);
      }
    }

    // Duplicate children are all kept, in document order. Anything that is not a VerbSignature is
    // discarded.
    if (values_childNode instanceof VerbSignature)
      vverbss.addElement(values_childNode);
  }

  verbss = (VerbSignature[])vverbss.toArray(verbss);
}

public String getTypeName()
{
  return "VerbSignatureList";
}

public void copyFrom (Object object)
{
  // Does not call the parent's copyFrom. It assigns the same array, so setVerbs on either list
  // changes both.
  VerbSignatureList source_object = (VerbSignatureList)object;

  this.verbss = source_object.verbss;
}

public VerbSignatureList cloneShallow ()
{
  VerbSignatureList copiedObject = new VerbSignatureList ();
  copiedObject.copyFrom (this);
  return copiedObject;
}

protected void addAttributes(StringBuffer theBuffer)
{
  super.addAttributes(theBuffer);
}

protected void addElements(StringBuffer theBuffer, boolean isLocaleVersion)
{
  super.addElements(theBuffer, false);
  addArrayOfElements(theBuffer, verbss);
}

public Node getElementNode(Document document)
{
    Element element = document.createElement("VerbSignatureList");
    getElementContents(document, element);

    return element;
}

/**
 * Does not call the parent, so the element gets only the signature children. A null entry in the
 * array would throw here.
 */
protected void getElementContents(Document document, Element element)
{
    if (verbss != null)
    {
      for (int i=0; i<verbss.length; i++)
        element.appendChild(verbss[i].getElementNode(document));
    }
}

public List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                        IAnalyserFactory analyserFactory, String location, String objectType)
{
  List<IReference>  _results = new ArrayList<>();
  _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
// Every entry is reported under the same ".verbss" path, with no index.
if (verbss != null)
  for (int i=0; i<verbss.length; i++)
    addToResults(criterion, analyserFactory, _results, verbss[i], location+".verbss", objectType);

  return _results;
}

public boolean equals(Object object)
{
  return super.equals(object);
}

public int hashCode()
{
  int result = super.hashCode();
  return result;
}

public VerbSignature[] getVerbss ()
{
  return verbss;
}

public void setVerbss (VerbSignature[] value)
{
  this.verbss = value;
}

public IVerbSignature[] getIVerbss()
{
  return getVerbss();
}

/**
 * Replaces the contents with an array of the given size filled with nulls, and returns it for the
 * caller to fill.
 */
public VerbSignature[] newVerbss (int size)
{
  verbss = new VerbSignature[size];
  return verbss;
}

/**
 * Costs one array copy per call. For example, with two entries a three-slot array is made, both
 * are copied, and the new object goes to index 2. A null array is treated as empty.
 */
public void addVerbs (VerbSignature object)
{
  VerbSignature[] temp;
  if (verbss == null)
    temp = new VerbSignature[1];
  else
  {
    temp = new VerbSignature[verbss.length+1];
    System.arraycopy(verbss, 0, temp, 0, verbss.length);
  }
  verbss = temp;
  verbss[verbss.length-1] = object;
}

public VerbSignature getVerbs (int index)
{
  return verbss[index];
}

public IVerbSignature getIVerbs (int index)
{
  return getVerbs(index);
}

/**
 * Vector.remove drops only the first entry equal to the object. If there is no match the contents
 * are unchanged, though the array itself is replaced, and a null array becomes an empty one.
 */
public void removeVerbs (VerbSignature object)
{
  Vector vverbss = new Vector();
  if (verbss != null)
  {
    for (int i=0; i<verbss.length; i++)
      vverbss.addElement(verbss[i]);
  }
  vverbss.remove(object);
  verbss = new VerbSignature[0];
  verbss = (VerbSignature[])vverbss.toArray(verbss);
}

/**
 * Throws ArrayIndexOutOfBoundsException outside 0 to length-1, and NullPointerException if the
 * array is null.
 */
public void setVerbs (int index, VerbSignature object)
{
  verbss[index] = object;
}

/**
 * Returns 0 instead of failing when the array is null.
 */
public int getNumberVerbss()
{
  return verbss==null?0:verbss.length;
}

}

/*
 * Stores one integer point with x and y coordinates, read from and written to the "x" and "y"
 * attributes of a Vertice element. It extends Definition, but its constructor, copyFrom and DOM
 * output do not call the parent. So only the coordinates travel through those paths.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IVertice;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Vertice extends Definition implements IVertice
{
/**
 * Defaults to 0 when the attribute is absent. The same holds for y.
 */
private  int x;
private  int y;

public Vertice ()
{
}

/**
 * Integer.parseInt throws NumberFormatException for a value such as "1.5" or one with spaces.
 */
public Vertice(Node node, Converter converter)
{
  NamedNodeMap 	attrs = node.getAttributes();
  Node		attr = null;


  attr = attrs.getNamedItem("x");
  if (attr != null)
  {
    x = Integer.parseInt(attr.getNodeValue());
  }

  attr = attrs.getNamedItem("y");
  if (attr != null)
  {
    y = Integer.parseInt(attr.getNodeValue());
  }

}

public String getTypeName()
{
  return "Vertice";
}

public void copyFrom (Object object)
{
  // Copies only the two coordinates; parent state is not copied.
  Vertice source_object = (Vertice)object;

  this.x = source_object.x;
  this.y = source_object.y;
}

public Vertice cloneShallow ()
{
  Vertice copiedObject = new Vertice ();
  copiedObject.copyFrom (this);
  return copiedObject;
}

protected void addAttributes(StringBuffer theBuffer)
{
  super.addAttributes(theBuffer);
  addAttribute(theBuffer, "x", x);
  addAttribute(theBuffer, "y", y);
}

protected void addElements(StringBuffer theBuffer, boolean isLocaleVersion)
{
  super.addElements(theBuffer, false);
}

public Node getElementNode(Document document)
{
    Element element = document.createElement("Vertice");
    getElementContents(document, element);

    return element;
}

/**
 * Both attributes are always written, so a point read without attributes comes back as x="0"
 * y="0".
 */
protected void getElementContents(Document document, Element element)
{
    element.setAttribute("x", x+"");
    element.setAttribute("y", y+"");
}

public List<IReference> findReferences(com.norlabex.common.bpd.base.analysers.ISearchCriterion criterion,
                        IAnalyserFactory analyserFactory, String location, String objectType)
{
  List<IReference>  _results = new ArrayList<>();
  _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

  return _results;
}

public boolean equals(Object object)
{
  // The coordinates take no part, so equality and the hash depend only on the parent.
  return super.equals(object);
}

public int hashCode()
{
  int result = super.hashCode();
  return result;
}

public int getX ()
{
  return x;
}

public void setX (int value)
{
  this.x = value;
}

public int getY ()
{
  return y;
}

public void setY (int value)
{
  this.y = value;
}

}

/*
 * Models a style object as a TypeDefinition that holds at most one StyleDefinition. The DOM
 * constructor walks the node's children, converting each through a per-node cache and the
 * Converter, and keeps any StyleDefinition result in styleDefinition. That same field is then
 * written out by addElements, appended by getElementContents, copied by copyFrom and searched by
 * findReferences. equals and hashCode defer entirely to the superclass, so the held definition
 * takes no part in them.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStyleDefinition;
import com.norlabex.common.bpd.interfaces.IStyleObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StyleObject extends TypeDefinition implements IStyleObject
{
  public StyleObject()
  {
  }

  public StyleObject(Node node, Converter converter)
  {
    super(node, converter);
    // Children are visited in document order; if several convert to a StyleDefinition, the last
    // one wins.
    for(Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
    {
      String nodeName = childNode.getNodeName();
      // Skips children whose names end in _loc and DOM nodes whose names begin with '#', such as
      // #text and #comment.
      if(nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
        continue;
      // Reuses a conversion cached for this node if there is one; otherwise converts by element
      // name and caches the result.
      Object nodeObject = getConverted(childNode);
      if(nodeObject == null)
      {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }
      // When the plain conversion yields nothing, the name is qualified with the StyleObject$
      // prefix and retried as a nested type; for example, a child named Foo is passed as
      // StyleObject$Foo.
      if((nodeObject == null) || !(nodeObject instanceof Definition))
      {
        nodeName = "StyleObject$" + nodeName;
        if(nodeObject == null)
        {
          nodeObject = converter.elementToNestedObject(this, StyleObject.class, nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }
      if(nodeObject instanceof StyleDefinition)
      {
        styleDefinition = (StyleDefinition)nodeObject;
      }
    }
  }

  public String getTypeName()
  {
    return "StyleObject";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    // The cast throws ClassCastException for a source that is not a StyleObject, and the
    // definition is shared by reference rather than copied.
    StyleObject sourceObject = (StyleObject)object;
    styleDefinition = sourceObject.styleDefinition;
  }

    public StyleObject cloneShallow()
  {
    StyleObject copiedObject = new StyleObject();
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
    addElement(buffer, styleDefinition);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("StyleObject");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
    if(styleDefinition != null)
    {
      element.appendChild(styleDefinition.getElementNode(document));
    }
  }

  public List<IReference> findReferences(ISearchCriterion criterion,IAnalyserFactory analyserFactory,String location,String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    
    List<IReference> _superresults = super.findReferences(criterion,analyserFactory,location,objectType);
    _results.addAll(_superresults);
    addToResults(criterion,analyserFactory,_results,styleDefinition,(location+".styleDefinition"),objectType);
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

  private StyleDefinition styleDefinition;

  public StyleDefinition getStyleDefinition()
  {
    return styleDefinition;
  }

  public void setStyleDefinition(StyleDefinition arg)
  {
    styleDefinition = arg;
  }
  
  public IStyleDefinition getIStyleDefinition()
  {
    return (IStyleDefinition)getStyleDefinition();
  }
  
}

/*
 * Refers to an ExecutableNavigationNode through the NavigationNodeReference superclass. It adds a
 * typed accessor and the type checks that decide what it may point at. Copying, serialization and
 * reference search defer to the superclass; only the element and type names are its own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExecutableNavigationNode;
import com.norlabex.common.bpd.interfaces.IExecutableNavigationNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExecutableNavigationNodeReference extends NavigationNodeReference implements IExecutableNavigationNodeReference
{
  public ExecutableNavigationNodeReference()
  {
    super();
  }

  public ExecutableNavigationNodeReference(Node node, Converter converter)
  {
    super(node, converter);
  }

  @Override
  public String getTypeName()
  {
    return "ExecutableNavigationNodeReference";
  }

  @Override
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  }

  @Override
  public ExecutableNavigationNodeReference cloneShallow()
  {
    ExecutableNavigationNodeReference copiedObject = new ExecutableNavigationNodeReference();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  @Override
  protected void addAttributes(StringBuffer buffer)
  {
    super.addAttributes(buffer);
  
  }

  @Override
  protected void addElements(StringBuffer buffer, boolean localeWritten)
  {
    super.addElements(buffer, false);
  }

  @Override
  public Node getElementNode(Document document)
  {
    // The element name equals getTypeName, and the superclass writes all of the contents.
    Element element = document.createElement("ExecutableNavigationNodeReference");
    getElementContents(document, element);
    return element;
  }

  @Override
  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }

  @Override
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    // The results are copied into a fresh list so the caller can change it without affecting the
    // superclass's list.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public final ExecutableNavigationNode getExecutableNavigationNode()
  {
    // Casts whatever getObject returns. A referenced object of another type throws
    // ClassCastException, the case canReference rules out, and a null object comes back as null.
    return (ExecutableNavigationNode) getObject();
  }
  
  public IExecutableNavigationNode getIExecutableNavigationNode()
  {
    return this.getExecutableNavigationNode();
  }
  
  public boolean canReference(Object object)
  {
    // The instanceof test makes this false for null and true for subclasses of
    // ExecutableNavigationNode.
    return (object instanceof ExecutableNavigationNode);
  }
  
  public String getReferenceableType()
  {
    // Matches the string that ExecutableNavigationNode.getTypeName returns.
    return "ExecutableNavigationNode";
  }
  
}

/*
 * Holds an optional Workflow and converts it between XML and objects. The DOM constructor walks
 * the child elements, converts each through the Converter, and keeps a child only if it turns out
 * to be a Workflow. Writing goes the other way, through addElements for the text buffer and
 * getElementContents for a DOM element. Equality and reference search defer to Definition.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IExecutableRepresentations;
import com.norlabex.common.bpd.interfaces.IWorkflow;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExecutableRepresentations extends Definition implements IExecutableRepresentations
{
  public ExecutableRepresentations()
  {
    super();
  }

  /**
   * The node is not passed to the superclass constructor, so Definition is built through its
   * no-argument constructor.
   */
  public ExecutableRepresentations(Node node, Converter converter)
  {
    for (Node _childNode = node.getFirstChild(); _childNode != null; _childNode = _childNode.getNextSibling())
    {
      String _nodeName = _childNode.getNodeName();
      // Skips names ending in _loc and DOM nodes whose names start with #, such as #text and
      // #comment, so whitespace and comments between elements are ignored.
      if (!_nodeName.endsWith("_loc") && _nodeName.charAt(0) != '#')
      {
        // getConverted is asked first. The Converter runs only when that returns null, and its
        // result is then stored with putConverted.
        Object _nodeObject = getConverted(_childNode);
        if (_nodeObject == null)
        {
           _nodeObject = converter.elementToObject(_nodeName, _childNode);
           putConverted(_childNode, _nodeObject);

        }
        // If the result is not a Definition, the name is qualified, for example Workflow becomes
        // ExecutableRepresentations$Workflow. A nested conversion is tried only if the first gave
        // null; a non-null object that is not a Definition is kept as is.
        if ((_nodeObject == null || !(_nodeObject instanceof Definition)))
        {
           _nodeName = "ExecutableRepresentations" + "$" + _nodeName;
           if (_nodeObject == null)
           {
              _nodeObject = converter.elementToNestedObject(this, ExecutableRepresentations.class, _nodeName, _childNode);
              putConverted(_childNode, _nodeObject);

           }
        }
        // Only Workflow results are kept. With several Workflow children the last one wins, and
        // other children are converted but not stored in a field here.
        if (_nodeObject instanceof Workflow)
        {
           workflow = (Workflow) _nodeObject;
        }
      }
    }
  }

  public String getTypeName()
  {
    return "ExecutableRepresentations";
  }

  public void copyFrom(Object object)
  {
    // Does not call super.copyFrom and copies only workflow, sharing the same Workflow object with
    // the source.
    ExecutableRepresentations sourceObject = (ExecutableRepresentations) object;
    workflow = sourceObject.workflow;
  }

  public ExecutableRepresentations cloneShallow()
  {
    ExecutableRepresentations copiedObject = new ExecutableRepresentations();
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
    addElement(buffer, workflow);
  }

  public Node getElementNode(Document document)
  {
    Element element = document.createElement("ExecutableRepresentations");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    // Does not call the superclass, so only the workflow element, when present, is written into
    // the DOM element.
    if (workflow != null) 	element.appendChild(workflow.getElementNode(document));
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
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

  private Workflow workflow;
  public Workflow getWorkflow()
  {
    return workflow;
  }
  
  public void setWorkflow(Workflow workflow)
  {
    this.workflow = workflow;
  }
  
  public IWorkflow getIWorkflow()
  {
    return this.getWorkflow();
  }
  
}

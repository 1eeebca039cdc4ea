package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IStartNode;
import com.norlabex.common.bpd.interfaces.IStartNodeReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element representing a reference to a start node.
 * @see com.norlabex.common.bpd.base.StartNode
 */
public class StartNodeReference
    extends FromNode
  implements IStartNodeReference
{

  /** Default constructor. */
  public StartNodeReference() {}

  public StartNodeReference(Node p_node, Converter p_converter)
  {
    // All parsing is done by FromNode; this class adds no state of its own.
    super(p_node, p_converter);
  }
  
  public String getTypeName()
  {
    return "StartNodeReference";
  }

  public void copyFrom(Object p_source)
  {
    super.copyFrom(p_source);
  }

  public StartNodeReference cloneShallow()
  {
    StartNodeReference _clone = new StartNodeReference();
    _clone.copyFrom(this);
    return _clone;
  }

  protected void addAttributes(StringBuffer p_buffer)
  {
    super.addAttributes(p_buffer);
  }

  protected void addElements(StringBuffer p_buffer, boolean localeWritten)
  {
    // localeWritten is not passed on; the superclass always receives false.
    super.addElements(p_buffer, false);
  }

  public Node getElementNode(Document p_document)
  {
    Element _result = p_document.createElement("StartNodeReference");
    getElementContents(p_document, _result);
    return _result;
  }
  
  /**
   * Initialise the contents of the specified result element with the data from this object.
   * @param p_document the parent document
   * @param p_target the result element to be initialised
   */
  protected void getElementContents(Document p_document, Element p_target)
  {
    super.getElementContents(p_document, p_target);
  }

  public List<IReference> findReferences(ISearchCriterion p_criterion, IAnalyserFactory p_factory, String p_path, String objectType)
  {
    java.util.List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(p_criterion, p_factory, p_path, objectType));
    return _results;
  }
  
  /**
   * @return the start node referenced by this node
   */
  public final StartNode getStartNode()
  {
    // Throws ClassCastException if getObject returns anything other than a StartNode. A null
    // result is returned as null.
    return (StartNode)getObject();
  }

  /**
   * @return the interface representation of the start node referenced by this node
   * @see #getStartNode()
   */
  public IStartNode getIStartNode()
  {
    return getStartNode();
  }

  public boolean canReference(Object p_object)
  {
    // Subclasses of StartNode are accepted too. Null is rejected, because instanceof is false for
    // null.
    return p_object instanceof com.norlabex.common.bpd.base.StartNode;
  }

  public String getReferenceableType()
  {
    // Matches the name returned by StartNode.getTypeName.
    return "StartNode";
  }
}

/*
 * Models one transition of a process diagram as a bean that can be built from a DOM element,
 * written back out and searched. The node constructor reads the flag, position and description
 * attributes, then walks the child elements, converting each through the Converter and routing it
 * by runtime type into the from node, to node, data flow list, exception reference, assignment
 * list or graph node list. Two output paths mirror that layout: addAttributes and addElements
 * append text to a StringBuffer, while getElementNode builds a DOM element. findReferences visits
 * the same children, and compareTo orders transitions by the order field, which neither output
 * path writes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IExceptionDefinitionReference;
import com.norlabex.common.bpd.interfaces.IFromNode;
import com.norlabex.common.bpd.interfaces.IGraphNodeList;
import com.norlabex.common.bpd.interfaces.ISimpleAssignment;
import com.norlabex.common.bpd.interfaces.IToNode;
import com.norlabex.common.bpd.interfaces.ITransition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Bean class for Transition
 *
 *
 */
@SuppressWarnings( "serial" )
public class Transition extends EventHandler
	implements ITransition, Comparable<Object>
{
    
  public Transition()
  {
  }
  
  public Transition(Node node, Converter converter)
  {
    super(node, converter);

    NamedNodeMap atts = node.getAttributes();
    Node att = null; //temporary node

    //boolean
    att = atts.getNamedItem("isExceptionTransition");
    if (att != null)
    {
      // Boolean.valueOf gives true only for the text "true", ignoring case, so any other value,
      // such as "yes", yields false.
      isExceptionTransition = Boolean.valueOf(att.getNodeValue());
    }
    att = atts.getNamedItem("isDefault");
    if (att != null)
    {
      isDefault = Boolean.valueOf(att.getNodeValue());
    }
    
    //numeric
    att = atts.getNamedItem("x");
    if (att != null)
    {
      // Integer.parseInt throws NumberFormatException on text such as "12.5", which ends
      // construction; an absent attribute leaves the coordinate at 0.
      x = Integer.parseInt(att.getNodeValue());
    }
    att = atts.getNamedItem("y");
    if (att != null)
    {
      y = Integer.parseInt(att.getNodeValue());
    }
    att = atts.getNamedItem("postSwitchTransition");
    if (att != null)
    {
      postSwitchTransition = Boolean.valueOf(att.getNodeValue()).booleanValue();
    }
    att = atts.getNamedItem("description");
    if (att != null)
    {
      description = att.getNodeValue();
    }

    Node childNode;

    Vector<DataFlowEntry> dataFlowsV = new Vector<DataFlowEntry>();
    // Starting from empty arrays means a transition parsed from XML never has null dataFlows or
    // simpleAssignments; toArray below returns these same empty arrays when no matching children
    // were found.
    dataFlows = new DataFlowEntry[0];

    Vector<SimpleAssignment> simpleAssignmentsV = new Vector<SimpleAssignment>();
    simpleAssignments = new SimpleAssignment[0];

    for (childNode = node.getFirstChild(); childNode != null;
         childNode = childNode.getNextSibling())
    {
      String nodeName = childNode.getNodeName();
      // Children whose name ends in _loc are skipped here and never converted.
      if (nodeName.endsWith("_loc")) continue;
      // DOM names of text, comment and CDATA nodes begin with '#', e.g. "#text" for whitespace
      // between elements.
      if (nodeName.charAt(0) == '#') continue; //ignore text nodes
      
      // getConverted is consulted first; only when it yields null is the converter called, and its
      // result is stored with putConverted for this node.
      Object nodeObject = getConverted(childNode);
      if (nodeObject == null)
      {
        nodeObject = converter.elementToObject(nodeName, childNode);
        putConverted(childNode, nodeObject);
      }

      // When the lookup gave nothing or a non-Definition object, the name gets the prefix
      // "Transition$", e.g. "FromNode" becomes "Transition$FromNode", and a still-null result is
      // retried through elementToNestedObject; a non-null non-Definition object is kept as it is.
      if ((nodeObject == null) || !(nodeObject instanceof Definition))
      {
        nodeName = "Transition$" + nodeName;
        if (nodeObject == null)
        {
          nodeObject = converter.elementToNestedObject( this, Transition.class,
                                                        nodeName, childNode);
          putConverted(childNode, nodeObject);
        }
      }

      // A later child of a single-valued kind replaces an earlier one, data flows and assignments
      // accumulate in document order, and objects of any other type, including null, are dropped.
      if (nodeObject instanceof FromNode)
      {
        fromProcess = (FromNode) nodeObject;
      }
      else if (nodeObject instanceof ToNode)
      {
        toProcess = (ToNode) nodeObject;
      }
      else if (nodeObject instanceof DataFlowEntry)
      {
        dataFlowsV.addElement( (DataFlowEntry) nodeObject);
      }
      else if (nodeObject instanceof ExceptionDefinitionReference)
      {
        exceptionDefinitionReference = (ExceptionDefinitionReference)nodeObject;
      }
      else if (nodeObject instanceof SimpleAssignment)
      {
        simpleAssignmentsV.addElement((SimpleAssignment) nodeObject);
      }
      else if ( nodeObject instanceof GraphNodeList )
      {
        graphNodeList = (GraphNodeList) nodeObject;
      }
    }
    // The vectors become arrays only after the loop, so each array is allocated once.
    dataFlows = dataFlowsV.toArray(dataFlows);

    simpleAssignments = simpleAssignmentsV.toArray(simpleAssignments);

  }

  public String getTypeName()
  {
    return "Transition";
  }
  
  /**
   * Copies every field by reference after the superclass's copy, so source and copy share the same
   * arrays and children: setDataFlow on one changes the other, while addDataFlow or removeDataFlow
   * gives the caller a fresh array and ends the sharing. The cast throws ClassCastException for
   * anything that is not a Transition.
   */
  public void copyFrom(Object o)
  {
    super.copyFrom(o);
    Transition src = (Transition)o;
    order = src.order;
    fromProcess = src.fromProcess;
    toProcess = src.toProcess;
    dataFlows = src.dataFlows;
    isExceptionTransition = src.isExceptionTransition;
    exceptionDefinitionReference = src.exceptionDefinitionReference;
    simpleAssignments = src.simpleAssignments;
    isDefault = src.isDefault; 
    graphNodeList = src.graphNodeList;
    x = src.x;
    y = src.y;
    postSwitchTransition = src.postSwitchTransition;
    description = src.description;
    container = src.container;
    hasFired = src.hasFired;
    id = src.id;
  }
  
  public Transition cloneShallow()
  {
    Transition clone = new Transition();
    clone.copyFrom(this);
    return(clone);
  }
  
  /**
   * Only these six attributes are added here; order, container, hasFired and id are left out of
   * the text output.
   */
  protected void addAttributes( StringBuffer out )
  {
    super.addAttributes(out);
    
    addAttribute( out, "isExceptionTransition", isExceptionTransition );
    addAttribute( out, "isDefault", isDefault );   
    addAttribute( out, "x", x );
    addAttribute( out, "y", y );
    addAttribute( out, "postSwitchTransition", postSwitchTransition );
    addAttribute( out, "description", description );
  }

  //transition does not nest event handle items
  protected void addElements( StringBuffer out, boolean localeWritten )
  {
    // false is passed whatever localeWritten says; the children then follow in the same order the
    // DOM path uses.
    super.addElements(out, false);
    
    addElement( out, fromProcess );
    addElement( out, toProcess );
    addArrayOfElements( out, dataFlows );
    addElement( out, exceptionDefinitionReference );
    addArrayOfElements( out, simpleAssignments );
    addElement( out, graphNodeList );
  }
  
  public Node getElementNode(Document doc)
  {
    Element ele = doc.createElement("Transition");
    getElementContents(doc,ele);
    return ele;
  }

  /**
   * Unlike the optional description, which is set only when non-null, the booleans and coordinates
   * are always set, even at their defaults, e.g. x="0".
   */
  protected void getElementContents(Document doc, Element ele)
  {
    super.getElementContents(doc,ele);
    
    if (fromProcess != null)
    {
      ele.appendChild(fromProcess.getElementNode(doc));
    }
    if (toProcess    != null) ele.appendChild(toProcess.getElementNode(doc));
    if (dataFlows != null)
    {
      for (int i=0; i < dataFlows.length; i++)
      {
        ele.appendChild(dataFlows[i].getElementNode(doc));
      }
    }
    ele.setAttribute("isExceptionTransition",isExceptionTransition + "");
    if (exceptionDefinitionReference != null) ele.appendChild(exceptionDefinitionReference.getElementNode(doc));

    if (simpleAssignments != null)
    {
      for (int i=0; i < simpleAssignments.length; i++)
      {
        ele.appendChild(simpleAssignments[i].getElementNode(doc));
      }
    }

    ele.setAttribute("isDefault",isDefault + "");
    if (graphNodeList != null) ele.appendChild(graphNodeList.getElementNode(doc));
    ele.setAttribute("x", x + "");
    ele.setAttribute("y", y + "");
    ele.setAttribute("postSwitchTransition", postSwitchTransition + "");
    if (description != null) ele.setAttribute("description", description + "");
  }
  

  
  
  /**
   * Collects the superclass's matches, then hands each child to addToResults with a path naming
   * its field; every array element gets the same path, e.g. "root.dataFlows" for both entries of a
   * two-element array, so the index is not part of the result.
   */
  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyserFactory, String _path, String objectType)
  {
    ArrayList<IReference> _results = new ArrayList<IReference>();
    
    _results.addAll(super.findReferences(_criterion,_analyserFactory,_path,objectType));
    
    addToResults(_criterion,_analyserFactory,_results,fromProcess,_path + ".fromProcess",objectType);
    addToResults(_criterion,_analyserFactory,_results,toProcess,_path + ".toProcess",objectType);
    
    if (dataFlows != null)
    {
      for(int _ii = 0; _ii < dataFlows.length; _ii++)
      {
        addToResults(_criterion,_analyserFactory,_results,dataFlows[_ii],_path + ".dataFlows",objectType);
      }
    }

    addToResults(_criterion,_analyserFactory,_results,exceptionDefinitionReference,_path + ".exceptionDefinitionReference",objectType);

    if (simpleAssignments != null)
    {
      for(int _ii  = 0; _ii < simpleAssignments.length; _ii++)
      {
        addToResults(_criterion,_analyserFactory,_results,simpleAssignments[_ii],_path + ".simpleAssignments",objectType);
      }
    }
    
    addToResults(_criterion,_analyserFactory,_results,graphNodeList,_path + ".graphNodeList",objectType);
    
    return(_results);
  }
  
  
  
  /**
   * Equality and hashing come wholly from the superclass, so none of the fields declared here,
   * including order, take part.
   */
  public boolean equals(Object _object)
  {
    return super.equals(_object);
  }
  
  public int hashCode()
  {
    return super.hashCode();
  }
  
  
  
  
  
  /**
   * Orders by ascending order value: a transition with order 3 compared with one with order 5
   * gives -2 and sorts first, and equal orders give 0 whatever the other fields hold. A
   * non-Transition argument throws ClassCastException.
   */
  public int compareTo(Object o)
  {
    return this.order - ((Transition)o).order;
  }
  
  
  
  /**
   * Sort key used only by compareTo; this class never reads it from XML or writes it out.
   */
  private int order = 0;
  
  public int getOrder()
  {
    return order;
  }
  
  public void setOrder( int _val )
  {
    order = _val;
  }
  
  private FromNode fromProcess;

  public FromNode getFromProcess()
  {
    return fromProcess;
  }

  public void setFromProcess(FromNode fromProcess)
  {
    this.fromProcess = fromProcess;
  }

  public IFromNode getIFromProcess()
  {
    return( getFromProcess() );
  }

    private ToNode toProcess;

  public ToNode getToProcess()
  {
    return toProcess;
  }

  public void setToProcess(ToNode toProcess)
  {
    this.toProcess = toProcess;
  }
  
  public IToNode getIToProcess()
  {
    return( getToProcess() );
  }

    private DataFlowEntry[] dataFlows;

  public DataFlowEntry[] getDataFlows()
  {
    return dataFlows;
  }

  public void setDataFlows(DataFlowEntry[] dataFlows)
  {
    this.dataFlows = dataFlows;
  }

  public IDataFlowEntry[] getIDataFlows()
  {
    return( getDataFlows() );
  }

  /**
   * Replaces the array with size null slots that are meant to be filled through setDataFlow;
   * getNumberDataFlows reports size even before they are filled.
   */
  public DataFlowEntry[] newDataFlows( int size )
  {
    dataFlows = new DataFlowEntry[size];
    return( dataFlows );
  }

  /**
   * Grows the array by exactly one per call, copying the old entries, so a null array starts at
   * length one and three calls on it give length three. Null entries are accepted.
   */
  public void addDataFlow(DataFlowEntry dataFlow)
  {
    DataFlowEntry[] _new;
    if (dataFlows == null)
    {
      _new = new DataFlowEntry[1];
    }
    else
    {
      _new = new DataFlowEntry[ dataFlows.length + 1 ];
      System.arraycopy(dataFlows, 0, _new, 0, dataFlows.length);
    }
    
    dataFlows = _new;
    dataFlows[ dataFlows.length - 1 ] = dataFlow; 
  }
  
  /**
   * There is no bounds or null check: a bad index throws ArrayIndexOutOfBoundsException and a null
   * array throws NullPointerException.
   */
  public DataFlowEntry getDataFlow(int idx)
  {
    return dataFlows[idx];
  }
  
  public IDataFlowEntry getIDataFlow(int idx)
  {
    return( getDataFlow(idx) );
  }
  
  /**
   * Vector.remove drops only the first element equal to the argument, so a duplicate stays. An
   * absent argument or a null array still leaves a newly allocated array, never null.
   */
  public void removeDataFlow(DataFlowEntry dataFlow)
  {
    Vector<DataFlowEntry> dataFlowsV = new Vector<DataFlowEntry>();
    if ( dataFlows != null )
    {
      for (int i = 0; i < dataFlows.length; i++)
      {
        dataFlowsV.addElement( dataFlows[i] );
      }
    }
    dataFlowsV.remove( dataFlow );
    dataFlows = new DataFlowEntry[0];
    dataFlows = dataFlowsV.toArray(dataFlows); 
  }
  
  /**
   * Writes in place, so any transition sharing this array through copyFrom sees the change.
   */
  public void setDataFlow(int idx, DataFlowEntry dataFlow)
  {
    dataFlows[idx] = dataFlow;
  }
  
  /**
   * Treats a null array as zero entries, e.g. after setDataFlows(null).
   */
  public int getNumberDataFlows()
  {
    return dataFlows != null ? dataFlows.length : 0;
  }

  
  private boolean isExceptionTransition;

  public boolean getIsExceptionTransition()
  {
    return isExceptionTransition;
  }

  public void setIsExceptionTransition(boolean isExceptionTransition)
  {
    this.isExceptionTransition = isExceptionTransition;
  }
  
  private ExceptionDefinitionReference exceptionDefinitionReference;

  public ExceptionDefinitionReference getExceptionDefinitionReference(){
    return exceptionDefinitionReference;
  }
  public void setExceptionDefinitionReference(ExceptionDefinitionReference exceptionDefinitionReference){
    this.exceptionDefinitionReference = exceptionDefinitionReference;
  }
  
  public IExceptionDefinitionReference getIExceptionDefinitionReference()
  {
    return( getExceptionDefinitionReference() );
  }

    private SimpleAssignment[] simpleAssignments;

  public SimpleAssignment[] getSimpleAssignments()
  {
    return simpleAssignments;
  }

  public void setSimpleAssignments(SimpleAssignment[] simpleAssignments)
  {
    this.simpleAssignments = simpleAssignments;
  }

  public ISimpleAssignment[] getISimpleAssignments()
  {
    return( getSimpleAssignments() );
  }

  public SimpleAssignment[] newSimpleAssignments( int size )
  {
    simpleAssignments = new SimpleAssignment[size];
    return( simpleAssignments );
  }

  /**
   * Same grow-by-one scheme as addDataFlow, starting at length one when the array is null.
   */
  public void addSimpleAssignment(SimpleAssignment simpleAssignment)
  {
    SimpleAssignment[] _new;
    if (simpleAssignments == null)
    {
      _new = new SimpleAssignment[1];
    }
    else
    {
      _new = new SimpleAssignment[ simpleAssignments.length + 1 ];
      System.arraycopy(simpleAssignments, 0, _new, 0, simpleAssignments.length);
    }
    
    simpleAssignments = _new;
    simpleAssignments[ simpleAssignments.length - 1 ] = simpleAssignment; 
  }
  
  public SimpleAssignment getSimpleAssignment(int idx)
  {
    return simpleAssignments[idx];
  }

  public ISimpleAssignment getISimpleAssignment(int idx)
  {
    return( getSimpleAssignment(idx) );
  }

  /**
   * Same first-match removal as removeDataFlow; the result is never null.
   */
  public void removeSimpleAssignment(SimpleAssignment simpleAssignment)
  {
    Vector<SimpleAssignment> simpleAssignmentsV = new Vector<SimpleAssignment>();
    if ( simpleAssignments != null )
    {
      for (int i = 0; i < simpleAssignments.length; i++)
      {
        simpleAssignmentsV.addElement( simpleAssignments[i] );
      }
    }
    simpleAssignmentsV.remove( simpleAssignment );
    simpleAssignments = new SimpleAssignment[0];
    simpleAssignments = simpleAssignmentsV.toArray(simpleAssignments); 
  }
  
  /**
   * Writes in place, so the change also shows in any transition that shares this array through
   * copyFrom.
   */
  public void setSimpleAssignment(int idx, SimpleAssignment simpleAssignment)
  {
    simpleAssignments[idx] = simpleAssignment;
  }
  
  public int getNumberSimpleAssignments()
  {
    return simpleAssignments != null ? simpleAssignments.length : 0;
  }
  
  private boolean isDefault;

  public boolean getIsDefault()
  {
    return isDefault;
  }

  public void setIsDefault(boolean isDefault)
  {
    this.isDefault = isDefault;
  }
  
  private GraphNodeList graphNodeList;

  public GraphNodeList getGraphNodeList()
  {
    return graphNodeList;
  }

  public void setGraphNodeList(GraphNodeList graphNodeList)
  {
    this.graphNodeList = graphNodeList;
  }

  public IGraphNodeList getIGraphNodeList()
  {
    return( getGraphNodeList() );
  }

  private int x;
  
  public int getX()
  {
    return x;
  }

  public void setX(int x)
  {
    this.x = x;
  }
  
  private int y;
  
  public int getY()
  {
    return y;
  }

  public void setY(int y)
  {
    this.y = y;
  }
  
  /**
   * Defaults to false when the attribute is absent, while description stays null and is then left
   * out of the DOM output.
   */
  private boolean postSwitchTransition = false;
  private String description;
  
  public boolean getPostSwitchTransition()
  {
    return postSwitchTransition;
  }
  
  public void setPostSwitchTransition(boolean b)
  {
    postSwitchTransition = b;
  }
  
  public String getDescription()
  {
    return description;
  }
  
  public void setDescription(String s)
  {
    description = s;
  }
  
  /**
   * Another transition this one points to; it is set only through the setter or copyFrom and is
   * never serialized here.
   */
  private Transition container;
  
  public Transition getContainer()
  {
    return container;
  }
  
  public void setContainer(Transition transition)
  {
    container = transition; 
  }
  
  public ITransition getIContainer()
  {
    return getContainer(); 
  }
    
  /**
   * Runtime flag with no XML form, carried over only by copyFrom.
   */
  private boolean hasFired;
  
  public boolean getHasFired()
  {
    return hasFired;
  }
  
  public void setHasFired(boolean b)
  {
    hasFired = b;
  }
  
  /**
   * Copied by copyFrom but neither read from nor written to XML by this class.
   */
  private int id;
  
  public int getId()
  {
    return id;
  }
  
  public void setId(int _id)
  {
    id = _id;
  }  
}

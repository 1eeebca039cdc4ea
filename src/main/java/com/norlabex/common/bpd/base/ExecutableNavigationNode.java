/*
 * Models a navigation node that also has an owning ProcessDefinition and four growable arrays:
 * inward data flows, outward data flows, event capabilities and topic publications. Each array
 * follows one pattern. It starts null, addX grows it by one slot per call, newX allocates a
 * fixed-size array to be filled through setX, removeX rebuilds it without the first equal element,
 * and getNumberX reports 0 while it is null. The I-prefixed getters return the same objects, typed
 * as their interfaces. Serialization, equality and reference search defer to NavigationNode and
 * add no content of this class's own.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IEventDefinition;
import com.norlabex.common.bpd.interfaces.IExecutableNavigationNode;
import com.norlabex.common.bpd.interfaces.IProcessDefinition;
import com.norlabex.common.bpd.interfaces.ITopicPublication;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ExecutableNavigationNode extends NavigationNode implements IExecutableNavigationNode
{
  private ProcessDefinition owner;

  public ExecutableNavigationNode()
  {
    super();
  }

  public ExecutableNavigationNode(Node node, Converter converter)
  {
    super(node, converter);
  }

  @Override
  public String getTypeName()
  {
    return "ExecutableNavigationNode";
  }

  @Override
  public void copyFrom(Object object)
  {
    super.copyFrom(object);
  
    ExecutableNavigationNode sourceObject = (ExecutableNavigationNode) object;
    // The arrays are assigned, not copied, so the clone and this node share the same array
    // objects. A setX(index, ...) on one shows in the other, while addX or removeX replaces the
    // array only on the side that calls it.
    owner = sourceObject.owner;
    inwardDataFlows = sourceObject.inwardDataFlows;
    outwardDataFlows = sourceObject.outwardDataFlows;
    eventCapabilities = sourceObject.eventCapabilities;
    topicPublications = sourceObject.topicPublications;
  }

  @Override
  public ExecutableNavigationNode cloneShallow()
  {
    ExecutableNavigationNode copiedObject = new ExecutableNavigationNode();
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
    // The element name matches getTypeName, and getElementContents fills it with exactly what the
    // superclass writes.
    Element element = document.createElement("ExecutableNavigationNode");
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
    // The superclass results are copied into a fresh list, so callers may change the returned list
    // without touching the superclass's list.
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  @Override
  public boolean equals(Object o)
  {
     // This override does not compare owner or any of the four arrays; equality and hashCode stay
     // a matching pair because both come from the superclass.
     return super.equals(o);
  }

  @Override
  public int hashCode()
  {
     return super.hashCode();
  }

  public ProcessDefinition getOwner() 
  {
    return owner;
  }
  
  public void setOwner(ProcessDefinition owner) 
  {
    this.owner = owner;
  }
  
  public IProcessDefinition getIOwner() 
  {
    return this.getOwner();
  }
  
  private DataFlowEntry[] inwardDataFlows;
  public DataFlowEntry[] getInwardDataFlows()
  {
    return inwardDataFlows;
  }
  
  public void setInwardDataFlows(DataFlowEntry[] inwardDataFlows)
  {
    this.inwardDataFlows = inwardDataFlows;
  }
  
  public IDataFlowEntry[] getIInwardDataFlows()
  {
    return this.getInwardDataFlows();
  }
  
  /**
   * Discards existing entries and allocates size null slots, to be filled through
   * setInwardDataFlow. A size of 0 gives an empty non-null array, and a negative size throws
   * NegativeArraySizeException.
   */
  public DataFlowEntry[] newInwardDataFlows(int size)
  {
    inwardDataFlows = new DataFlowEntry[size];
    return inwardDataFlows;
  }
  /**
   * Grows the array by exactly one slot on each call. A null array becomes length 1, and a
   * length-3 array is copied into a new length-4 array with the argument stored at index 3. Every
   * add therefore copies all existing entries, and a null argument is stored as is.
   */
  public void addInwardDataFlow(DataFlowEntry inwardDataFlow)
  {
    DataFlowEntry[] newArray;
    if (inwardDataFlows == null)
      newArray = new DataFlowEntry[1];
    else
    {
      newArray = new DataFlowEntry[inwardDataFlows.length + 1];
      System.arraycopy(inwardDataFlows, 0, newArray, 0, inwardDataFlows.length);
    }
    inwardDataFlows = newArray;
      
    inwardDataFlows[inwardDataFlows.length - 1] = inwardDataFlow;
  }
  public DataFlowEntry getInwardDataFlow(int index)
  {
    // Throws NullPointerException while the array is null, and ArrayIndexOutOfBoundsException for
    // an index outside 0 to length minus one.
    return inwardDataFlows[index];
  }
  
  public IDataFlowEntry getIInwardDataFlow(int index)
  {
    return this.getInwardDataFlow(index);
  }
  
  /**
   * Copies the entries into a Vector and removes only the first one equal to the argument by
   * equals. It then converts back through a zero-length typed array so the result is a
   * DataFlowEntry[] rather than Object[]. An absent argument leaves the contents unchanged but
   * still replaces the array, and a null array becomes empty, not null.
   */
  public void removeInwardDataFlow(DataFlowEntry inwardDataFlow)
  {
    Vector inwardDataFlowsV = new Vector();
  
    if (inwardDataFlows != null)
      for (int i = 0; i < inwardDataFlows.length; i ++)
           inwardDataFlowsV.addElement(inwardDataFlows[i]);
  
    inwardDataFlowsV.remove(inwardDataFlow);
    inwardDataFlows = new DataFlowEntry[0];
    inwardDataFlows = (DataFlowEntry[])inwardDataFlowsV.toArray(inwardDataFlows);
  }
  public void setInwardDataFlow(int index, DataFlowEntry inwardDataFlow)
  {
    // Writes into the existing array without growing it, so the index must already exist, for
    // example after newInwardDataFlows.
    inwardDataFlows[index] = inwardDataFlow;
  }
  
  public int getNumberInwardDataFlows()
  {
    // Treats a null array as empty, so callers can loop from 0 to this count without a null check.
    return inwardDataFlows != null ? inwardDataFlows.length : 0;
  }
  
  private DataFlowEntry[] outwardDataFlows;
  public DataFlowEntry[] getOutwardDataFlows()
  {
    return outwardDataFlows;
  }
  
  public void setOutwardDataFlows(DataFlowEntry[] outwardDataFlows)
  {
    this.outwardDataFlows = outwardDataFlows;
  }
  
  public IDataFlowEntry[] getIOutwardDataFlows()
  {
    return this.getOutwardDataFlows();
  }
  
  public DataFlowEntry[] newOutwardDataFlows(int size)
  {
    outwardDataFlows = new DataFlowEntry[size];
    return outwardDataFlows;
  }
  /**
   * Outward flows grow the same way: a copy one slot longer with the argument stored last, which
   * keeps insertion order.
   */
  public void addOutwardDataFlow(DataFlowEntry outwardDataFlow)
  {
    DataFlowEntry[] newArray;
    if (outwardDataFlows == null)
      newArray = new DataFlowEntry[1];
    else
    {
      newArray = new DataFlowEntry[outwardDataFlows.length + 1];
      System.arraycopy(outwardDataFlows, 0, newArray, 0, outwardDataFlows.length);
    }
    outwardDataFlows = newArray;
      
    outwardDataFlows[outwardDataFlows.length - 1] = outwardDataFlow;
  }
  public DataFlowEntry getOutwardDataFlow(int index)
  {
    return outwardDataFlows[index];
  }
  
  public IDataFlowEntry getIOutwardDataFlow(int index)
  {
    return this.getOutwardDataFlow(index);
  }
  
  /**
   * Removes at most the first equal entry and always leaves a non-null array, even when it started
   * null.
   */
  public void removeOutwardDataFlow(DataFlowEntry outwardDataFlow)
  {
    Vector outwardDataFlowsV = new Vector();
  
    if (outwardDataFlows != null)
      for (int i = 0; i < outwardDataFlows.length; i ++)
           outwardDataFlowsV.addElement(outwardDataFlows[i]);
  
    outwardDataFlowsV.remove(outwardDataFlow);
    outwardDataFlows = new DataFlowEntry[0];
    outwardDataFlows = (DataFlowEntry[])outwardDataFlowsV.toArray(outwardDataFlows);
  }
  public void setOutwardDataFlow(int index, DataFlowEntry outwardDataFlow)
  {
    outwardDataFlows[index] = outwardDataFlow;
  }
  
  public int getNumberOutwardDataFlows()
  {
    return outwardDataFlows != null ? outwardDataFlows.length : 0;
  }
  
  /**
   * Event capabilities use the same null-until-set array pattern as the data flows.
   */
  private EventDefinition[] eventCapabilities;
  public EventDefinition[] getEventCapabilities()
  {
    return eventCapabilities;
  }
  
  public void setEventCapabilities(EventDefinition[] eventCapabilities)
  {
    this.eventCapabilities = eventCapabilities;
  }
  
  public IEventDefinition[] getIEventCapabilities()
  {
    return this.getEventCapabilities();
  }
  
  public EventDefinition[] newEventCapabilities(int size)
  {
    eventCapabilities = new EventDefinition[size];
    return eventCapabilities;
  }
  public void addEventCapabilitie(EventDefinition eventCapabilitie)
  {
    EventDefinition[] newArray;
    if (eventCapabilities == null)
      newArray = new EventDefinition[1];
    else
    {
      newArray = new EventDefinition[eventCapabilities.length + 1];
      System.arraycopy(eventCapabilities, 0, newArray, 0, eventCapabilities.length);
    }
    eventCapabilities = newArray;
      
    eventCapabilities[eventCapabilities.length - 1] = eventCapabilitie;
  }
  public EventDefinition getEventCapabilitie(int index)
  {
    return eventCapabilities[index];
  }
  
  public IEventDefinition getIEventCapabilitie(int index)
  {
    return this.getEventCapabilitie(index);
  }
  
  /**
   * Rebuilt through a Vector; at most one matching entry is removed, and the result is never null.
   */
  public void removeEventCapabilitie(EventDefinition eventCapabilitie)
  {
    Vector eventCapabilitiesV = new Vector();
  
    if (eventCapabilities != null)
      for (int i = 0; i < eventCapabilities.length; i ++)
           eventCapabilitiesV.addElement(eventCapabilities[i]);
  
    eventCapabilitiesV.remove(eventCapabilitie);
    eventCapabilities = new EventDefinition[0];
    eventCapabilities = (EventDefinition[])eventCapabilitiesV.toArray(eventCapabilities);
  }
  public void setEventCapabilitie(int index, EventDefinition eventCapabilitie)
  {
    eventCapabilities[index] = eventCapabilitie;
  }
  
  public int getNumberEventCapabilities()
  {
    return eventCapabilities != null ? eventCapabilities.length : 0;
  }
  
  private TopicPublication[] topicPublications;
  public TopicPublication[] getTopicPublications()
  {
    return topicPublications;
  }
  
  public void setTopicPublications(TopicPublication[] topicPublications)
  {
    this.topicPublications = topicPublications;
  }
  
  public ITopicPublication[] getITopicPublications()
  {
    return this.getTopicPublications();
  }
  
  public TopicPublication[] newTopicPublications(int size)
  {
    topicPublications = new TopicPublication[size];
    return topicPublications;
  }
  /**
   * Grows by one slot per call, for example from length 2 to 3 with the argument at index 2.
   */
  public void addTopicPublication(TopicPublication topicPublication)
  {
    TopicPublication[] newArray;
    if (topicPublications == null)
      newArray = new TopicPublication[1];
    else
    {
      newArray = new TopicPublication[topicPublications.length + 1];
      System.arraycopy(topicPublications, 0, newArray, 0, topicPublications.length);
    }
    topicPublications = newArray;
      
    topicPublications[topicPublications.length - 1] = topicPublication;
  }
  public TopicPublication getTopicPublication(int index)
  {
    return topicPublications[index];
  }
  
  public ITopicPublication getITopicPublication(int index)
  {
    return this.getTopicPublication(index);
  }
  
  /**
   * As with the other remove methods, at most one matching entry goes, and a null array is
   * replaced by an empty one.
   */
  public void removeTopicPublication(TopicPublication topicPublication)
  {
    Vector topicPublicationsV = new Vector();
  
    if (topicPublications != null)
      for (int i = 0; i < topicPublications.length; i ++)
           topicPublicationsV.addElement(topicPublications[i]);
  
    topicPublicationsV.remove(topicPublication);
    topicPublications = new TopicPublication[0];
    topicPublications = (TopicPublication[])topicPublicationsV.toArray(topicPublications);
  }
  public void setTopicPublication(int index, TopicPublication topicPublication)
  {
    topicPublications[index] = topicPublication;
  }
  
  public int getNumberTopicPublications()
  {
    return topicPublications != null ? topicPublications.length : 0;
  }
  
}

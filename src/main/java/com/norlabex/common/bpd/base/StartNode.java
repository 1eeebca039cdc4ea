package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IEventDefinition;
import com.norlabex.common.bpd.interfaces.IProcessDefinition;
import com.norlabex.common.bpd.interfaces.IStartNode;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A type representing a start node - one entry point into a process.
 * @see com.norlabex.common.bpd.base.ProcessDefinition
 * @see com.norlabex.common.bpd.base.StartNodeReference
 */
public class StartNode
    extends NavigationNode
  implements IStartNode
{
            /**
             * The owning process definition. copyFrom passes this reference on as is, so a shallow
             * clone reports the same owner.
             */
            private ProcessDefinition owner;
  /**
   * The events that can activate the start node.
   * @see com.norlabex.common.bpd.base.EventDefinition
   */
    private EventDefinition[] eventCapabilities;
  /**
   * The data abstractions flowing outward from this node in the process.
   * @see com.norlabex.common.bpd.base.DataFlowEntry
   */
    private DataFlowEntry[] outwardDataFlows;
  
  /** Default constructor. */
  public StartNode() {}

  /**
   * All parsing of the node is left to NavigationNode; this constructor does not set owner, event
   * capabilities or outward data flows.
   */
  public StartNode(Node p_node, Converter p_converter)
  {
    super(p_node, p_converter);
  }
  
  public String getTypeName()
  {
    return "StartNode";
  }

  /**
   * The source must be a StartNode or the cast throws ClassCastException. The owner and both
   * arrays are shared, not copied. So setEventCapabilitie or setOutwardDataFlow on a clone also
   * changes the source. Add and remove give the changed object a new array and leave the other
   * object as it was.
   */
  public void copyFrom(Object p_source)
  {
    super.copyFrom(p_source);
    StartNode _source = (StartNode) p_source;
    this.owner = _source.owner;
    this.eventCapabilities = _source.eventCapabilities;
    this.outwardDataFlows = _source.outwardDataFlows;
  }

  public StartNode cloneShallow()
  {
    StartNode _clone = new StartNode();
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
    Element _result = p_document.createElement("StartNode");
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
    // Returns a new list holding only what the superclass found; this node's own arrays are not
    // searched here.
    java.util.List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(p_criterion, p_factory, p_path, objectType));
    return _results;
  }
  
  /**
   * Indicates whether some other object is "equal to" this one.
   * @param p_object the reference object with which to compare.
   * @return true if this object is the same as the obj argument; false otherwise.
   */
  public boolean equals(Object p_object)
  {
    // Equality and hash come from the superclass alone, so owner, events and data flows take no
    // part.
    return super.equals(p_object);
  }
    
  /**
   * Returns a hash code value for the object. This method is supported for the benefit of hash tables such as those provided by java.util.Hashtable.
   * @return a hash code value for the object.
   */
  public int hashCode()
  {
    return super.hashCode();
  }

  /**
   * The process definition that this node is part of.
   * @return the process definition
   */
  public ProcessDefinition getOwner()
  {
    return this.owner;
  }

  /**
   * Set the process definition that this node is part of.
   * @param p_owner the process definition
   */
  public void setOwner(ProcessDefinition p_owner)
  {
    this.owner = p_owner;
  }

  /**
   * @return the interface representing the process definition
   * @see #getOwner()
   */
  public IProcessDefinition getIOwner()
  {
    return getOwner();
  }


  /**
   * The events that can activate the start node.
   * @return the current EventCapabilities property
   * @see com.norlabex.common.bpd.base.EventDefinition
   */
  public EventDefinition[] getEventCapabilities()
  {
    return this.eventCapabilities;
  }

  /**
   * Set the eventCapabilities property.
   * @param p_eventCapabilities the new property
   * @see #getEventCapabilities()
   */
  public void setEventCapabilities(EventDefinition[] p_eventCapabilities)
  {
    this.eventCapabilities = p_eventCapabilities;
  }

  /**
   * @return the interface representation of the EventCapabilities property
   * @see #getEventCapabilities()
   */
  public IEventDefinition[] getIEventCapabilities()
  {
    return getEventCapabilities();
  }

  /**
   * Create and initialise a new array of event capabilities.
   * @param p_size the size of the new array
   * @return the new array
   */
  public EventDefinition[] newEventCapabilities(int p_size)
  {
    // Replaces any existing array; every slot of the new one starts null. A negative size throws
    // NegativeArraySizeException.
    this.eventCapabilities = new EventDefinition[p_size];
    return this.eventCapabilities;
  }

  /**
   * Add one eventCapabilitie to the array of event capabilities.
   * @param p_eventCapabilitie the eventCapabilitie to be added
   */
  public void addEventCapabilitie(EventDefinition p_eventCapabilitie)
  {
    // Each add allocates a copy one slot longer, e.g. length 3 becomes length 4 with the new entry
    // at index 3, and null becomes length 1. Adding n entries one at a time copies about n²/2
    // elements. Null and duplicate entries are accepted.
    EventDefinition[] _result;
    if (this.eventCapabilities == null)
      _result = new EventDefinition[1];
    else
    {
      _result = new EventDefinition[this.eventCapabilities.length + 1];
      System.arraycopy(this.eventCapabilities, 0, _result, 0, this.eventCapabilities.length);
    }
    this.eventCapabilities = _result;
    this.eventCapabilities[this.eventCapabilities.length - 1] = p_eventCapabilitie;
  }

  /**
   * Retrieve a single eventCapabilitie from the array of event capabilities.
   * @param p_index the index of the eventCapabilitie to be retrieved
   * @return the eventCapabilitie
   */
  public EventDefinition getEventCapabilitie(int p_index)
  {
    // Throws NullPointerException while no array is set, and ArrayIndexOutOfBoundsException
    // outside 0 to length-1.
    return this.eventCapabilities[p_index];
  }

  /**
   * Retrieve a single eventCapabilitie from the array of event capabilities.
   * Returns as interface.
   * @param p_index the index of the eventCapabilitie to be retrieved
   * @return the eventCapabilitie as interface
   */
  public IEventDefinition getIEventCapabilitie(int p_index)
  {
    return getEventCapabilitie(p_index);
  }

  /**
   * Remove one event capability from the array of event capabilities.
   * @param p_eventCapabilitie the eventCapabilitie to be removed
   */
  public void removeEventCapabilitie(EventDefinition p_eventCapabilitie)
  {
    // Vector.remove drops only the first element found equal by equals(). For example, removing a
    // from [a, b, a] leaves [b, a]. If nothing matches, the contents stay the same but the array
    // is still replaced. A null array becomes an empty one.
    java.util.Vector _eventCapabilitiesV = new java.util.Vector();
    if (this.eventCapabilities != null)
      for (int i = 0; i < this.eventCapabilities.length; i++)
        _eventCapabilitiesV.addElement(this.eventCapabilities[i]);
    _eventCapabilitiesV.remove(p_eventCapabilitie);
    // The zero-length array only supplies the component type, so toArray returns an
    // EventDefinition[] and the cast succeeds.
    this.eventCapabilities = new EventDefinition[0];
    this.eventCapabilities = (EventDefinition[]) _eventCapabilitiesV.toArray(this.eventCapabilities);
  }

  /**
   * Change a single eventCapabilitie in the array of event capabilities.
   * @param p_index the index of the eventCapabilitie to be changed
   * @param p_eventCapabilitie the new eventCapabilitie
   */
  public void setEventCapabilitie(int p_index, EventDefinition p_eventCapabilitie)
  {
    // Writes into the current array in place, which a copy made by copyFrom may share.
    this.eventCapabilities[p_index] = p_eventCapabilitie;
  }

  /**
   * @return the number of eventCapabilities in the array
   */
  public int getNumberEventCapabilities()
  {
    // A null array counts as zero, while the indexed accessors throw instead.
    return this.eventCapabilities == null ? 0 : this.eventCapabilities.length;
  }



  /**
   * The data abstractions flowing outward from this node in the process.
   * @return the current OutwardDataFlows property
   * @see com.norlabex.common.bpd.base.DataFlowEntry
   */
  public DataFlowEntry[] getOutwardDataFlows()
  {
    return this.outwardDataFlows;
  }

  /**
   * Set the outwardDataFlows property.
   * @param p_outwardDataFlows the new property
   * @see #getOutwardDataFlows()
   */
  public void setOutwardDataFlows(DataFlowEntry[] p_outwardDataFlows)
  {
    this.outwardDataFlows = p_outwardDataFlows;
  }

  /**
   * @return the interface representation of the OutwardDataFlows property
   * @see #getOutwardDataFlows()
   */
  public IDataFlowEntry[] getIOutwardDataFlows()
  {
    return getOutwardDataFlows();
  }

  /**
   * Create and initialise a new array of outward data flows.
   * @param p_size the size of the new array
   * @return the new array
   */
  public DataFlowEntry[] newOutwardDataFlows(int p_size)
  {
    this.outwardDataFlows = new DataFlowEntry[p_size];
    return this.outwardDataFlows;
  }

  /**
   * Add one outwardDataFlow to the array of outward data flows.
   * @param p_outwardDataFlow the outwardDataFlow to be added
   */
  public void addOutwardDataFlow(DataFlowEntry p_outwardDataFlow)
  {
    // Same growth rule as addEventCapabilitie: a new array one slot longer on every call.
    DataFlowEntry[] _result;
    if (this.outwardDataFlows == null)
      _result = new DataFlowEntry[1];
    else
    {
      _result = new DataFlowEntry[this.outwardDataFlows.length + 1];
      System.arraycopy(this.outwardDataFlows, 0, _result, 0, this.outwardDataFlows.length);
    }
    this.outwardDataFlows = _result;
    this.outwardDataFlows[this.outwardDataFlows.length - 1] = p_outwardDataFlow;
  }

  /**
   * Retrieve a single outwardDataFlow from the array of outward data flows.
   * @param p_index the index of the outwardDataFlow to be retrieved
   * @return the outwardDataFlow
   */
  public DataFlowEntry getOutwardDataFlow(int p_index)
  {
    return this.outwardDataFlows[p_index];
  }

  /**
   * Retrieve a single outwardDataFlow from the array of outward data flows.
   * Returns as interface.
   * @param p_index the index of the outwardDataFlow to be retrieved
   * @return the outwardDataFlow as interface
   */
  public IDataFlowEntry getIOutwardDataFlow(int p_index)
  {
    return getOutwardDataFlow(p_index);
  }

  /**
   * Remove one outward data flow from the array of outward data flows.
   * @param p_outwardDataFlow the outwardDataFlow to be removed
   */
  public void removeOutwardDataFlow(DataFlowEntry p_outwardDataFlow)
  {
    // Same rules as removeEventCapabilitie: first equal match only, and the array is always
    // replaced.
    java.util.Vector _outwardDataFlowsV = new java.util.Vector();
    if (this.outwardDataFlows != null)
      for (int i = 0; i < this.outwardDataFlows.length; i++)
        _outwardDataFlowsV.addElement(this.outwardDataFlows[i]);
    _outwardDataFlowsV.remove(p_outwardDataFlow);
    this.outwardDataFlows = new DataFlowEntry[0];
    this.outwardDataFlows = (DataFlowEntry[]) _outwardDataFlowsV.toArray(this.outwardDataFlows);
  }

  /**
   * Change a single outwardDataFlow in the array of outward data flows.
   * @param p_index the index of the outwardDataFlow to be changed
   * @param p_outwardDataFlow the new outwardDataFlow
   */
  public void setOutwardDataFlow(int p_index, DataFlowEntry p_outwardDataFlow)
  {
    // Writes in place; a copy made by copyFrom shares this array.
    this.outwardDataFlows[p_index] = p_outwardDataFlow;
  }

  /**
   * @return the number of outwardDataFlows in the array
   */
  public int getNumberOutwardDataFlows()
  {
    // A null array counts as zero.
    return this.outwardDataFlows == null ? 0 : this.outwardDataFlows.length;
  }


}

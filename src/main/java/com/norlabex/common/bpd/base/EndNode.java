package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataFlowEntry;
import com.norlabex.common.bpd.interfaces.IEndNode;
import com.norlabex.common.bpd.interfaces.IProcessDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This node indicates the end of the process.
 */
public class EndNode
  extends NavigationNode
  implements IEndNode
{

  /**
   * Neither field is read from the node nor written by getElementContents or addElements. Both are
   * set only through the accessors.
   */
  private ProcessDefinition owner;
  private DataFlowEntry[] inwardDataFlows;

  /**
   * Constructs completely uninitialized instance of class EndNode,
   * that must be initialized by its accessor methods.
   * The constructor is intended mainly for internal use. Keep in mind, objects created
   * in this way are inconsistent unless initialized with valid values, and should therefore
   * not be inserted into Object Model, which may cause undesired behaviour.
   */
  public EndNode()
  {
  }

  /**
   * Constructs an instance of IEndNode class from a Document Model's node
   */
  public EndNode(Node node, Converter converter)
  {
    super(node, converter);
  }

  public String getTypeName()
  {
    return "EndNode";
  }

  public void copyFrom(Object object)
  {
    super.copyFrom(object);
    EndNode sourceObject = (EndNode)object;
    // Both references are shared with the source. Index setters on the flows array affect both
    // objects until add or remove replaces the array.
    this.owner = sourceObject.owner;
    this.inwardDataFlows = sourceObject.inwardDataFlows;
  }

  public EndNode cloneShallow()
  {
    EndNode copiedObject = new EndNode();
    copiedObject.copyFrom(this);
    return copiedObject;
  }

  /**
   * Adds all attributes of class <code>EndNode</code> to the string representation of an existing Object Model node.
   * @param sb The StringBuffer object that holds the string representation of the OM Object.
   */
  protected void addAttributes(StringBuffer sb)
  {
    super.addAttributes(sb);
  }

  protected void addElements(StringBuffer sb, boolean localeWritten)
  {
    super.addElements(sb, false);
  }

  /**
   * Returns an XML tree node which this object should be represented by
   */
  public Node getElementNode(Document document)
  {
    Element element = document.createElement("EndNode");
    getElementContents(document, element);
    return element;
  }

  protected void getElementContents(Document document, Element element)
  {
    super.getElementContents(document, element);
  }

  /**
   * Collects the references matching the criterion found in this object.
   * @param criterion the searching criterion.
   * @param analyserFactory the factory that creates the analysers for the criterion.
   * @param location the location of this object, used to build the locations of the references.
   * @param objectType the object type used by the search.
   * @return List with the references matching the criterion, an empty List if there are none.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
  {
    List<IReference> _results = new ArrayList<IReference>();
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
    return _results;
  }

  public boolean equals(Object o)
  {
    // Owner and inward flows do not take part in equality or hashing.
    return super.equals(o);
  }

  public int hashCode()
  {
    return super.hashCode();
  }

  public ProcessDefinition getOwner()
  {
    return this.owner;
  }

  public void setOwner(ProcessDefinition owner)
  {
    this.owner = owner;
  }

  public IProcessDefinition getIOwner()
  {
    return this.getOwner();
  }

  public DataFlowEntry[] getInwardDataFlows()
  {
    // Returns the internal array itself, which may be null.
    return this.inwardDataFlows;
  }

  public void setInwardDataFlows(DataFlowEntry[] inwardDataFlows)
  {
    this.inwardDataFlows = inwardDataFlows;
  }

  public IDataFlowEntry[] getIInwardDataFlows()
  {
    return this.getInwardDataFlows();
  }

  public DataFlowEntry[] newInwardDataFlows(int size)
  {
     // Replaces the current entries; the new slots are null until set.
     this.inwardDataFlows = new DataFlowEntry[size];
     return this.inwardDataFlows;
  }

  /**
   * A null array counts as empty. The new array is one longer, for example length 3 becomes 4, and
   * the entry goes at index 3.
   */
  public void addInwardDataFlow(DataFlowEntry dataFlowEntry)
  {
    DataFlowEntry[] newArray;
    if (this.inwardDataFlows == null)
    {
      newArray = new DataFlowEntry[1];
    }
    else
    {
      newArray = new DataFlowEntry[this.inwardDataFlows.length + 1 ];
      System.arraycopy(this.inwardDataFlows, 0, newArray, 0, this.inwardDataFlows.length);
    }
    this.inwardDataFlows = newArray;
    this.inwardDataFlows[this.inwardDataFlows.length - 1] = dataFlowEntry;
  }

  public DataFlowEntry getInwardDataFlow(int index)
  {
    // Throws if the array is null or the index is out of range.
    return this.inwardDataFlows[index];
  }

  public IDataFlowEntry getIInwardDataFlow(int index)
  {
    return this.getInwardDataFlow(index);
  }

  /**
   * Removes only the first entry equal by equals. The result is never null, even if the array was
   * null before.
   */
  public void removeInwardDataFlow(DataFlowEntry dataFlowEntry)
  {
    Vector inwardDataFlowsV = new Vector();
    if (this.inwardDataFlows != null)
    {
      for (int i = 0; i < this.inwardDataFlows.length; i++)
        inwardDataFlowsV.addElement(this.inwardDataFlows[i]);
    }
    inwardDataFlowsV.remove(dataFlowEntry);
    this.inwardDataFlows = new DataFlowEntry[0];
    this.inwardDataFlows = (DataFlowEntry[])inwardDataFlowsV.toArray(this.inwardDataFlows);
  }

  public void setInwardDataFlow(int index, DataFlowEntry dataFlowEntry)
  {
    this.inwardDataFlows[index] = dataFlowEntry;
  }

  public int getNumberInwardDataFlows()
  {
    // A null array is reported as zero entries.
    return this.inwardDataFlows != null ? this.inwardDataFlows.length : 0;
  }

}

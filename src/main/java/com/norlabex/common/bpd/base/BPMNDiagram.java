/*
 * Holds a process diagram as four arrays (nodes, flows, properties and extension attributes) plus
 * one executable-representations object. These are built from the child elements of a DOM node and
 * written back in a fixed order to both string and DOM output. The constructor converts each child
 * through the converter, caching results per DOM node, and sorts the results into collections by
 * runtime type. The add and remove methods replace each array with a new one rather than resizing
 * it. copyFrom shares the source's arrays, so a shallow clone and its original see each other's
 * index-setter writes until either one replaces an array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.BPMNDiagramInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IBPMNDiagram;
import com.norlabex.common.bpd.interfaces.IBPMNExtensionAttribute;
import com.norlabex.common.bpd.interfaces.IBPMNFlow;
import com.norlabex.common.bpd.interfaces.IBPMNNode;
import com.norlabex.common.bpd.interfaces.IBPMNProperty;
import com.norlabex.common.bpd.interfaces.IExecutableRepresentations;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPMNDiagram extends com.norlabex.common.bpd.implementation.ObjectDefinition
  implements IBPMNDiagram
{
  public BPMNDiagram()
  {
  }
  public BPMNDiagram(Node nParent, Converter converter) {
    super(nParent, converter);
    // Every array starts as an empty typed array. Then toArray below has a template of the right
    // type, and a collection with no matching children ends up empty rather than null.
    Vector nodesV = new Vector();
    this.nodes = new BPMNNode[0];
    Vector flowsV = new Vector();
    this.flows = new BPMNFlow[0];
    Vector propertysV = new Vector();
    this.propertys = new BPMNProperty[0];
    Vector diagramExtensionAttributessV = new Vector();
    this.diagramExtensionAttributess = new BPMNExtensionAttribute[0];

    // Children whose names end in "_loc" or start with '#' (the DOM names used for text and
    // comment nodes) are skipped.
    for (Node nChild = nParent.getFirstChild(); nChild != null; nChild = nChild.getNextSibling()) {
      String sNodeName = nChild.getNodeName();
      if ((!sNodeName.endsWith("_loc")) && (sNodeName.charAt(0) != '#'))
      {
        // A conversion cached for this DOM node is reused. Otherwise the converter's result is
        // stored with putConverted, even when it is null.
        Object nodeObject = getConverted(nChild);
        if (nodeObject == null) {
          nodeObject = converter.elementToObject(sNodeName, nChild);
          putConverted(nChild, nodeObject);
        }

        // Elements that are not top-level definitions are resolved as nested types of this class
        if ((nodeObject == null) || (!(nodeObject instanceof Definition)))
        {
          // The prefixed name is used only when the plain lookup returned nothing, in which case
          // the converter is asked for a nested class of BPMNDiagram.
          sNodeName = "BPMNDiagram$" + sNodeName;

          if (nodeObject == null) {
            nodeObject = converter.elementToNestedObject(this, BPMNDiagram.class, sNodeName, 
              nChild);
            putConverted(nChild, nodeObject);
          }

        }

        // Type checks run in this order, so an object is placed in the first matching collection
        // only. Objects of none of these types are dropped. A later ExecutableRepresentations
        // replaces an earlier one.
        if ((nodeObject instanceof BPMNNode)) {
          nodesV.addElement(nodeObject);
        }
        else if ((nodeObject instanceof BPMNFlow)) {
          flowsV.addElement(nodeObject);
        }
        else if ((nodeObject instanceof BPMNProperty)) {
          propertysV.addElement(nodeObject);
        }
        else if ((nodeObject instanceof ExecutableRepresentations)) {
          this.executables = ((ExecutableRepresentations)nodeObject);
        } else if ((nodeObject instanceof BPMNExtensionAttribute))
          diagramExtensionAttributessV.addElement(nodeObject);
      }
    }
    // toArray returns a new array of the template's component type sized to the vector, e.g. three
    // collected nodes give a BPMNNode[3].
    this.nodes = ((BPMNNode[])nodesV.toArray(this.nodes));
    this.flows = ((BPMNFlow[])flowsV.toArray(this.flows));
    this.propertys = ((BPMNProperty[])propertysV.toArray(this.propertys));
    this.diagramExtensionAttributess = ((BPMNExtensionAttribute[])diagramExtensionAttributessV.toArray(this.diagramExtensionAttributess));
  }

  public String getTypeName() {
    return "BPMNDiagram";
  }
  /**
   * Arrays and the executables object are shared by reference, not duplicated, so element writes
   * through setNode and similar methods show up in both objects.
   */
  public void copyFrom(Object object) {
    super.copyFrom(object);
    BPMNDiagram sourceObject = (BPMNDiagram)object;
    this.nodes = sourceObject.nodes;
    this.flows = sourceObject.flows;
    this.propertys = sourceObject.propertys;
    this.executables = sourceObject.executables;
    this.diagramExtensionAttributess = sourceObject.diagramExtensionAttributess;
  }
  public BPMNDiagram cloneShallow() {
    BPMNDiagram copiedObject = new BPMNDiagram();
    copiedObject.copyFrom(this);
    return copiedObject;
  }
  protected void addAttributes(StringBuffer str) {
    super.addAttributes(str);
  }

  /**
   * Children are written in this order: nodes, flows, properties, executables, extension
   * attributes. getElementContents uses the same order.
   */
  protected void addElements(StringBuffer str, boolean _ignore) {
    super.addElements(str, false);
    addArrayOfElements(str, this.nodes);
    addArrayOfElements(str, this.flows);
    addArrayOfElements(str, this.propertys);

    addElement(str, this.executables);
    addArrayOfElements(str, this.diagramExtensionAttributess);
  }

  /**
   * Static, so one initialiser instance serves every diagram.
   */
  private static Initialiser initialiser = new BPMNDiagramInitialiser();
  private BPMNNode[] nodes;
  private BPMNFlow[] flows;
  private BPMNProperty[] propertys;
  private ExecutableRepresentations executables;
  private BPMNExtensionAttribute[] diagramExtensionAttributess;

  protected void initialiseDefinition()
    throws InitialisationException
  {
    // Returns without re-running either the base initialisation or the shared initialiser once the
    // flag is set.
    if (this.initialised) {
      return;
    }
    super.initialiseDefinition();
    initialiser.initialise(this);
  }
  public Node getElementNode(Document doc) {
    Element nElement = doc.createElement("BPMNDiagram");
    getElementContents(doc, nElement);
    return nElement;
  }

  protected void getElementContents(Document doc, Element nElement)
  {
    super.getElementContents(doc, nElement);
    // The no-argument constructor leaves every array null, hence these checks. The constructor
    // that reads from DOM always leaves them non-null.
    if (this.nodes != null) {
      for (int nodesIter = 0; nodesIter < this.nodes.length; nodesIter++) {
        nElement.appendChild(this.nodes[nodesIter].getElementNode(doc));
      }
    }
    if (this.flows != null) {
      for (int flowsIter = 0; flowsIter < this.flows.length; flowsIter++) {
        nElement.appendChild(this.flows[flowsIter].getElementNode(doc));
      }
    }
    if (this.propertys != null) {
      for (int propertysIter = 0; propertysIter < this.propertys.length; propertysIter++) {
        nElement.appendChild(this.propertys[propertysIter].getElementNode(doc));
      }
    }
    if (this.executables != null) nElement.appendChild(this.executables.getElementNode(doc));
    if (this.diagramExtensionAttributess != null) {
      for (int diagramExtensionAttributessIter = 0; diagramExtensionAttributessIter < this.diagramExtensionAttributess.length; diagramExtensionAttributessIter++)
        nElement.appendChild(this.diagramExtensionAttributess[diagramExtensionAttributessIter].getElementNode(doc));
    }
  }

  public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String _location, String objectType)
  {
    List<IReference> _results = new ArrayList<>();
    _results.addAll(super.findReferences(_criterion, _factory, _location, objectType));
    // Requires all four arrays to be non-null, since these loops do not check them. Each child is
    // reported under the parent location with its collection name appended, e.g. "diagram" gives
    // "diagram.nodes" for every node.
    for (int i = 0; i < this.nodes.length; i++) {
      addToResults(_criterion, _factory, _results, this.nodes[i], _location + ".nodes", objectType);
    }
    for (int i = 0; i < this.flows.length; i++) {
      addToResults(_criterion, _factory, _results, this.flows[i], _location + ".flows", objectType);
    }
    for (int i = 0; i < this.propertys.length; i++) {
      addToResults(_criterion, _factory, _results, this.propertys[i], _location + ".propertys", objectType);
    }

    // The single executables object is searched once under ".executables", not element by element.
    addToResults(_criterion, _factory, _results, this.executables, _location + ".executables", objectType);
    for (int i = 0; i < this.diagramExtensionAttributess.length; i++) {
      addToResults(_criterion, _factory, _results, this.diagramExtensionAttributess[i], _location + ".diagramExtensionAttributess", 
        objectType);
    }
    return _results;
  }

  public boolean equals(Object o) {
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

  public BPMNNode[] getNodes() {
    return this.nodes;
  }
  public void setNodes(BPMNNode[] nodes) {
    this.nodes = nodes;
  }
  /**
   * Discards the current nodes and installs an array of the given size filled with nulls, which
   * the caller then fills through setNode.
   */
  public BPMNNode[] newNodes(int _numNodes) {
    this.nodes = new BPMNNode[_numNodes];
    return this.nodes;
  }
  /**
   * Copies into a new array one slot longer and stores the node in the last slot, e.g. three nodes
   * become a BPMNNode[4] with nNode at index 3. A null array becomes a one-element array, so each
   * add costs a full copy.
   */
  public void addNode(BPMNNode nNode) {
    BPMNNode[] newArray;
    if (this.nodes == null)
      newArray = new BPMNNode[1];
    else {
      newArray = new BPMNNode[this.nodes.length + 1];
      System.arraycopy(this.nodes, 0, newArray, 0, this.nodes.length);
    }
    this.nodes = newArray;
    this.nodes[(this.nodes.length - 1)] = nNode;
  }
  /**
   * No bounds or null check is made: an index outside the array throws
   * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
   */
  public BPMNNode getNode(int _i) {
    return this.nodes[_i];
  }
  public IBPMNNode[] getINodes() {
    return getNodes();
  }
  public IBPMNNode getINode(int _i) {
    return getNode(_i);
  }

  /**
   * Vector.remove deletes only the first element that equals oldNode. If none matches, the
   * contents stay the same, but the array is still replaced by a new one. A null array becomes an
   * empty array.
   */
  public void removeNode(BPMNNode oldNode) {
    Vector nodesV = new Vector();
    if (this.nodes != null) {
      for (int i = 0; i < this.nodes.length; i++) {
        nodesV.addElement(this.nodes[i]);
      }
    }
    nodesV.remove(oldNode);
    this.nodes = new BPMNNode[0];
    this.nodes = ((BPMNNode[])nodesV.toArray(this.nodes));
  }

  /**
   * Writes into the current array, which a shallow clone may share.
   */
  public void setNode(int _i, BPMNNode nNode) {
    this.nodes[_i] = nNode;
  }
  /**
   * Reports zero for a null array, unlike getNumberNodes' callers indexing through getNode.
   */
  public int getNumberNodes() {
    return this.nodes != null ? this.nodes.length : 0;
  }
  public BPMNFlow[] getFlows() {
    return this.flows;
  }
  public void setFlows(BPMNFlow[] flows) {
    this.flows = flows;
  }
  public BPMNFlow[] newFlows(int _numFlows) {
    this.flows = new BPMNFlow[_numFlows];
    return this.flows;
  }
  /**
   * Same grow-by-one copy as addNode: a null array becomes a one-element array holding nFlow.
   */
  public void addFlow(BPMNFlow nFlow) {
    BPMNFlow[] newArray;
    if (this.flows == null)
      newArray = new BPMNFlow[1];
    else {
      newArray = new BPMNFlow[this.flows.length + 1];
      System.arraycopy(this.flows, 0, newArray, 0, this.flows.length);
    }
    this.flows = newArray;
    this.flows[(this.flows.length - 1)] = nFlow;
  }
  public BPMNFlow getFlow(int _i) {
    return this.flows[_i];
  }
  public IBPMNFlow[] getIFlows() {
    return getFlows();
  }
  public IBPMNFlow getIFlow(int _i) {
    return getFlow(_i);
  }

  /**
   * Removes only the first flow equal to oldFlow and always installs a new array, which is empty
   * if the old one was null.
   */
  public void removeFlow(BPMNFlow oldFlow) {
    Vector flowsV = new Vector();
    if (this.flows != null) {
      for (int i = 0; i < this.flows.length; i++) {
        flowsV.addElement(this.flows[i]);
      }
    }
    flowsV.remove(oldFlow);
    this.flows = new BPMNFlow[0];
    this.flows = ((BPMNFlow[])flowsV.toArray(this.flows));
  }

  public void setFlow(int _i, BPMNFlow nFlow) {
    this.flows[_i] = nFlow;
  }
  public int getNumberFlows() {
    return this.flows != null ? this.flows.length : 0;
  }
  public BPMNProperty[] getPropertys() {
    return this.propertys;
  }
  public void setPropertys(BPMNProperty[] propertys) {
    this.propertys = propertys;
  }
  public BPMNProperty[] newPropertys(int _numPropertys) {
    this.propertys = new BPMNProperty[_numPropertys];
    return this.propertys;
  }
  /**
   * Same grow-by-one copy as addNode, applied to the property array.
   */
  public void addProperty(BPMNProperty nProperty) {
    BPMNProperty[] newArray;
    if (this.propertys == null)
      newArray = new BPMNProperty[1];
    else {
      newArray = new BPMNProperty[this.propertys.length + 1];
      System.arraycopy(this.propertys, 0, newArray, 0, this.propertys.length);
    }
    this.propertys = newArray;
    this.propertys[(this.propertys.length - 1)] = nProperty;
  }
  public BPMNProperty getProperty(int _i) {
    return this.propertys[_i];
  }
  public IBPMNProperty[] getIPropertys() {
    return getPropertys();
  }
  public IBPMNProperty getIProperty(int _i) {
    return getProperty(_i);
  }

  /**
   * Removes only the first equal property; a null array comes out as an empty array.
   */
  public void removeProperty(BPMNProperty oldProperty) {
    Vector propertysV = new Vector();
    if (this.propertys != null) {
      for (int i = 0; i < this.propertys.length; i++) {
        propertysV.addElement(this.propertys[i]);
      }
    }
    propertysV.remove(oldProperty);
    this.propertys = new BPMNProperty[0];
    this.propertys = ((BPMNProperty[])propertysV.toArray(this.propertys));
  }

  public void setProperty(int _i, BPMNProperty nProperty) {
    this.propertys[_i] = nProperty;
  }
  public int getNumberPropertys() {
    return this.propertys != null ? this.propertys.length : 0;
  }
  public ExecutableRepresentations getExecutables() {
    return this.executables;
  }
  public void setExecutables(ExecutableRepresentations nExecutables) {
    this.executables = nExecutables;
  }
  public IExecutableRepresentations getIExecutables() {
    return getExecutables();
  }

  public BPMNExtensionAttribute[] getDiagramExtensionAttributess() {
    return this.diagramExtensionAttributess;
  }
  public void setDiagramExtensionAttributess(BPMNExtensionAttribute[] diagramExtensionAttributess) {
    this.diagramExtensionAttributess = diagramExtensionAttributess;
  }
  public IBPMNExtensionAttribute[] getIDiagramExtensionAttributess() {
    return getDiagramExtensionAttributess();
  }
  public BPMNExtensionAttribute[] newDiagramExtensionAttributess(int _numDiagramExtensionAttributess) {
    this.diagramExtensionAttributess = new BPMNExtensionAttribute[_numDiagramExtensionAttributess];
    return this.diagramExtensionAttributess;
  }
  /**
   * Same grow-by-one copy as addNode, applied to the extension-attribute array.
   */
  public void addDiagramExtensionAttributes(BPMNExtensionAttribute nDiagramExtensionAttributes) {
    BPMNExtensionAttribute[] newArray;
    if (this.diagramExtensionAttributess == null)
      newArray = new BPMNExtensionAttribute[1];
    else {
      newArray = new BPMNExtensionAttribute[this.diagramExtensionAttributess.length + 1];
      System.arraycopy(this.diagramExtensionAttributess, 0, newArray, 0, this.diagramExtensionAttributess.length);
    }
    this.diagramExtensionAttributess = newArray;
    this.diagramExtensionAttributess[(this.diagramExtensionAttributess.length - 1)] = nDiagramExtensionAttributes;
  }
  public BPMNExtensionAttribute getDiagramExtensionAttributes(int _i) {
    return this.diagramExtensionAttributess[_i];
  }
  public IBPMNExtensionAttribute getIDiagramExtensionAttributes(int _i) {
    return getDiagramExtensionAttributes(_i);
  }

  /**
   * Removes only the first equal extension attribute and always replaces the array, even when
   * nothing matched.
   */
  public void removeDiagramExtensionAttributes(BPMNExtensionAttribute oldDiagramExtensionAttributes) {
    Vector diagramExtensionAttributessV = new Vector();
    if (this.diagramExtensionAttributess != null) {
      for (int i = 0; i < this.diagramExtensionAttributess.length; i++) {
        diagramExtensionAttributessV.addElement(this.diagramExtensionAttributess[i]);
      }
    }
    diagramExtensionAttributessV.remove(oldDiagramExtensionAttributes);
    this.diagramExtensionAttributess = new BPMNExtensionAttribute[0];
    this.diagramExtensionAttributess = ((BPMNExtensionAttribute[])diagramExtensionAttributessV.toArray(this.diagramExtensionAttributess));
  }

  /**
   * Writes into the current array with no bounds check, so the slot must already exist, e.g. after
   * newDiagramExtensionAttributess.
   */
  public void setDiagramExtensionAttributes(int _i, BPMNExtensionAttribute nDiagramExtensionAttributes) {
    this.diagramExtensionAttributess[_i] = nDiagramExtensionAttributes;
  }
  /**
   * Reports zero for a null array instead of throwing.
   */
  public int getNumberDiagramExtensionAttributess() {
    return this.diagramExtensionAttributess != null ? this.diagramExtensionAttributess.length : 0;
  }
}

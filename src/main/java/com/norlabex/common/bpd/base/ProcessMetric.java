/*
 * Extends ObjectModelElement with a processDefinitionAddress attribute and two ordered child
 * arrays, one of FieldDefinitionReference entries and one of ProcessExecutableNode entries. The
 * parsing constructor passes the element to the superclass first, then sorts the converted
 * children into the two arrays by type. getElementContents and addElements write superclass
 * content first, then the attribute, then all fields, then all executable nodes. findReferences
 * reports every entry of both arrays to the search criterion under one path per array. Each array
 * has its own add, remove, get and set methods, which touch that array only.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IProcessExecutableNode;
import com.norlabex.common.bpd.interfaces.IProcessMetric;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ProcessMetric extends ObjectModelElement implements IProcessMetric {

  /**
   * Leaves the address and both arrays null; the count methods report 0 and getElementContents
   * skips them, but findReferences needs both arrays set first.
   */
  public ProcessMetric() {
  }

  public ProcessMetric(Node elementNode, Converter converter) {
    super(elementNode, converter);

    NamedNodeMap attr = elementNode.getAttributes();
    Node attr_i = null;
    attr_i = attr.getNamedItem("processDefinitionAddress");
    if (attr_i != null) {

      processDefinitionAddress = attr_i.getNodeValue();
    }
    Vector fieldsVect = new Vector();
    fields = new FieldDefinitionReference[0];
    Vector processExecutableNodessVect = new Vector();
    processExecutableNodess = new ProcessExecutableNode[0];

    // Children are checked in document order; names beginning with '#', such as #text, and names
    // ending in _loc are skipped before any conversion.
    for (Node it = elementNode.getFirstChild(); it != null; it = it.getNextSibling()) {
      String childName = it.getNodeName();
      if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
        continue;
      }
      // A result recorded earlier with getConverted is reused; otherwise elementToObject is tried,
      // then, if that gives null, elementToNestedObject with the name ProcessMetric$ plus the
      // element name, and each new result is stored with putConverted.
      Object childObj = getConverted(it);
      if (childObj == null) {
        childObj = converter.elementToObject(childName, it);
        putConverted(it, childObj);
      }
      if (childObj == null || !(childObj instanceof com.norlabex.common.bpd.base.Definition)) {
        childName = "ProcessMetric$" + childName;
        if (childObj == null) {
          childObj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.ProcessMetric.class, childName, it);
          putConverted(it, childObj);
        }
      }
      // Each child goes to at most one array, chosen by its runtime type; anything else is
      // dropped.
      if (childObj instanceof FieldDefinitionReference) {
        fieldsVect.addElement(childObj);
      }
      else if (childObj instanceof ProcessExecutableNode) {
        processExecutableNodessVect.addElement(childObj);
      }
    }
    // The typed empty arrays make the casts hold and leave empty arrays, not null ones, when no
    // child matched.
    fields = (FieldDefinitionReference[])fieldsVect.toArray(fields);
    processExecutableNodess = (ProcessExecutableNode[])processExecutableNodessVect.toArray(processExecutableNodess);
  }

  public String getTypeName() {
    return "ProcessMetric";
  }

  /**
   * Both arrays are copied by reference, so a shallow clone shares them with the source: setField
   * or setProcessExecutableNodes on one is seen by the other, while the add and remove methods
   * give the changed object a new array.
   */
  public void copyFrom(Object src) {
    super.copyFrom(src);
    ProcessMetric source = (ProcessMetric)src;

    processDefinitionAddress = source.processDefinitionAddress;
    fields = source.fields;
    processExecutableNodess = source.processExecutableNodess;
  }

  public ProcessMetric cloneShallow() {
    ProcessMetric newObject = new ProcessMetric();
    newObject.copyFrom(this);
    return newObject;
  }

  protected void addAttributes(StringBuffer attrStr) {
    super.addAttributes(attrStr);
    addAttribute(attrStr, "processDefinitionAddress", processDefinitionAddress);
  }

  protected void addElements(StringBuffer eltStr, boolean localeWritten) {
    super.addElements(eltStr, false);
    addArrayOfElements(eltStr, fields);
    addArrayOfElements(eltStr, processExecutableNodess);
  }

  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("ProcessMetric");
    getElementContents(doc, newNode);
    return newNode;
  }

  /**
   * Output is grouped by type regardless of input order: children read as node, field, node are
   * written back as field, node, node.
   */
  protected void getElementContents(Document doc, Element elt) {
    super.getElementContents(doc, elt);
    if (processDefinitionAddress != null) {
      elt.setAttribute("processDefinitionAddress", processDefinitionAddress + "");
    }
    if (fields != null) {
      for (int i = 0; i < fields.length; ++i) {
        elt.appendChild(fields[i].getElementNode(doc));
      }
    }
    if (processExecutableNodess != null) {
      for (int i = 0; i < processExecutableNodess.length; ++i) {
        elt.appendChild(processExecutableNodess[i].getElementNode(doc));
      }
    }
  }

  /**
   * Neither array is checked for null, so both must be set, as the parsing constructor does; every
   * field is reported under location + ".fields" and every node under location +
   * ".processExecutableNodess", with no index.
   */
  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    String tmPath;
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    for (int i = 0; i < fields.length; i++) {
      tmPath = location + ".fields";
      addToResults(criterion, analyserFactory, _results, fields[i], tmPath, objectType);
    }
    for (int i = 0; i < processExecutableNodess.length; i++) {
      tmPath = location + ".processExecutableNodess";
      addToResults(criterion, analyserFactory, _results, processExecutableNodess[i], tmPath, objectType);
    }

    return _results;
  }

  public boolean equals(Object obj) {
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  private String processDefinitionAddress;

  public String getProcessDefinitionAddress() {
    return processDefinitionAddress;
  }

  public void setProcessDefinitionAddress(String value) {
    processDefinitionAddress = value;
  }

  private FieldDefinitionReference fields[];

  public FieldDefinitionReference[] getFields() {
    return fields;
  }

  public void setFields(FieldDefinitionReference[] value) {
    fields = value;
  }

  public IFieldDefinitionReference[] getIFields() {
    return this.getFields();
  }

  public FieldDefinitionReference[] newFields(int length) {
    fields = new FieldDefinitionReference[length];
    return fields;
  }

  /**
   * Copies all entries into an array one longer and stores value last; from 2 fields this gives 3
   * with value at index 2, and from null a one-element array.
   */
  public void addField(FieldDefinitionReference value) {
    FieldDefinitionReference newArray[];
    if (fields == null) {
      newArray = new FieldDefinitionReference[1];
    }
    else {
      newArray = new FieldDefinitionReference[fields.length + 1];
      System.arraycopy(fields, 0, newArray, 0, fields.length);
    }
    fields = newArray;
    fields[fields.length - 1] = value;
  }

  public FieldDefinitionReference getField(int index) {
    return fields[index];
  }

  public IFieldDefinitionReference getIField(int index) {
    return this.getField(index);
  }

  /**
   * Vector.remove drops only the first entry that value equals; the result is always a new array,
   * and it is empty when fields was null.
   */
  public void removeField(FieldDefinitionReference value) {
    Vector fieldsVect = new Vector();
    if (fields != null) {
      for (int i = 0; i < fields.length; ++i) {
        fieldsVect.addElement(fields[i]);
      }
    }
    fieldsVect.remove(value);
    fields = new FieldDefinitionReference[0];
    fields = (FieldDefinitionReference[])fieldsVect.toArray(fields);
  }

  /**
   * The index is not checked: outside 0..length-1, or with a null array, this throws.
   */
  public void setField(int index, FieldDefinitionReference value) {
    fields[index] = value;
  }

  public int getNumberFields() {
    return fields != null ? fields.length : 0;
  }

  private ProcessExecutableNode processExecutableNodess[];

  public ProcessExecutableNode[] getProcessExecutableNodess() {
    return processExecutableNodess;
  }

  public void setProcessExecutableNodess(ProcessExecutableNode[] value) {
    processExecutableNodess = value;
  }

  public IProcessExecutableNode[] getIProcessExecutableNodess() {
    return this.getProcessExecutableNodess();
  }

  /**
   * Replaces the array with one of the given length whose slots are all null; getElementContents
   * would fail on an unfilled slot, so every index needs a value before writing.
   */
  public ProcessExecutableNode[] newProcessExecutableNodess(int length) {
    processExecutableNodess = new ProcessExecutableNode[length];
    return processExecutableNodess;
  }

  /**
   * Same growth rule as addField, applied to processExecutableNodess only.
   */
  public void addProcessExecutableNodes(ProcessExecutableNode value) {
    ProcessExecutableNode newArray[];
    if (processExecutableNodess == null) {
      newArray = new ProcessExecutableNode[1];
    }
    else {
      newArray = new ProcessExecutableNode[processExecutableNodess.length + 1];
      System.arraycopy(processExecutableNodess, 0, newArray, 0, processExecutableNodess.length);
    }
    processExecutableNodess = newArray;
    processExecutableNodess[processExecutableNodess.length - 1] = value;
  }

  public ProcessExecutableNode getProcessExecutableNodes(int index) {
    return processExecutableNodess[index];
  }

  public IProcessExecutableNode getIProcessExecutableNodes(int index) {
    return this.getProcessExecutableNodes(index);
  }

  /**
   * Same rule as removeField: only the first equal entry goes, and a null array becomes empty.
   */
  public void removeProcessExecutableNodes(ProcessExecutableNode value) {
    Vector processExecutableNodesVect = new Vector();
    if (processExecutableNodess != null) {
      for (int i = 0; i < processExecutableNodess.length; ++i) {
        processExecutableNodesVect.addElement(processExecutableNodess[i]);
      }
    }
    processExecutableNodesVect.remove(value);
    processExecutableNodess = new ProcessExecutableNode[0];
    processExecutableNodess = (ProcessExecutableNode[])processExecutableNodesVect.toArray(processExecutableNodess);
  }

  public void setProcessExecutableNodes(int index, ProcessExecutableNode value) {
    processExecutableNodess[index] = value;
  }

  /**
   * Counts a null array as 0 instead of throwing.
   */
  public int getNumberProcessExecutableNodess() {
    return processExecutableNodess != null ? processExecutableNodess.length : 0;
  }
}

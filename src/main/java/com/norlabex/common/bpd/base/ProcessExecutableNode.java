/*
 * Models a node named by an executableNodeName attribute together with an ordered array of
 * FieldDefinitionReference children. The parsing constructor reads the attribute and collects the
 * field children. getElementContents writes the attribute, when set, and one child element per
 * field; addAttributes with addElements write the same data into a StringBuffer, so both paths
 * must change together when data is added. findReferences hands each field to the search
 * criterion, and the add, remove and set methods all rewrite the one fields array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IProcessExecutableNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ProcessExecutableNode extends Definition implements IProcessExecutableNode {

  /**
   * Leaves executableNodeName and fields null, so findReferences fails until setFields, newFields
   * or addField gives fields a value.
   */
  public ProcessExecutableNode() {
  }

  public ProcessExecutableNode(Node elementNode, Converter converter) {
    super();

    // A missing attribute leaves executableNodeName null, which getElementContents then omits.
    NamedNodeMap attr = elementNode.getAttributes();
    Node attr_i = null;
    attr_i = attr.getNamedItem("executableNodeName");
    if (attr_i != null) {

      executableNodeName = attr_i.getNodeValue();
    }
    Vector fieldsVect = new Vector();
    fields = new FieldDefinitionReference[0];

    for (Node it = elementNode.getFirstChild(); it != null; it = it.getNextSibling()) {
      String childName = it.getNodeName();
      // Skips DOM nodes named with a leading '#', such as #text and #comment, and elements whose
      // name ends in _loc.
      if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
        continue;
      }
      // A result already recorded with getConverted is reused; otherwise the converter is tried,
      // then elementToNestedObject under the name ProcessExecutableNode$ plus the element name,
      // and each new result is recorded with putConverted.
      Object childObj = getConverted(it);
      if (childObj == null) {
        childObj = converter.elementToObject(childName, it);
        putConverted(it, childObj);
      }
      if (childObj == null || !(childObj instanceof com.norlabex.common.bpd.base.Definition)) {
        childName = "ProcessExecutableNode$" + childName;
        if (childObj == null) {
          childObj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.ProcessExecutableNode.class, childName, it);
          putConverted(it, childObj);
        }
      }
      // Objects of any other type are dropped, so fields keeps only FieldDefinitionReference
      // children in document order; having none leaves an empty array rather than null.
      if (childObj instanceof FieldDefinitionReference) {
        fieldsVect.addElement(childObj);
      }
    }
    fields = (FieldDefinitionReference[])fieldsVect.toArray(fields);
  }

  public String getTypeName() {
    return "ProcessExecutableNode";
  }

  /**
   * Copies both values by reference; the fields array is then shared, so setField on one object
   * changes the other until addField or removeField replaces the array.
   */
  public void copyFrom(Object src) {
    ProcessExecutableNode source = (ProcessExecutableNode)src;

    executableNodeName = source.executableNodeName;
    fields = source.fields;
  }

  public ProcessExecutableNode cloneShallow() {
    ProcessExecutableNode newObject = new ProcessExecutableNode();
    newObject.copyFrom(this);
    return newObject;
  }

  protected void addAttributes(StringBuffer attrStr) {
    super.addAttributes(attrStr);
    addAttribute(attrStr, "executableNodeName", executableNodeName);
  }

  protected void addElements(StringBuffer eltStr, boolean localeWritten) {
    super.addElements(eltStr, false);
    addArrayOfElements(eltStr, fields);
  }

  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("ProcessExecutableNode");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element elt) {
    if (executableNodeName != null) {
      elt.setAttribute("executableNodeName", executableNodeName + "");
    }
    if (fields != null) {
      for (int i = 0; i < fields.length; ++i) {
        elt.appendChild(fields[i].getElementNode(doc));
      }
    }
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    String tmPath;
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    // fields must be non-null here. All entries share the path location + ".fields".
    for (int i = 0; i < fields.length; i++) {
      tmPath = location + ".fields";
      addToResults(criterion, analyserFactory, _results, fields[i], tmPath, objectType);
    }

    return _results;
  }

  public boolean equals(Object obj) {
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  private String executableNodeName;

  public String getExecutableNodeName() {
    return executableNodeName;
  }

  public void setExecutableNodeName(String value) {
    executableNodeName = value;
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
   * Each call copies the whole array into one a slot longer and puts value last; for example, 3
   * fields become 4 with value at index 3.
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
   * Removes the first entry that value equals; a null array comes out empty, and an absent value
   * leaves the same entries in a fresh array.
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
   * No bounds or null check: an index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
   */
  public void setField(int index, FieldDefinitionReference value) {
    fields[index] = value;
  }

  public int getNumberFields() {
    return fields != null ? fields.length : 0;
  }
}

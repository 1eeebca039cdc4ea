/*
 * Models an executable navigation node that points to a data zone through at most one
 * DataZoneReference child. The constructor converts child elements the same way DataZone does,
 * with the prefix "DataZoneNode$" and the same per-node cache, and keeps a reference result.
 * Serialization writes the reference after the inherited content. Reference search goes down into
 * it under the path suffix ".dataZoneReference".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataZoneNode;
import com.norlabex.common.bpd.interfaces.IDataZoneReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataZoneNode extends ExecutableNavigationNode implements IDataZoneNode {
  public DataZoneNode() {
  }

  public DataZoneNode(Node domNode, Converter converter) {
    super(domNode, converter);

    for (Node child = domNode.getFirstChild(); child != null; child = child.getNextSibling()) {
      String nodeName = child.getNodeName();
      if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
        continue;
      Object _loop_var;
      if ((_loop_var = getConverted(child)) == null) {
        _loop_var = converter.elementToObject(nodeName, child);
        putConverted(child, _loop_var);
      }
      // A non-Definition child is renamed, for example "Ref" becomes "DataZoneNode$Ref", and
      // nested conversion runs only when the first conversion gave null.
      if (_loop_var == null || !(_loop_var instanceof Definition)) {
        nodeName = "DataZoneNode$" + nodeName;
        if (_loop_var == null) {
          _loop_var = converter.elementToNestedObject(this, DataZoneNode.class, nodeName, child);
          putConverted(child, _loop_var);
        }
      }
      // When several children convert to references, the last one wins; when none does, the field
      // stays null.
      if (_loop_var instanceof DataZoneReference)
        this.dataZoneReference = (DataZoneReference) _loop_var;
    }
  }

  public String getTypeName() {
    return "DataZoneNode";
  }

  public void copyFrom(Object object) {
    super.copyFrom(object);
    DataZoneNode _copyFromObject = (DataZoneNode) object;

    // Copies the reference object itself, so both nodes share one DataZoneReference.
    dataZoneReference = _copyFromObject.dataZoneReference;
  }

  public DataZoneNode cloneShallow() {
    DataZoneNode _cloneObject = new DataZoneNode();
    _cloneObject.copyFrom(this);
    return _cloneObject;
  }

  protected void addAttributes(StringBuffer stringBuffer) {
    super.addAttributes(stringBuffer);
  }

  protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
    super.addElements(stringBuffer, false);
    // The reference is written after the inherited elements.
    addElement(stringBuffer, dataZoneReference);
  }

  public Node getElementNode(Document doc) {
    Element elem = doc.createElement("DataZoneNode");
    getElementContents(doc, elem);
    return elem;
  }

  protected void getElementContents(Document doc, Element elem) {
    super.getElementContents(doc, elem);
    // A node without a reference adds no child element.
    if (dataZoneReference != null) {
      elem.appendChild(dataZoneReference.getElementNode(doc));
    }
  }

  public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _analyserFactory, String _currentPath, String referencedObjectType) {
    List<IReference> _results = new ArrayList<>();

    _results.addAll(super.findReferences(_criteria, _analyserFactory, _currentPath, referencedObjectType));
    // The search path gets a field suffix, for example "flow.node" becomes
    // "flow.node.dataZoneReference".
    addToResults(_criteria, _analyserFactory, _results, dataZoneReference, _currentPath + "." + "dataZoneReference", referencedObjectType);
    return _results;
  }

  public boolean equals(Object object) {
    // dataZoneReference is not compared here; equality comes wholly from the superclass.
    return super.equals(object);
  }

  public int hashCode() {
    return super.hashCode();
  }

  private DataZoneReference dataZoneReference;

  public DataZoneReference getDataZoneReference() {
    return dataZoneReference;
  }

  public void setDataZoneReference(DataZoneReference dataZoneReference) {
    this.dataZoneReference = dataZoneReference;
  }

  public IDataZoneReference getIDataZoneReference() {
    return getDataZoneReference();
  }
}

/*
 * Holds an ordered array of ProcedureSignature entries and moves it between XML and objects. The
 * parsing constructor walks the element's children, converts each one through the Converter and
 * keeps only ProcedureSignature results. getElementNode and getElementContents write the entries
 * back as DOM children, and addElements writes them into a StringBuffer. The add, remove and set
 * methods all edit the one proceduress array that every other member reads, and findReferences
 * passes each entry to a search criterion.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IProcedureSignature;
import com.norlabex.common.bpd.interfaces.IProcedureSignatureList;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProcedureSignatureList extends Definition implements IProcedureSignatureList {

  /**
   * Leaves proceduress null; getNumberProceduress then reports 0 and addProcedures starts a
   * one-element array.
   */
  public ProcedureSignatureList() {
  }

  public ProcedureSignatureList(Node elementNode, Converter converter) {
    super();

    Vector proceduressVect = new Vector();
    proceduress = new ProcedureSignature[0];

    for (Node it = elementNode.getFirstChild(); it != null; it = it.getNextSibling()) {
      String childName = it.getNodeName();
      // DOM text and comment nodes have names starting with '#', such as #text, and those nodes
      // are skipped here, as are elements whose name ends in _loc.
      if (childName.endsWith("_loc") || childName.charAt(0) == '#') {
        continue;
      }
      // getConverted is asked first; only when it gives null is the converter called, and its
      // result is then recorded against the node with putConverted.
      Object childObj = getConverted(it);
      if (childObj == null) {
        childObj = converter.elementToObject(childName, it);
        putConverted(it, childObj);
      }
      // When the plain conversion gives null, a second try uses elementToNestedObject with the
      // name prefixed by the class, so an element foo is looked up as ProcedureSignatureList$foo.
      if (childObj == null || !(childObj instanceof com.norlabex.common.bpd.base.Definition)) {
        childName = "ProcedureSignatureList$" + childName;
        if (childObj == null) {
          childObj = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.ProcedureSignatureList.class, childName, it);
          putConverted(it, childObj);
        }
      }
      // Only ProcedureSignature results are kept, in document order; any other object, or a null
      // from both conversions, is dropped without error.
      if (childObj instanceof ProcedureSignature) {
        proceduressVect.addElement(childObj);
      }
    }
    // The zero-length typed array gives toArray its element type so the cast holds; with no
    // matching children the result is an empty array, not null.
    proceduress = (ProcedureSignature[])proceduressVect.toArray(proceduress);
  }

  public String getTypeName() {
    return "ProcedureSignatureList";
  }

  /**
   * Copies only the array reference, so the copy and the source share one array: setProcedures on
   * either shows in both, while addProcedures or removeProcedures replaces the array and splits
   * them.
   */
  public void copyFrom(Object src) {
    ProcedureSignatureList source = (ProcedureSignatureList)src;

    proceduress = source.proceduress;
  }

  public ProcedureSignatureList cloneShallow() {
    ProcedureSignatureList newObject = new ProcedureSignatureList();
    newObject.copyFrom(this);
    return newObject;
  }

  protected void addAttributes(StringBuffer attrStr) {
    super.addAttributes(attrStr);
  }

  protected void addElements(StringBuffer eltStr, boolean localeWritten) {
    // The superclass always receives false for localeWritten, whatever the caller passed.
    super.addElements(eltStr, false);
    addArrayOfElements(eltStr, proceduress);
  }

  public Node getElementNode(Document doc) {
    Element newNode = doc.createElement("ProcedureSignatureList");
    getElementContents(doc, newNode);
    return newNode;
  }

  protected void getElementContents(Document doc, Element elt) {
    if (proceduress != null) {
      for (int i = 0; i < proceduress.length; ++i) {
        elt.appendChild(proceduress[i].getElementNode(doc));
      }
    }
  }

  public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
    List<IReference> _results = new ArrayList<IReference>();

    String tmPath;
    _results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));

    // A null proceduress reports nothing. Every entry is reported under the same path, location
    // + ".proceduress", with no index.
    if (proceduress != null) {
      for (int i = 0; i < proceduress.length; i++) {
        tmPath = location + ".proceduress";
        addToResults(criterion, analyserFactory, _results, proceduress[i], tmPath, objectType);
      }
    }

    return _results;
  }

  public boolean equals(Object obj) {
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

  private ProcedureSignature proceduress[];

  public ProcedureSignature[] getProceduress() {
    return proceduress;
  }

  public void setProceduress(ProcedureSignature[] value) {
    proceduress = value;
  }

  public IProcedureSignature[] getIProceduress() {
    return this.getProceduress();
  }

  public ProcedureSignature[] newProceduress(int length) {
    proceduress = new ProcedureSignature[length];
    return proceduress;
  }

  /**
   * Grows the array by one on every call: with 2 entries a 3-element copy is made and value goes
   * to index 2; a null array yields a one-element array.
   */
  public void addProcedures(ProcedureSignature value) {
    ProcedureSignature newArray[];
    if (proceduress == null) {
      newArray = new ProcedureSignature[1];
    }
    else {
      newArray = new ProcedureSignature[proceduress.length + 1];
      System.arraycopy(proceduress, 0, newArray, 0, proceduress.length);
    }
    proceduress = newArray;
    proceduress[proceduress.length - 1] = value;
  }

  public ProcedureSignature getProcedures(int index) {
    return proceduress[index];
  }

  public IProcedureSignature getIProcedures(int index) {
    return this.getProcedures(index);
  }

  /**
   * Removes only the first entry that value equals; if none matches, the same entries are kept in
   * a new array, and a null array becomes an empty one.
   */
  public void removeProcedures(ProcedureSignature value) {
    Vector proceduresVect = new Vector();
    if (proceduress != null) {
      for (int i = 0; i < proceduress.length; ++i) {
        proceduresVect.addElement(proceduress[i]);
      }
    }
    proceduresVect.remove(value);
    proceduress = new ProcedureSignature[0];
    proceduress = (ProcedureSignature[])proceduresVect.toArray(proceduress);
  }

  public void setProcedures(int index, ProcedureSignature value) {
    proceduress[index] = value;
  }

  public int getNumberProceduress() {
    return proceduress != null ? proceduress.length : 0;
  }
}

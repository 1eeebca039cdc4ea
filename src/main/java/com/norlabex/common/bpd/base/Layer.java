/*
 * Holds a layer as an ordered array of FormComponentReference entries, built from the child
 * elements of a "Layer" XML node and written back as child elements. The constructor converts each
 * element child through the Converter and caches the result per node with getConverted and
 * putConverted. It keeps only results that are FormComponentReference instances. The array can be
 * replaced, grown by one, shrunk by object or edited in place; copyFrom shares one array between
 * two layers until either replaces it.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Layer extends Referenceable implements com.norlabex.common.bpd.interfaces.ILayer{

    private FormComponentReference[] layerEntrys;

public Layer() { }
public Layer(Node element, Converter converter) {
  super(element, converter);
    Vector layerEntrysV = new Vector();
  this.layerEntrys = new FormComponentReference [0];
  for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
        String nodeName = n.getNodeName();
     // Skips locale children and DOM nodes whose names start with '#', such as #text and #comment,
     // so only element children are converted.
     if (!nodeName.endsWith("_loc") && (nodeName.charAt(0) != '#')) {
         Object nestedObject = getConverted(n);
        if (nestedObject == null) {
          nestedObject = converter.elementToObject(nodeName, n);
          putConverted(n, nestedObject);
        }
        // When the plain conversion gives nothing that is a Definition, the name is qualified with
        // "Layer$" (a child "Item" becomes "Layer$Item"). A nested conversion is tried only if the
        // first attempt returned null.
        if ((nestedObject == null) || (! (nestedObject instanceof Definition))) {
          nodeName = "Layer" + '$' + nodeName;
          if (nestedObject == null) {
            nestedObject = converter.elementToNestedObject(this, Layer.class, nodeName, n);
            putConverted(n, nestedObject);
          }
        }
         // Any other converted type is dropped here, though it stays in the conversion cache.
         if (nestedObject instanceof FormComponentReference) {
          layerEntrysV.addElement(nestedObject);
         }
      }
     }
   // toArray with the empty array as a template returns a new array sized to the collected
   // entries, so a layer with no entries ends with a zero-length array, not null.
   this.layerEntrys = ( FormComponentReference []) 
     layerEntrysV.toArray( this.layerEntrys );
  }
  public String getTypeName() {
    return "Layer";
  }

  public void copyFrom(Object obj) {
    super.copyFrom(obj);
    // The array reference is shared, not copied. setLayerEntry on either layer is seen by both,
    // while addLayerEntry and removeLayerEntry give the changed layer a new array.
    Layer other = (Layer) obj;
    layerEntrys = other.layerEntrys;
  }

  public Layer cloneShallow() {
    Layer clone = new Layer();
    clone.copyFrom(this);
    return clone;
  }

  protected void addAttributes(StringBuffer buffer) {
    super.addAttributes(buffer);
  }

  protected void addElements(StringBuffer buffer, boolean localiseLocale) {
    super.addElements(buffer, false);
    addArrayOfElements(buffer, layerEntrys);
  }



  public Node getElementNode(Document doc) {
    Element element;
    element = doc.createElement("Layer");
    getElementContents(doc, element);
    return element;
  }

  protected void getElementContents(Document doc, Element element) {
    super.getElementContents(doc, element);
      if (layerEntrys != null) {
      int i;
      for (i = 0; i < layerEntrys.length; ++i) {
      element.appendChild(layerEntrys[i].getElementNode(doc));
      }
     }
  }

  /**
   * Searches each entry in turn and tags its results with the location plus ".layerEntrys", so
   * "page1" becomes "page1.layerEntrys".
   */
  public List<IReference> findReferences(ISearchCriterion criterion, com.norlabex.common.bpd.base.analysers.IAnalyserFactory factory, String locationDescription, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, locationDescription, objectType));
  if (layerEntrys != null)
  for(int i = 0; i < layerEntrys.length;i++) {
    addToResults(criterion, factory, _results, layerEntrys[i], locationDescription + ".layerEntrys", objectType);
    }
		return _results;
	}

  public boolean equals(Object obj) {
    return super.equals(obj);
  }
  public int hashCode() {
		return super.hashCode();
	}
      public FormComponentReference[] getLayerEntrys() {
        return layerEntrys;
      }
      public void setLayerEntrys(FormComponentReference[] value) {
        this.layerEntrys = value;
      }
      /*
      * ILayer 
      */
      public com.norlabex.common.bpd.interfaces.IFormComponentReference[] getILayerEntrys() {
        return (com.norlabex.common.bpd.interfaces.IFormComponentReference[]) this.getLayerEntrys();
      }
      /**
       * Replaces the entries with num null slots for callers to fill with setLayerEntry.
       */
      public FormComponentReference[] newLayerEntrys(int num) {
          layerEntrys = new FormComponentReference[num];
    return layerEntrys;
      }
      /**
       * Grows the array by one and puts obj last, copying every existing entry on each call; a
       * null array starts a one-element array.
       */
      public void addLayerEntry(FormComponentReference obj) {
         FormComponentReference[] newArray;
 if (layerEntrys == null) {
 newArray = new FormComponentReference[1];
 } else {
 newArray = new FormComponentReference[layerEntrys.length + 1];
 System.arraycopy(layerEntrys, 0, newArray, 0, layerEntrys.length);
 }
  layerEntrys = newArray;
    layerEntrys[layerEntrys.length - 1] = obj;
    }
 public FormComponentReference getLayerEntry(int i) {
        return layerEntrys[i];
      }
      /*
      * ILayer 
      */
      public com.norlabex.common.bpd.interfaces.IFormComponentReference getILayerEntry(int i) {
        return (com.norlabex.common.bpd.interfaces.IFormComponentReference) this.getLayerEntry(i);
      }
/**
 * Rebuilds the array without the first entry equal to obj under equals. If nothing matches, the
 * layer gets an unchanged copy, and a null array becomes a zero-length one.
 */
public void removeLayerEntry(FormComponentReference obj) {
    Vector layerEntrysV = new Vector();
  if(layerEntrys != null )
   for(int i = 0 ;  i < layerEntrys.length;i++)
   layerEntrysV.addElement(layerEntrys[i]);
  layerEntrysV.remove(obj);
 this.layerEntrys = new FormComponentReference [0];
 this.layerEntrys = ( FormComponentReference []) 
     layerEntrysV.toArray(this.layerEntrys);
  }
/**
 * Writes into the current array, which may be shared with a layer made by copyFrom; an index
 * outside the array throws ArrayIndexOutOfBoundsException.
 */
public void setLayerEntry(int i, FormComponentReference obj) {
        layerEntrys[i] = obj;
      }
      /**
       * Treats a null array as zero entries.
       */
      public int getNumberLayerEntrys() {
        return layerEntrys != null ? layerEntrys.length : 0;
      }
}

/*
 * Holds a record view: a reference to the record definition shown, an optional tree node renderer
 * and an ordered array of field views. The constructor converts each DOM child through the
 * Converter and sorts the results into those three slots, and the serialisers and reference search
 * visit them in the same order. The add and remove methods replace the field view array on each
 * change, while setFieldView writes into the current one.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.RecordViewDefinitionInitialiser;
import com.norlabex.common.bpd.interfaces.IFieldView;
import com.norlabex.common.bpd.interfaces.IRecordDefinitionReference;
import com.norlabex.common.bpd.interfaces.IRecordViewDefinition;
import com.norlabex.common.bpd.interfaces.ITreeNodeRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RecordViewDefinition extends TypeDefinition implements IRecordViewDefinition {

	public RecordViewDefinition() {
	}

	/**
	*  The constructor. It constructs the object, for the supplied node, and use the
	*  converter for sub elements.
	* @param     crit  This is the node the this object is to be constructed from.
	* @param     converter  Used to convert objects which exist below this object.
	*/
	public RecordViewDefinition(Node crit, Converter converter) {
		super(crit, converter);
		Vector fieldViewsV;
		fieldViewsV = new Vector();
		// Starting from an empty array means a definition with no FieldView children ends with a
		// zero-length array rather than null; toArray also takes its element type from it.
		fieldViews = new FieldView[0];
		SubElements:
		for (Node subNd = crit.getFirstChild(); subNd != null; subNd = subNd.getNextSibling()) {
			String name = subNd.getNodeName();
			if (name.endsWith("_loc") || (name.charAt(0) == '#')) {
				continue SubElements;
			}
			// Same child-conversion scheme as RecordDataNode: cached result first, then plain
			// conversion, then nested conversion under "RecordViewDefinition$" plus the element
			// name.
			Object subObj = getConverted(subNd);
			if (subObj == null) {
				subObj = converter.elementToObject(name, subNd);
				putConverted(subNd, subObj);
			}
			if ((subObj == null) || (!(subObj instanceof Definition))) {
				name = "RecordViewDefinition$" + name;
				if (subObj == null) {
					subObj = converter.elementToNestedObject(this, RecordViewDefinition.class, name, subNd);
					putConverted(subNd, subObj);
				}
			}
			// A later reference or renderer child replaces an earlier one, while every FieldView
			// child is appended in document order.
			if (subObj instanceof RecordDefinitionReference) {
				recordDefinitionRef = (RecordDefinitionReference) subObj;
			}
			else if (subObj instanceof TreeNodeRenderer) {
				renderer = (TreeNodeRenderer) subObj;
			}
			else if (subObj instanceof FieldView) {
				fieldViewsV.addElement(subObj);
			}
		}
		fieldViews = (FieldView[]) fieldViewsV.toArray(fieldViews);
	}

	public String getTypeName() {
		return "RecordViewDefinition";
	}

	public void copyFrom(Object obj) {
		super.copyFrom(obj);
		RecordViewDefinition instObj = (RecordViewDefinition) obj;
		// Copies references only: the clone shares the same fieldViews array, so setFieldView on
		// one is seen by the other, whereas addFieldView or removeFieldView give the changed
		// object a new array.
		recordDefinitionRef = instObj.recordDefinitionRef;
		renderer = instObj.renderer;
		fieldViews = instObj.fieldViews;
	}

	public RecordViewDefinition cloneShallow() {
		RecordViewDefinition cloneObj = new RecordViewDefinition();
		cloneObj.copyFrom(this);
		return cloneObj;
	}

	protected void addAttributes(StringBuffer buf) {
		super.addAttributes(buf);
	}

	protected void addElements(StringBuffer buf, boolean localeWritten) {
		super.addElements(buf, false);
		addElement(buf, recordDefinitionRef);
		addElement(buf, renderer);
		addArrayOfElements(buf, fieldViews);
	}
private static Initialiser initialiser = new RecordViewDefinitionInitialiser();
   /**
    * Skipped when already initialised; otherwise the inherited initialisation runs first and the
    * record-view initialiser second.
    */
   protected void initialiseDefinition() throws InitialisationException {
      if (!initialised) {
         super.initialiseDefinition();
         initialiser.initialise(this);
      }
   }

	public Node getElementNode(Document doc) {
		Element nd = doc.createElement("RecordViewDefinition");
		getElementContents(doc, nd);
		return nd;
	}

	protected void getElementContents(Document doc, Element nd) {
		super.getElementContents(doc, nd);
		if (recordDefinitionRef != null) {
			nd.appendChild(recordDefinitionRef.getElementNode(doc));
		}
		if (renderer != null) {
			nd.appendChild(renderer.getElementNode(doc));
		}
		// A null array writes no field view children; a null entry inside it throws
		// NullPointerException.
		if (fieldViews != null) {
			for (int i = 0; i < fieldViews.length; i++) {
				nd.appendChild(fieldViews[i].getElementNode(doc));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion crit, IAnalyserFactory factory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(crit, factory, location, objectType));
		addToResults(crit, factory, _results, recordDefinitionRef, location + ".recordDefinitionRef", objectType);
		addToResults(crit, factory, _results, renderer, location + ".renderer", objectType);
		if (fieldViews != null) {
			for (int i = 0; i < fieldViews.length; i++) {
				// Every field view is searched under the same location, e.g. "view.fieldViews",
				// with no index to tell elements apart.
				addToResults(crit, factory, _results, fieldViews[i], location + ".fieldViews", objectType);
			}
		}
		return _results;
	}

	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	// recordDefinitionRef
	private RecordDefinitionReference recordDefinitionRef = null;

	public RecordDefinitionReference getRecordDefinitionRef() {
		return recordDefinitionRef;
	}

	public void setRecordDefinitionRef(RecordDefinitionReference val) {
		recordDefinitionRef = val;
	}
// added for interface
	public IRecordDefinitionReference getIRecordDefinitionRef() {
		return getRecordDefinitionRef();
	}

	// renderer
	private TreeNodeRenderer renderer = null;

	public TreeNodeRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(TreeNodeRenderer val) {
		renderer = val;
	}
// added for interface
	public ITreeNodeRenderer getIRenderer() {
		return getRenderer();
	}

	// fieldViews
	private FieldView[] fieldViews;

	public FieldView[] getFieldViews() {
		return fieldViews;
	}

	public void setFieldViews(FieldView[] val) {
		fieldViews = val;
	}
// added for interface
	public IFieldView[] getIFieldViews() {
		return getFieldViews();
	}

	/**
	 * Replaces the array with one of the given size filled with nulls, to be filled through
	 * setFieldView; a negative size throws NegativeArraySizeException.
	 */
	public FieldView[] newFieldViews(int size) {
		fieldViews = new FieldView[size];
		return fieldViews;
	}

	/**
	 * Grows the array by one on each call, copying the old entries: with two views the new array
	 * has length 3 and val lands at index 2. A null array becomes a one-element array.
	 */
	public void addFieldView(FieldView val) {
		FieldView[] tmp;
		if (fieldViews == null) {
			tmp = new FieldView[1];
		}
		else {
			tmp = new FieldView[fieldViews.length + 1];
			System.arraycopy(fieldViews, 0, tmp, 0, fieldViews.length);
		}
		fieldViews = tmp;
		fieldViews[fieldViews.length - 1] = val;
	}

	/**
	 * No bounds check: an index outside 0 to getNumberFieldViews()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public FieldView getFieldView(int index) {
		return fieldViews[index];
	}
// added for interface
	public IFieldView getIFieldView(int index) {
		return getFieldView(index);
	}

	public void removeFieldView(FieldView old) {
		// Removes only the first entry equal to old by equals; if none matches, the array is
		// rebuilt unchanged. The result is never null, even when fieldViews was null before.
		Vector tmpV = new Vector();
		if (fieldViews != null) {
			for (int i = 0; i < fieldViews.length; i++) {
				tmpV.addElement(fieldViews[i]);
			}
		}
		tmpV.remove(old);
		fieldViews = new FieldView[0];
		fieldViews = (FieldView[]) tmpV.toArray(fieldViews);
	}

	public void setFieldView(int index, FieldView val) {
		fieldViews[index] = val;
	}

	public int getNumberFieldViews() {
		return (fieldViews != null ? fieldViews.length : 0);
	}
}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFetchProcedure;
import com.norlabex.common.bpd.interfaces.IFetchProcedures;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Container for a list of fetch procedures, kept in document order and written back as child
 * elements.
 */
public class FetchProcedures extends Definition implements IFetchProcedures {
	private FetchProcedure[] fetchProcedures;

	/**
	 * Constructor
	 */
	public FetchProcedures() {
		super();
	}

	/**
	 * Create a Java Object using the converted XML Element.
	 * 
	 * @param node DOM tree element corresponding to this object
	 * @param converter converter to help with nested objects
	 */
	public FetchProcedures(Node node, Converter converter) {
		super();
		Vector v;
		
		v = new Vector();
		// The empty typed array gives toArray its element type, so a node with no FetchProcedure
		// children yields an empty array, not null.
		this.fetchProcedures = new FetchProcedure[0];

		Node child = null;
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childName = child.getNodeName();
			// DOM names of text and comment nodes begin with '#'; those and "_loc" elements are
			// skipped.
			if (!childName.endsWith("_loc") && (childName.charAt(0) != '#')) {
				Object childNode = getConverted(child);
				if (childNode == null) {
					childNode = converter.elementToObject(childName, child);
					putConverted(child, childNode);
				}
				// When generic conversion yields nothing, the "FetchProcedures$" prefix is added
				// and the nested converter is tried with this object as owner.
				if ((childNode == null) || !(childNode instanceof Definition)) {
					childName = "FetchProcedures$" + childName;
					if (childNode == null) {
						childNode = converter.elementToNestedObject(this,
								FetchProcedures.class, childName, child);
						putConverted(child, childNode);
					}
				}

				// Only FetchProcedure children are kept; any other converted child is dropped.
				if (childNode instanceof FetchProcedure) {
					v.addElement(childNode);
				}
			}
		}
		this.fetchProcedures = (FetchProcedure[]) v.toArray(this.fetchProcedures);
	}

    public String getTypeName() {
		return "FetchProcedures";
	}

	/**
	 * The array itself is shared, so setting an entry through one object changes the other; a
	 * non-FetchProcedures argument throws ClassCastException.
	 */
	public void copyFrom(Object copyObj){
		FetchProcedures theObj = (FetchProcedures)copyObj;
		this.fetchProcedures = theObj.fetchProcedures;
	}


	public FetchProcedures cloneShallow() {
		FetchProcedures copyObj = new FetchProcedures();
		copyObj.copyFrom(this);
		return copyObj;
	}

	/**
	 * Add this object's attributes to the buffer.
	 * 
	 * @param out Destination string buffer
	 */
	protected void addAttributes(StringBuffer out) {
		super.addAttributes(out);

	}

	/**
	 * Add this object's contents to the string buffer as elements.
	 *
	 * @param out Destination string buffer
	 * @param localized True if localized elements are to be generated; false otherwise 
	 */
	protected void addElements(StringBuffer out, boolean localized) {
		// Localized output is always turned off here, whatever the caller passes.
		localized = false;
		super.addElements(out, localized);

		addArrayOfElements(out, this.fetchProcedures);
	}

	/**
	 * Create a DOM element that is a copy of the object, and its data.
	 * 
	 * @param doc Document object for creating the element
	 * @return Node that is the new element
	 */
	public Node getElementNode(Document doc) {
		Element node;

		node = doc.createElement("FetchProcedures");
		getElementContents(doc, node);
		return node;
	}

	/**
	 * Add the contents of this object to the given element of a Document.
	 * 
	 * @param doc Document to use to create elements
	 * @param element Element where the contents will be added
	 */
	protected void getElementContents(Document doc, Element element) {
		// A null array writes no children; a null entry throws NullPointerException.
		if (this.fetchProcedures != null) {
			for(int i = 0; i < this.fetchProcedures.length; i++) {
				element.appendChild(this.fetchProcedures[i].getElementNode(doc));
			}
		}
	}

	/**
	 * Overrides the findReferences method of the superclass.
	 * 
	 * Searches for the referenced object reference specified by the
	 * ISearchCriterion.
	 * 
	 * @param searchCriterion Search criterion used to filter the search
	 * @param analyserFactory Factory used to create analysers to help with searching
	 * @param myPath Path prefix identifying this object in its hierarchy
	 * @param objectType Object type passed on to the nested searches
	 * 
	 * @return list containing all of the objects found by using the filter
	 */
	public List<IReference> findReferences(ISearchCriterion searchCriterion,
			IAnalyserFactory analyserFactory, String myPath, String objectType) {
		List<IReference> results = new ArrayList<IReference>();
		results.addAll(super.findReferences(searchCriterion, analyserFactory, myPath, objectType));
		if (this.fetchProcedures != null) {
			for(int i = 0; i < this.fetchProcedures.length; i++) {
				// Every procedure is searched under the same ".fetchProcedures" path, with no
				// index to tell them apart.
				addToResults(searchCriterion, analyserFactory, results, this.fetchProcedures[i], myPath
						+ ".fetchProcedures", objectType);
			}
		}
		return results;
	}


	/**
	 * Delegates to the superclass equality check.
	 */

	@Override
	public boolean equals(Object arg)
	{ 
			// No field of this class takes part in equality beyond what the superclass compares.
			return super.equals(arg);		
	}

	/**
	 * Standard hashcode implementation to match the equals() method
	 * provided in this class.
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	/**
	 * The internal array is returned as is, so changes to it change this object.
	 */
	public FetchProcedure[] getFetchProcedures() {
		return this.fetchProcedures;
	}

	public void setFetchProcedures(FetchProcedure[] v) {
		this.fetchProcedures = v;
	}

	public IFetchProcedure[] getIFetchProcedures() {
		return getFetchProcedures();
	}

	/**
	 * This replaces the current list with size null entries.
	 */
	public FetchProcedure[] newFetchProcedures(int size) {
		this.fetchProcedures = new FetchProcedure[size];
		return this.fetchProcedures;
	}

	/**
	 * The array grows by one per call, copying all entries, so adding n procedures this way costs
	 * O(n²). A null array counts as empty.
	 */
	public void addFetchProcedure(FetchProcedure v) {
		FetchProcedure[] temp;

		if (this.fetchProcedures == null) {
			temp = new FetchProcedure[1];
		} else {
			temp = new FetchProcedure[this.fetchProcedures.length + 1];
			System.arraycopy(this.fetchProcedures, 0, temp, 0, this.fetchProcedures.length);
		}
		this.fetchProcedures = temp;
		this.fetchProcedures[this.fetchProcedures.length - 1] = v;
	}

	public FetchProcedure getFetchProcedure(int index) {
		return this.fetchProcedures[index];
	}

	public IFetchProcedure getIFetchProcedure(int index) {
		return getFetchProcedure(index);
	}

	/**
	 * Only the first entry equal to v is removed; without a match the contents stay the same, and
	 * a null array becomes empty.
	 */
	public void removeFetchProcedure(FetchProcedure v) {
		Vector vect = new Vector();
		if (fetchProcedures != null){
			for (int i = 0; i < fetchProcedures.length; i++) {
				vect.addElement(fetchProcedures[i]) ;
			}
		}
		
		vect.remove(v);
		this.fetchProcedures = new FetchProcedure[0];
		this.fetchProcedures = (FetchProcedure[]) vect.toArray(this.fetchProcedures);
	}

	public void setFetchProcedure(int index, FetchProcedure v) {
		this.fetchProcedures[index] = v;
	}

	/**
	 * A null array counts as zero procedures.
	 */
	public int getNumberFetchProcedures() {
		if (this.fetchProcedures != null) {
			return this.fetchProcedures.length;
		} else {
			return 0;
		}
	}

}

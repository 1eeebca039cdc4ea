/*
 * Models a data zone as an ordered array of DataZoneEntry children that is read from a DOM
 * element, written back to a DOM tree or a string buffer, and searched for references. The
 * constructor walks the element's children and converts each one through the Converter, using a
 * per-node cache. It keeps only the results that are DataZoneEntry objects. Adding or removing an
 * entry replaces the array, while copyFrom and setDzEntries share the caller's array. The esHas*
 * methods check a name against static sets and fall back to the superclass.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataZone;
import com.norlabex.common.bpd.interfaces.IDataZoneEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataZone extends com.norlabex.common.bpd.implementation.ObjectDefinition implements
		IDataZone {
	private static final String esClassname = "GTDataZone";

	public DataZone() {
	}

	public DataZone(Node domNode, Converter converter) {
		super(domNode, converter);

		Vector dzEntriesV = new Vector();
		// Starts as a typed empty array so toArray below yields a DataZoneEntry array, which is
		// empty rather than null when no child matches.
		dzEntries = new DataZoneEntry[0];
		for (Node child = domNode.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			String nodeName = child.getNodeName();
			// Skips children whose names end in "_loc", and DOM text, comment and similar nodes,
			// whose names begin with '#'.
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue;
			Object _loop_var;
			// Reuses a conversion cached for this node; otherwise converts the node and caches the
			// result so later lookups get the same object.
			if ((_loop_var = getConverted(child)) == null) {
				_loop_var = converter.elementToObject(nodeName, child);
				putConverted(child, _loop_var);
			}
			// A child that is not a Definition gets a qualified name, for example "Foo" becomes
			// "DataZone$Foo", but nested conversion is tried only when the first conversion gave
			// null.
			if (_loop_var == null || !(_loop_var instanceof Definition)) {
				nodeName = "DataZone$" + nodeName;
				if (_loop_var == null) {
					_loop_var = converter.elementToNestedObject(this,
							DataZone.class, nodeName, child);
					putConverted(child, _loop_var);
				}
			}
			// Other converted objects are dropped here, though they stay in the conversion cache.
			if (_loop_var instanceof DataZoneEntry)
				dzEntriesV.addElement(_loop_var);
		}

		// Entries keep document order.
		dzEntries = (DataZoneEntry[]) dzEntriesV.toArray(dzEntries);
	}

	public String getTypeName() {
		return "DataZone";
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
		DataZone _copyFromObject = (DataZone) object;
		// Shares the source's array, so setDzEntrie on either object changes both, while
		// addDzEntrie or removeDzEntrie gives the caller a new array of its own.
		dzEntries = _copyFromObject.dzEntries;
	}

	public DataZone cloneShallow() {
		DataZone _cloneObject = new DataZone();
		_cloneObject.copyFrom(this);
		return _cloneObject;
	}

	protected void addAttributes(StringBuffer stringBuffer) {
		super.addAttributes(stringBuffer);
	}

	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
		// Entries are written after the inherited elements.
		addArrayOfElements(stringBuffer, dzEntries);
	}

	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("DataZone");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
		// Guards against a null array, which setDzEntries can store.
		if (dzEntries != null) {
			for (int i = 0; i < dzEntries.length; i++)
				elem.appendChild(dzEntries[i].getElementNode(doc));
		}
	}

	public List<IReference> findReferences(ISearchCriterion _criteria,
			IAnalyserFactory _analyserFactory, String _currentPath,
			String referencedObjectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(_criteria, _analyserFactory, _currentPath, referencedObjectType));

		if (dzEntries != null) {
			for (int i = 0; i < dzEntries.length; i++)
				addToResults(_criteria, _analyserFactory, _results, dzEntries[i],
						_currentPath + "." + "dzEntries", referencedObjectType);
		}

		return _results;
	}

	public boolean equals(Object object) {
		// dzEntries is not compared here; equality comes wholly from the superclass.
		return super.equals(object);
	}

	public int hashCode() {
		return super.hashCode();
	}

	public static String getESClassname() {
		return "GTDataZone";
	}

	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName) {
		// The class-method set is private and gets no names in this class, so the answer always
		// comes from the superclass.
		return esClassMethodParams.contains(methodName) ? true
				: super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();
	public static final String esIMgetLogicalNameString = "getLogicalName";

	public boolean esHasInstanceMethod(String methodName) {
		return esInstanceMethodParams.contains(methodName) ? true
				: super.esHasInstanceMethod(methodName);
	}

	public static final int esIMgetLogicalNameHash = esIMgetLogicalNameString.hashCode();
	public static final String esIMsetLogicalNameString = "setLogicalName";
	public static final int esIMsetLogicalNameHash;
	public static final String esIMgetMappingsString = "getMappings";
	public static final int esIMgetMappingsHash;
	private DataZoneEntry dzEntries[];

	static {
		// Static initializers run in textual order, so esIMgetLogicalNameHash is already set when
		// this block fills the instance-method set with its three names.
		esInstanceMethodParams.add(esIMgetLogicalNameString);
		esIMsetLogicalNameHash = esIMsetLogicalNameString.hashCode();
		esInstanceMethodParams.add(esIMsetLogicalNameString);
		esIMgetMappingsHash = esIMgetMappingsString.hashCode();
		esInstanceMethodParams.add(esIMgetMappingsString);
	}

	public DataZoneEntry[] getDzEntries() {
		return dzEntries;
	}

	public void setDzEntries(DataZoneEntry dzEntries[]) {
		this.dzEntries = dzEntries;
	}

	public IDataZoneEntry[] getIDzEntries() {
		return getDzEntries();
	}

	public DataZoneEntry[] newDzEntries(int size) {
		// Replaces the current array with one holding size nulls, to be filled through
		// setDzEntrie; a negative size throws NegativeArraySizeException.
		dzEntries = new DataZoneEntry[size];
		return dzEntries;
	}

	public void addDzEntrie(DataZoneEntry dzEntrieToAdd) {
		DataZoneEntry dzEntriesT[];
		// From a null array this makes a one-slot array; otherwise it copies into an array one
		// longer, so 3 entries become 4 with the new one at index 3.
		if (dzEntries == null)
			dzEntriesT = new DataZoneEntry[1];
		else {
			dzEntriesT = new DataZoneEntry[dzEntries.length + 1];
			System.arraycopy(dzEntries, 0, dzEntriesT, 0, dzEntries.length);
		}
		dzEntries = dzEntriesT;
		dzEntries[dzEntries.length - 1] = dzEntrieToAdd;
	}

	public DataZoneEntry getDzEntrie(int dzEntriesId) {
		// Has no bounds check: an index out of range throws ArrayIndexOutOfBoundsException, and a
		// null array throws NullPointerException.
		return dzEntries[dzEntriesId];
	}

	public IDataZoneEntry getIDzEntrie(int dzEntriesId) {
		return getDzEntrie(dzEntriesId);
	}

	public void removeDzEntrie(DataZoneEntry dzEntrieToRemove) {
		Vector dzEntriesV = new Vector();
		if (dzEntries != null) {
			for (int i = 0; i < dzEntries.length; i++)
				dzEntriesV.addElement(dzEntries[i]);

		}
		// Vector.remove drops only the first element equal to the argument, so a duplicate stays.
		// A missing entry leaves the contents unchanged, and a null array ends up empty.
		dzEntriesV.remove(dzEntrieToRemove);
		dzEntries = new DataZoneEntry[0];
		dzEntries = (DataZoneEntry[]) dzEntriesV.toArray(dzEntries);
	}

	public void setDzEntrie(int dzEntriesId, DataZoneEntry dzEntrieToSet) {
		// Writes in place, so any clone that shares this array sees the change.
		dzEntries[dzEntriesId] = dzEntrieToSet;
	}

	public int getNumberDzEntries() {
		// A null array counts as zero entries.
		if (dzEntries != null)
			return dzEntries.length;
		else
			return 0;
	}
}

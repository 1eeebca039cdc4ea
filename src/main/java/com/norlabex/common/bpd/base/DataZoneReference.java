/*
 * Stores a typed reference whose target must be a DataZone. Storage, parsing and serialization all
 * come from TypeDefinitionReference, and no fields are added here. canReference restricts targets
 * to DataZone instances, and getDataZone casts the stored object to that type.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDataZone;
import com.norlabex.common.bpd.interfaces.IDataZoneReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataZoneReference extends TypeDefinitionReference implements
		IDataZoneReference {
	public DataZoneReference() {
	}

	public DataZoneReference(Node domNode, Converter converter) {
		super(domNode, converter);
	}

	public String getTypeName() {
		return "DataZoneReference";
	}

	public void copyFrom(Object object) {
		super.copyFrom(object);
	}

	public DataZoneReference cloneShallow() {
		DataZoneReference _cloneObject = new DataZoneReference();
		_cloneObject.copyFrom(this);
		return _cloneObject;
	}

	protected void addAttributes(StringBuffer stringBuffer) {
		super.addAttributes(stringBuffer);
	}

	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
	}

	public Node getElementNode(Document doc) {
		Element elem = doc.createElement("DataZoneReference");
		getElementContents(doc, elem);
		return elem;
	}

	protected void getElementContents(Document doc, Element elem) {
		super.getElementContents(doc, elem);
	}

	public List<IReference> findReferences(
			ISearchCriterion _criteria,
			IAnalyserFactory _analyserFactory, String _currentPath,
			String referencedObjectType) {
		List<IReference> _results = new ArrayList<>();
		// Adds no results of its own, since there are no fields beyond the inherited ones.
		_results.addAll(super.findReferences(_criteria, _analyserFactory, _currentPath, referencedObjectType));

		return _results;
	}

	public final DataZone getDataZone() {
		// A null target returns null; a target of any other type throws ClassCastException.
		return (DataZone) getObject();
	}

	public IDataZone getIDataZone() {
		return getDataZone();
	}

	public boolean canReference(Object object) {
		// Returns false for null, because instanceof is false for null.
		return object instanceof DataZone;
	}

	public String getReferenceableType() {
		// Matches the name returned by DataZone.getTypeName.
		return "DataZone";
	}
}

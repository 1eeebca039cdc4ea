package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXStotalDigits;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Adds no state of its own. Parsing, copying, serialization and reference search all come from
 * XSfacetElement; only the type and element names are set here.
 */
public class XStotalDigits extends XSfacetElement implements IXStotalDigits {

	public XStotalDigits() { }

	public XStotalDigits(Node node, Converter converter) {
		super(node, converter);
	}

	/**
	 * Returns the string "<code>XStotalDigits</code>".
	 */
	public String getTypeName() {
		return "XStotalDigits";
	}

	public void copyFrom(Object _from) {
		super.copyFrom(_from);
	}

	public XStotalDigits cloneShallow() {
		XStotalDigits _clone = new XStotalDigits();
		_clone.copyFrom(this);
		return _clone;
	}

	protected void addAttributes(StringBuffer _buffer) {
		super.addAttributes(_buffer);
	}
	protected void addElements(StringBuffer _buffer, boolean localeWritten) {
		super.addElements(_buffer, false);
	}

	public Node getElementNode(Document factory) {
		// The element name matches getTypeName.
		Element _node = factory.createElement("XStotalDigits");
		getElementContents(factory, _node);
		return _node;
	}

	protected void getElementContents(Document factory, Element _node) {
		super.getElementContents(factory, _node);
	}

	/**
	 * Finds all the References within this object that match the specified criterion.
	 *
	 * <p>See {@link com.norlabex.common.bpd.base.analysers.IReference IReference}.
	 *
	 * @param		_criterion
	 * 				Criterion to match the Reference with.
	 *
	 * @param		_factory
	 * 				Used to create the search analyser.
	 *
	 * @return		A List of the matching References found in this object.
	 */
	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _factory, String parentPath, String entryTypeName) {
		// Returns a new list holding the superclass results, so callers can change it without
		// touching the superclass's list.
		List<IReference> _results = new ArrayList<>();
		_results.addAll( super.findReferences(_criterion, _factory, parentPath, entryTypeName) );
		return _results;


	}

	/**
	 * Indicates whether some other object is "equal" to this one.
	 */
	public boolean equals(Object _object) {
		return super.equals(_object);
	}

	/**
	 * Returns a hash code value for the object.
	 *
	 * @return		A hash code value for this object.
	 */
	public int hashCode() {
		return super.hashCode();
	}


}

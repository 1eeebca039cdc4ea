/*
 * Holds one optional Format sub-element of an icon format and carries it through XML reading,
 * string and DOM writing, shallow copying and reference search. The DOM constructor converts child
 * elements through the Converter, caching each result on the node, and keeps the last Format it
 * meets. Writing and reference search handle the superclass part first and then the format.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFormat;
import com.norlabex.common.bpd.interfaces.IIconFormat;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model element for an IconFormat.
 */
public class IconFormat extends ObjectModelElement implements IIconFormat {

	/********************** Sub-element data members **********************/

	private Format format = null;

	/********************** Constructors **********************/

	public IconFormat() {
		super();
	}

	public IconFormat(Node _element, Converter _converter) {
		super(_element, _converter);
		// Each child is converted once: a cached result from getConverted is reused, otherwise
		// elementToObject runs and its result is cached; names ending in _loc and DOM names
		// starting with #, such as #text, are skipped.
		for (Node _child = _element.getFirstChild();
				 _child != null;
				 _child = _child.getNextSibling()) {
			String _name = _child.getNodeName();
			if (_name.endsWith("_loc") || _name.charAt(0) == '#') {
				continue;
			}
			Object _result = getConverted(_child);
			if (_result == null) {
				_result = _converter.elementToObject(_name, _child);
				putConverted(_child, _result);
			}
			// When no top-level conversion exists, the name is retried as a nested name, so a
			// child named Format is looked up as IconFormat$Format.
			if (_result == null || !(_result instanceof Definition)) {
				// Nested elements are looked up by owner class name and $
				_name = "IconFormat" + "$" + _name;
				if (_result == null) {
					_result = _converter.elementToNestedObject(this, IconFormat.class,
															   _name, _child);
					putConverted(_child, _result);
				}
			}
			// Only Format results are kept; if several children yield a Format the last one wins,
			// and any other result is not stored here.
			if (_result instanceof Format) {
				format = (Format) _result;
			}
		}
	}

	/********************** Simple methods **********************/

	public String getTypeName() {
		return "IconFormat";
	}

	/**
	 * Throws ClassCastException for a source that is not an IconFormat; the Format object is
	 * shared by reference, not duplicated.
	 */
	public void copyFrom(Object _source) {
		super.copyFrom(_source);
		IconFormat _from = (IconFormat)_source;
		format = _from.format;
	}

	public IconFormat cloneShallow() {
		IconFormat _result = new IconFormat();
		_result.copyFrom(this);
		return _result;
	}

	/********************** XML methods **********************/

	protected void addAttributes(StringBuffer _result) {
		super.addAttributes(_result);
	}

	protected void addElements(StringBuffer _result, boolean localeWritten) {
		// The localeWritten flag is not passed on; the superclass always receives false.
		super.addElements(_result, false);
		addElement(_result, format);
	}

	public Node getElementNode(Document document) {
		Element _node = document.createElement("IconFormat");
		getElementContents(document, _node);
		return _node;
	}

	protected void getElementContents(Document document, Element _node) {
		super.getElementContents(document, _node);
		if (format != null) {
			_node.appendChild(format.getElementNode(document));
		}
	}

	/********************** Reference analysis methods **********************/

	public List<IReference> findReferences(ISearchCriterion _criteria, IAnalyserFactory _analyserFactory,
			String location, String objectType ) {
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(_criteria, _analyserFactory, location, objectType));
		// Format references are reported under the caller's location plus .format, so icon becomes
		// icon.format.
		addToResults(_criteria, _analyserFactory, _results, format,
				location + ".format", objectType);

		return _results;
	}

	/********************** Matching methods **********************/

	public boolean equals(Object _object) {
		// Equality and hash ignore format; two instances that differ only in format compare as the
		// superclass decides.
		return super.equals(_object);
	}

	public int hashCode() {
		return super.hashCode();
	}

	/********************** Java accessor methods **********************/

	public Format getFormat() {
		return format;
	}
	public void setFormat(Format _format) {
		format = _format;
	}

	public IFormat getIFormat() {
		return getFormat();
	}
}

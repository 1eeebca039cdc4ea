/*
 * Layout manager property that holds a list of Option values and an optional defaultValue string.
 * The DOM constructor reads defaultValue from an attribute and collects each child that converts
 * to an Option, in document order, into the valuess array. Serialization writes defaultValue as an
 * attribute and the options as child elements, and reference search visits each option. addValues
 * and removeValues replace the array with a new one, while copyFrom and setValuess store the given
 * array itself.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IOption;
import com.norlabex.common.bpd.interfaces.IOptionLayoutManagerProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class OptionLayoutManagerProperty
	extends
		LayoutManagerProperty
	implements
		IOptionLayoutManagerProperty {

	public OptionLayoutManagerProperty() {
		super();

	}

	public OptionLayoutManagerProperty(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();

		Node tItem = null;

		// When the attribute is missing, defaultValue stays null and getElementContents later
		// omits it.
		tItem = attributes.getNamedItem("defaultValue");
		if (tItem != null) {
			defaultValue = tItem.getNodeValue();
		}
		// Options are gathered in a Vector first because their count is known only after every
		// child has been seen.
		Vector valuessV = new Vector();
		// The zero-length typed array is given to toArray so the result is an Option[], and it is
		// empty rather than null when no child is an Option.
		valuess = new Option[0];
		Node tNode = null;
		tNode = node.getFirstChild();
		while (tNode != null) {
			String tName = tNode.getNodeName();
			// Locale children ("_loc") and DOM pseudo-nodes whose names start with '#' are
			// skipped.
			if (tName.endsWith("_loc")
					|| tName.charAt(0) == '#') {

			} else {

				// An object already stored for the DOM node is reused; otherwise the Converter
				// builds one and it is stored for the node.
				Object tObj = getConverted(tNode);
				if (tObj == null) {
					tObj = converter.elementToObject(tName, tNode);
					putConverted(tNode, tObj);
				}
				// children that are not definitions are resolved as nested types
				if (tObj == null || !(tObj instanceof Definition)) {
					tName = "OptionLayoutManagerProperty$" + tName;
					if (tObj == null) {
						tObj = converter.elementToNestedObject(this,
								OptionLayoutManagerProperty.class, tName, tNode);
						putConverted(tNode, tObj);
					}
				}
				// Only Option instances are kept; other converted children are dropped here.
				if (tObj instanceof Option)
					valuessV.addElement(tObj);
			}
			tNode = tNode.getNextSibling();
		}
		valuess = (Option[]) valuessV.toArray(valuess);
	}

	@Override
	public String getTypeName() {
		return "OptionLayoutManagerProperty";
	}

	@Override
	public void copyFrom(Object object) {

		super.copyFrom(object);
		OptionLayoutManagerProperty source = (OptionLayoutManagerProperty) object;
		// The array is shared, not duplicated, so setValues on a clone also changes the source's
		// array.
		valuess = source.valuess;
		defaultValue = source.defaultValue;

	}

	@Override
	public OptionLayoutManagerProperty cloneShallow() {
		OptionLayoutManagerProperty copiedObject = new OptionLayoutManagerProperty();
		copiedObject.copyFrom(this);
		return copiedObject;
	}

	@Override
	protected void addAttributes(StringBuffer toBuffer) {
		super.addAttributes(toBuffer);

		addAttribute(toBuffer, "defaultValue", defaultValue);

	}

	@Override
	protected void addElements(StringBuffer toBuffer, boolean localeWritten) {
		super.addElements(toBuffer, false);
		addArrayOfElements(toBuffer, valuess);

	}

	@Override
	public Node getElementNode(Document doc) {
		Element result = doc.createElement("OptionLayoutManagerProperty");
		getElementContents(doc, result);
		return result;

	}

	@Override
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
		// The null check is needed because setValuess and copyFrom can store null.
		if (valuess != null) {
			for (int i = 0; i < valuess.length; i++) {
				result.appendChild(valuess[i].getElementNode(doc));
			}
		}
		if (defaultValue != null) {
			result.setAttribute("defaultValue", defaultValue + "");
		}

	}

	@Override
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory aFactory, String path,
			String parentConceptualType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, aFactory, path,
				parentConceptualType));
		if (valuess != null) {
			for (int i = 0; i < valuess.length; i++) {
				// Each option is searched under the same ".valuess" path, with no index added.
				addToResults(criterion, aFactory, _results, valuess[i], path
						+ ".valuess", parentConceptualType);

			}
		}
		return _results;
	}

	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Options in document order; empty after DOM parsing, but may be null when set through
	 * setValuess or copyFrom.
	 */
	private Option[] valuess;

	public Option[] getValuess() {
		return valuess;
	}

	public void setValuess(Option[] theValuess) {
		valuess = theValuess;
	}

	public IOption[] getIValuess() {
		return getValuess();
	}

	/**
	 * Replaces the current options with N empty slots, for setValues to fill; the old options are
	 * dropped.
	 */
	public Option[] newValuess(int N) {
		Option[] newArray = new Option[N];
		valuess = newArray;
		return newArray;
	}

	/**
	 * Grows the array by one through a copy, e.g. with 2 options a new array of length 3 holds the
	 * new option at index 2; a null array becomes a one-element array.
	 */
	public void addValues(Option themValues) {
		Option[] newArray;
		if (valuess == null) {
			newArray = new Option[1];
		} else {
			newArray = new Option[valuess.length + 1];
			System.arraycopy(valuess, 0, newArray, 0, valuess.length);
		}
		valuess = newArray;
		valuess[valuess.length - 1] = themValues;
		return;
	}

	public Option getValues(int index) {
		return valuess[index];
	}

	public IOption getIValues(int index) {
		return getValues(index);
	}

	/**
	 * Vector.remove drops only the first option equal to the argument and keeps the order of the
	 * rest; if none matches, the content is the same but held in a new array, and a null array
	 * becomes an empty one.
	 */
	public void removeValues(Option themValues) {
		Vector valuessV = new Vector();
		if (valuess != null) {
			for (int i = 0; i < valuess.length; i++) {
				valuessV.addElement(valuess[i]);
			}
		}
		valuessV.remove(themValues);
		valuess = new Option[0];
		valuess = (Option[]) valuessV.toArray(valuess);
	}

	/**
	 * The index must be within the current array, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setValues(int index, Option themValues) {
		valuess[index] = themValues;
	}

	/**
	 * A null array counts as zero options.
	 */
	public int getNumberValuess() {
		return valuess == null ? 0 : valuess.length;

	}

	private String defaultValue;

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String theDefaultValue) {
		defaultValue = theDefaultValue;
	}

}

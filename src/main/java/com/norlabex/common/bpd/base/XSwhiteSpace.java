package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSwhiteSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * Whitespace facet of a schema type. fixed and value are read from and written back to the "fixed"
 * and "value" XML attributes.
 */
public class XSwhiteSpace extends XSannotatedElement implements IXSwhiteSpace {

	//The default constructor for the XSwhiteSpace object
	public XSwhiteSpace() {}
	/**
	**This is a helper constructor for the importer. 
	**/
	public XSwhiteSpace(org.w3c.dom.Node node, Converter converter) {
		// The superclass reads the shared annotation content before this class reads its own two
		// attributes.
		super(node, converter);

		//Read the attributes of the node.
		org.w3c.dom.NamedNodeMap map = node.getAttributes();
		org.w3c.dom.Node attributeNode = null;
		// Extract the fixed flag from the Node attributes.
		attributeNode = map.getNamedItem("fixed");
		if (attributeNode != null) {
			// Any text other than "true", in any case, gives false. A missing attribute keeps the
			// default of false.
			fixed = Boolean.valueOf(attributeNode.getNodeValue()).booleanValue();
		}
		// Extract the value from the Node attributes.
		attributeNode = map.getNamedItem("value");
		if (attributeNode != null) {
			// An unknown string stores -1. On output it is written as "preserve", so "Preserve"
			// would read in as -1 and go out as "preserve".
			value = convertEnumForValue(attributeNode.getNodeValue());
		}
	}

	@Override
	public String getTypeName() {
		return "XSwhiteSpace";
	}

	/**
	 * The copyFrom method copies all the attributes and elements from one
	 * object to another
	 */
	public void copyFrom(Object o) {
		super.copyFrom(o);
		// Throws ClassCastException if o is not an XSwhiteSpace.
		XSwhiteSpace xsws = (XSwhiteSpace)o;
		fixed = xsws.fixed;
		value = xsws.value;
	}

	/**
	 * The cloneShallow method returns a clone of the object. Only the
	 * attributes will be copied.
	 */
	public XSwhiteSpace cloneShallow() {
		XSwhiteSpace xsws = new XSwhiteSpace();
		xsws.copyFrom(this);
		return xsws;
	}

	/**
	 * The addAttributes method adds the attributes to a String representing
	 * this object
	 */
	protected void addAttributes(StringBuffer xmlout) {

		super.addAttributes(xmlout);
		addAttribute(xmlout, "fixed", fixed);
		addAttribute(xmlout, "value", getStringEnumForValue(value));
	}

	/**
	 * The addElements method adds the elements to a String representing this
	 * object
	 */
	protected void addElements(StringBuffer xmlout, boolean localeWritten) {
		// Always passes false to the superclass, whatever localeWritten is.
		super.addElements(xmlout, false);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document doc) {
		org.w3c.dom.Element node = doc.createElement("XSwhiteSpace");
		getElementContents(doc,node);
		return node;
	}

	protected void getElementContents(org.w3c.dom.Document doc, org.w3c.dom.Element node) {
		super.getElementContents(doc,node);
		// Written as "true" or "false".
		node.setAttribute("fixed", this.fixed + "");
		node.setAttribute("value", getStringEnumForValue(value));
	}
	@Override
	public List<IReference> findReferences(ISearchCriterion _criterion, IAnalyserFactory _analyser, String _targetTypePath, String _targetPackage) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(_criterion, _analyser, _targetTypePath, _targetPackage));
		return _results;
	}

	@Override
	public boolean equals(Object o) {
		// fixed and value are not compared here, so two facets that differ only in them can still
		// be equal.
		return super.equals(o);
	}
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	//------attribute--fixed
	private boolean fixed = false;

	public boolean getFixed() {
		return fixed;
	}
	public void setFixed(boolean value) {
		this.fixed = value;
	}

	//------attribute--value
	//valueToString="preserve"
	private int value = VALUE_preserve;
	public static final int VALUE_preserve = 0;
	//valueToString="collapse"
	public static final int VALUE_collapse = 1;
	//valueToString="replace"
	public static final int VALUE_replace = 2;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * An enum int is an index into this array. The order must match the VALUE_ constants (0, 1,
	 * 2).
	 */
	private static final String[] VALUE_ENUMS = { "preserve","collapse","replace"};

	// Returns -1 when the string is not a known enumeration value
	public static int convertEnumForValue(String enumStr) {
		int returnVal = -1;
		for (int i=0;i<VALUE_ENUMS.length;i++) {
			if (enumStr.equals(VALUE_ENUMS[i])) {
				returnVal = i;
				break;
			}
		}
		return returnVal;
	}

	public static String getStringEnumForValue(int enumVal) {
		// Out-of-range values, including the -1 from convertEnumForValue, fall back to index 0,
		// "preserve".
		if (enumVal < 0 || enumVal >= VALUE_ENUMS.length) {
			enumVal = 0;
		}
		return VALUE_ENUMS[enumVal];
	}
}

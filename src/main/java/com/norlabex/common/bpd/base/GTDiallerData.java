package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTDiallerData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This element contains the specific data for dialler interactions.
 *                  <ul>
 *                  <li><b>Element name:</b>GTDiallerData
 *                  <li><b>Base types:</b>Definition 
 *                     <ul><li>Definition
 *                     <ul><li>GTTelephonyData
 *                     <ul><li>GTDiallerData</li>
 *                     </ul>              </li>
 *                     </ul>           </li>
 *                  </ul>           </li>
 *                  <li> <br/>
 *                  </li>
 *                  <li><b>Package:</b>classes
 *                  </li>
 *                  </ul> 
 *                  <p>
 * 
 */

public class GTDiallerData extends GTTelephonyData implements IGTDiallerData {

	/**
	 * Static, so each subclass keeps its own value. getESClassname is hidden, not overridden, so
	 * call it on the class itself.
	 */
	private static final String esClassname = "GTDiallerData";

	/**
	 * Unparsed constructor.
	 */
	public GTDiallerData() {
	}

	/**
	 * Constructor called from parsed XML.
	 * 
	 * @param node
	 *            DOM node to parse.
	 * @param objectMap
	 *            map to use for cross reference resolution.
	 */
	public GTDiallerData(Node node, Converter objectMap) {
		// Parsing is left to GTTelephonyData, which receives the node and the cross-reference map
		// unchanged.
		super(node, objectMap);

	}

	/**
	 * Get the type to which this instance belongs.
	 * 
	 * @return "GTDiallerData".
	 */
	public String getTypeName() {
		return "GTDiallerData";
	}

	/**
	 * Copy contents from another instance - assumes that the types match.
	 * 
	 * @param sourceObject
	 *            Object to copy contents from.
	 */
	public void copyFrom(Object sourceObject) {
		// All copied state lives in GTTelephonyData. A field added here must be copied after this
		// call.
		super.copyFrom(sourceObject);
	}

	/**
	 * @return a new instance of this class with all its attribute and
	 *         constituent values copied from this instance.
	 * 
	 */
	public GTDiallerData cloneShallow() {
		// The copy is filled only by copyFrom, so it holds exactly what GTTelephonyData copies.
		GTDiallerData de = new GTDiallerData();

		de.copyFrom(this);

		return de;

	}

	/**
	 * Prepend the attributes of this instance to a StringBuffer.
	 * 
	 * @param buff
	 *            StringBuffer to prepend to.
	 */
	protected void addAttributes(StringBuffer buff) {

		super.addAttributes(buff);
	}

	/**
	 * Prepend the constituent elements of this instance to a StringBuffer.
	 * 
	 * @param buff
	 *            StringBuffer to prepend to.
	 * @param localeWritten
	 *            ignored; false is passed to the superclass.
	 */
	protected void addElements(StringBuffer buff, boolean localeWritten) {
		super.addElements(buff, false);

	}

	public Node getElementNode(Document doc) {
		Element element = doc.createElement("GTDiallerData");
		getElementContents(doc, element);
		return element;
	}

	/**
	 * @param doc
	 *            Document object required to construct a DOM Element
	 * @param element
	 *            The Element DOM object to add to.
	 */
	protected void getElementContents(Document doc, Element element) {
		// GTTelephonyData writes its content first, so inherited content comes before anything
		// this class adds.
		super.getElementContents(doc, element);

	}

	/**
	 * Find references to the identified object.
	 * 
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();

		_results.addAll(super.findReferences(criterion, factory,
				location, objectType));

		return _results;
	}

	/**
	 * An G=equals N comparison, using only the PRIMITIVE properties.
	 * 
	 * @param o
	 *            Object to compare.
	 * @return true if this and o have equal values for primitive-valued
	 *         properties.
	 */
	public boolean equals(Object o) {
		// Equality rests entirely on GTTelephonyData, like hashCode below. Anything compared here
		// must also feed the hash.
		if (!super.equals(o))
			return false;
		return true;
	}

	/**
	 * A consistent hashCode method.
	 * 
	 * @return an int based on the values of the primitive-valued properties.
	 */
	public int hashCode() {
		int hc = super.hashCode();

		return hc;
	}

	public static String getESClassname() {
		return esClassname;
	}

	/**
	 * Both sets stay empty in this class, so every script-method query is answered by
	 * GTTelephonyData.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName)
				|| super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String methodName) {
		return esInstanceMethodParams.contains(methodName)
				|| super.esHasInstanceMethod(methodName);
	}

}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTConnectionData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This element contains data that is needed to connect to the Resource.
 *                  <ul>
 *                  <li><b>Element name:</b>GTConnectionData
 *                  <li><b>Base types:</b>Definition 
 *                     <ul><li>Definition
 *                     <ul><li>GTConnectionData</li>
 *                     </ul>              </li>
 *                  </ul>           </li>
 *                  <li> <br/>
 *                  </li>
 *                  <li><b>Package:</b>classes
 *                  </li>
 *                  </ul> 
 *                  <p>
 * 
 */

public class GTConnectionData extends Definition implements IGTConnectionData {

	/**
	 * Static, so each subclass keeps its own value. getESClassname is hidden, not overridden, so
	 * call it on the class itself.
	 */
	private static final String esClassname = "GTConnectionData";

	/**
	 * Unparsed constructor.
	 */
	public GTConnectionData() {
	}

	/**
	 * Constructor called from parsed XML.
	 * 
	 * @param node
	 *            DOM node to parse.
	 * @param objectMap
	 *            map to use for cross reference resolution.
	 */
	public GTConnectionData(Node node, Converter objectMap) {
	}

	/**
	 * Get the type to which this instance belongs.
	 * 
	 * @return "GTConnectionData".
	 */
	public String getTypeName() {
		return "GTConnectionData";
	}

	/**
	 * Copy contents from another instance - assumes that the types match.
	 * 
	 * @param sourceObject
	 *            Object to copy contents from.
	 */
	public void copyFrom(Object sourceObject) {
	}

	/**
	 * @return a new instance of this class with all its attribute and
	 *         constituent values copied from this instance.
	 * 
	 */
	public GTConnectionData cloneShallow() {
		// The copy is filled only by copyFrom, so any field added to this class must also be
		// copied there.
		GTConnectionData de = new GTConnectionData();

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

	/**
	 * The element name matches getTypeName. Contents come from the overridable getElementContents.
	 */
	public Node getElementNode(Document doc) {
		Element element = doc.createElement("GTConnectionData");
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
	}

	/**
	 * Find references to the identified object.
	 * 
	 */
	public List<IReference> findReferences(ISearchCriterion criterion,
			IAnalyserFactory factory, String location,
			String objectType) {
		// A new list is returned, so callers may change it without affecting the superclass's
		// result.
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
		// Equality rests entirely on Definition, like hashCode below. Anything compared here must
		// also feed the hash.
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
	 * Neither set gets any entries in this class, so both esHas queries are answered entirely by
	 * the superclass.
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

	/**
	 * Holds the type of the connection.
	 */

	public static final String esIFtypeString = "type";
	/**
	 * For example, "type" hashes to 116*31^3 + 121*31^2 + 112*31 + 101 = 3575610. The hashes are
	 * computed at class load, so they are not constant expressions.
	 */
	public static final int esIFtypeHash = esIFtypeString.hashCode();

	/**
	 * Constant for inbound telephone type.
	 */

	public static final String esCFINBOUND_TELEPHONEString = "INBOUND_TELEPHONE";
	/**
	 * The connection type constants are not added to either set, so esHasClassMethod and
	 * esHasInstanceMethod never report them. Changing a string value also changes its paired hash.
	 */
	public static final int esCFINBOUND_TELEPHONEHash = esCFINBOUND_TELEPHONEString
			.hashCode();

	/**
	 * Constant for outbound telephone type.
	 */

	public static final String esCFOUTBOUND_TELEPHONEString = "OUTBOUND_TELEPHONE";
	public static final int esCFOUTBOUND_TELEPHONEHash = esCFOUTBOUND_TELEPHONEString
			.hashCode();

	/**
	 * Constant for inbound text chat type.
	 */

	public static final String esCFINBOUND_TEXTCHATString = "INBOUND_TEXTCHAT";
	public static final int esCFINBOUND_TEXTCHATHash = esCFINBOUND_TEXTCHATString
			.hashCode();

	/**
	 * Constant for outbound text chat type.
	 */

	public static final String esCFOUTBOUND_TEXTCHATString = "OUTBOUND_TEXTCHAT";
	public static final int esCFOUTBOUND_TEXTCHATHash = esCFOUTBOUND_TEXTCHATString
			.hashCode();

	/**
	 * Constant for inbound dialler type.
	 */

	public static final String esCFINBOUND_DIALLERString = "INBOUND_DIALLER";
	public static final int esCFINBOUND_DIALLERHash = esCFINBOUND_DIALLERString
			.hashCode();

	/**
	 * Constant for outbound dialler type.
	 */

	public static final String esCFOUTBOUND_DIALLERString = "OUTBOUND_DIALLER";
	public static final int esCFOUTBOUND_DIALLERHash = esCFOUTBOUND_DIALLERString
			.hashCode();

	/**
	 * Constant for preview dialler type.
	 */

	public static final String esCFPREVIEW_DIALLERString = "PREVIEW_DIALLER";
	public static final int esCFPREVIEW_DIALLERHash = esCFPREVIEW_DIALLERString
			.hashCode();

	/**
	 * Constant for predictive dialler type.
	 */

	public static final String esCFPREDICTIVE_DIALLERString = "PREDICTIVE_DIALLER";
	public static final int esCFPREDICTIVE_DIALLERHash = esCFPREDICTIVE_DIALLERString
			.hashCode();

	/**
	 * Constant for progressive dialler type.
	 */

	public static final String esCFPROGRESSIVE_DIALLERString = "PROGRESSIVE_DIALLER";
	public static final int esCFPROGRESSIVE_DIALLERHash = esCFPROGRESSIVE_DIALLERString
			.hashCode();

}

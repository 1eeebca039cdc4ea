package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IGTCollection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Collection. <b>Element name:</b> GTCollection <b>Base types:</b> Definition
 * <b>Package:</b> classes <br/>
 * 
 */

public class GTCollection extends Definition implements IGTCollection {

	/**
	 * Static, so each subclass keeps its own value. getESClassname is hidden, not overridden, so
	 * call it on the class itself.
	 */
	private static final String esClassname = "GTCollection";

	/**
	 * Unparsed constructor.
	 */
	public GTCollection() {
	}

	/**
	 * Constructor called from parsed XML.
	 * 
	 * @param node
	 *            DOM node to parse.
	 * @param objectMap
	 *            map to use for cross reference resolution.
	 */
	public GTCollection(Node node, Converter objectMap) {
	}

	/**
	 * Get the type to which this instance belongs.
	 * 
	 * @return "GTCollection".
	 */
	public String getTypeName() {
		return "GTCollection";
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
	public GTCollection cloneShallow() {
		// The copy is filled only by copyFrom, so any field added to this class must also be
		// copied there.
		GTCollection de = new GTCollection();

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
		Element element = doc.createElement("GTCollection");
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
	 * Only instance methods are registered in this class, so this set stays empty and class-method
	 * queries fall through to the superclass.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String methodName) {
		return esClassMethodParams.contains(methodName)
				|| super.esHasClassMethod(methodName);
	}

	private static final Set esInstanceMethodParams = new HashSet();

	/**
	 * True for the eleven List operations registered below or for any name the superclass accepts.
	 * A null name is not in the set, so it goes straight to the superclass.
	 */
	public boolean esHasInstanceMethod(String methodName) {
		return esInstanceMethodParams.contains(methodName)
				|| super.esHasInstanceMethod(methodName);
	}

	/**
	 * Add an object to the List.
	 */

	public static final String esIMaddString = "add";
	/**
	 * For example, "add" hashes to 97*31^2 + 100*31 + 100 = 96417. The value is fixed by the
	 * language, but equal hashes still need a string compare.
	 */
	public static final int esIMaddHash = esIMaddString.hashCode();

	/**
	 * Add a list to the List.
	 */

	public static final String esIMaddAllString = "addAll";
	public static final int esIMaddAllHash = esIMaddAllString.hashCode();

	/**
	 * Remove an object from the List.
	 */

	public static final String esIMremoveString = "remove";
	public static final int esIMremoveHash = esIMremoveString.hashCode();

	/**
	 * Remove a list from the List.
	 */

	public static final String esIMremoveAllString = "removeAll";
	public static final int esIMremoveAllHash = esIMremoveAllString.hashCode();

	/**
	 * Retain the list in the List.
	 */

	public static final String esIMretainAllString = "retainAll";
	public static final int esIMretainAllHash = esIMretainAllString.hashCode();

	/**
	 * Determine if the List is empty.
	 */

	public static final String esIMisEmptyString = "isEmpty";
	public static final int esIMisEmptyHash = esIMisEmptyString.hashCode();

	/**
	 * Determine if the List contains the object.
	 */

	public static final String esIMcontainsString = "contains";
	public static final int esIMcontainsHash = esIMcontainsString.hashCode();

	/**
	 * Determine if the List contains the list.
	 */

	public static final String esIMcontainsAllString = "containsAll";
	public static final int esIMcontainsAllHash = esIMcontainsAllString
			.hashCode();

	/**
	 * Returns the size of the List.
	 */

	public static final String esIMsizeString = "size";
	public static final int esIMsizeHash = esIMsizeString.hashCode();

	/**
	 * Get the iterator for the List.
	 */

	public static final String esIMiteratorString = "iterator";
	public static final int esIMiteratorHash = esIMiteratorString.hashCode();

	/**
	 * Clear the List.
	 */

	public static final String esIMclearString = "clear";
	public static final int esIMclearHash = esIMclearString.hashCode();

	static {
		// Must stay below the set declaration, because static initialisers run in textual order. A
		// name declared above but not added here is not reported by esHasInstanceMethod.
		esInstanceMethodParams.add(esIMaddString);
		esInstanceMethodParams.add(esIMaddAllString);
		esInstanceMethodParams.add(esIMremoveString);
		esInstanceMethodParams.add(esIMremoveAllString);
		esInstanceMethodParams.add(esIMretainAllString);
		esInstanceMethodParams.add(esIMisEmptyString);
		esInstanceMethodParams.add(esIMcontainsString);
		esInstanceMethodParams.add(esIMcontainsAllString);
		esInstanceMethodParams.add(esIMsizeString);
		esInstanceMethodParams.add(esIMiteratorString);
		esInstanceMethodParams.add(esIMclearString);
	}

}

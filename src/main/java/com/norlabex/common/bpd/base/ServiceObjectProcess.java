/*
 * Represents a process definition bound to one service object and an activation mode, read from
 * and written back to XML. The XML constructor reads the activationMode attribute and walks the
 * child elements, converting each through the converter with a per-node cache and keeping the one
 * that turns out to be a ServiceObjectReference. Output goes two ways: addAttributes and
 * addElements append text to a StringBuffer, while getElementNode builds a DOM element through
 * getElementContents. In every path the parent class handles its share first, and copyFrom,
 * findReferences and initialiseDefinition likewise call the parent before dealing with this
 * class's two fields.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.ServiceObjectProcessInitialiser;
import com.norlabex.common.bpd.interfaces.IServiceObjectProcess;
import com.norlabex.common.bpd.interfaces.IServiceObjectReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ServiceObjectProcess extends ProcessDefinition implements IServiceObjectProcess {
	public ServiceObjectProcess() {
	}

	public ServiceObjectProcess(Node xml, Converter converter) {
		super(xml, converter);

		// A missing attribute leaves activationMode at its default 0 (SHARED); an unrecognised
		// value such as "tied" stores -1, since the match is case-sensitive.
		NamedNodeMap attr_map = xml.getAttributes();
		Node attr_node = null;
		attr_node = attr_map.getNamedItem("activationMode");
		if (attr_node != null) {
			activationMode = convertEnumForActivationMode(attr_node.getNodeValue());
		}

		// Children are visited in document order; when several convert to a
		// ServiceObjectReference, the last one wins because each match overwrites the field.
		for (Node node = xml.getFirstChild(); node != null; node = node.getNextSibling()) {
			String id = node.getNodeName();
			if (id.endsWith("_loc")) // test the locale element
				continue; // Ignore this
			// DOM gives non-element nodes names with a leading '#', such as "#text" and
			// "#comment", so whitespace and comments are skipped.
			if (id.charAt(0) == '#') // Pick up text etc.
				continue;

			// The converted-object cache is checked first so a node already turned into an object
			// is not converted again; a fresh result is stored back with putConverted.
			Object objNode = getConverted(node);
			if (objNode == null) {
				objNode = converter.elementToObject(id, node);
				putConverted(node, objNode);
			}
			// When the generic conversion gives nothing or a non-Definition, the tag is qualified
			// with the class name, e.g. "serviceObject" becomes
			// "ServiceObjectProcess$serviceObject", and nested conversion is tried only if the
			// object is still null.
			if ((objNode == null) || !(objNode instanceof Definition)) {
				id = "ServiceObjectProcess$" + id;
				if (objNode == null) {
					objNode = converter.elementToNestedObject(this, ServiceObjectProcess.class, id, node);
					putConverted(node, objNode);
				}
			}
			if (objNode instanceof ServiceObjectReference) {
				this.serviceObject = (ServiceObjectReference) objNode;
				continue; // serviceObject set.
			}
		}
	}

	@Override
	public String getTypeName() {
		return "ServiceObjectProcess";
	}

	/**
	 * The copy shares the same ServiceObjectReference instance with the source; a source that is
	 * not a ServiceObjectProcess fails the cast with ClassCastException.
	 */
	public void copyFrom(Object source) {
		super.copyFrom(source);
		ServiceObjectProcess _source = (ServiceObjectProcess) source;
		this.serviceObject = _source.serviceObject;
		this.activationMode = _source.activationMode;
	}

	/**
	 * Builds an empty instance and fills it through copyFrom, so the parent's copied state comes
	 * along too.
	 */
	public ServiceObjectProcess cloneShallow() {
		ServiceObjectProcess _result = new ServiceObjectProcess();
		_result.copyFrom(this);
		return _result;
	}

	@Override
	protected void addAttributes(StringBuffer toWriteTo) {
		super.addAttributes(toWriteTo);
		// The mode is written as its name; an out-of-range value such as -1 is written as
		// "SHARED".
		addAttribute(toWriteTo, "activationMode", getStringEnumForActivationMode(activationMode));
	}

	@Override
	protected void addElements(StringBuffer toWriteTo, boolean localeWritten) {
		// The caller's localeWritten is not passed on; the parent always receives false.
		super.addElements(toWriteTo, false);
		addElement(toWriteTo, serviceObject); // serviceObject
	}

	/**
	 * One initialiser is shared by every instance of the class.
	 */
	private static Initialiser initialiser = new ServiceObjectProcessInitialiser();

	@Override
	protected void initialiseDefinition() throws InitialisationException {
		// When initialised is already true, neither the parent's nor the class-specific
		// initialisation runs again.
		if (!this.initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("ServiceObjectProcess");
		getElementContents(doc, _result);
		return _result;
	}

	/**
	 * Unlike serviceObject, which is left out when null, the activationMode attribute is always
	 * written, falling back to "SHARED" for an out-of-range value.
	 */
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
		// Add serviceObject
		if (serviceObject != null) {
			result.appendChild(serviceObject.getElementNode(doc));
		}

		// Add activationMode
		result.setAttribute("activationMode", getStringEnumForActivationMode(activationMode));
	}

	/**
	 * Collects the parent's references and then those under serviceObject, labelled with the path
	 * plus ".serviceObject", e.g. "proc" gives "proc.serviceObject".
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		/* serviceObject */
		addToResults(criterion, factory, _results, serviceObject, path + ".serviceObject", objectType);

		return _results;
	}

	/**
	 * Equality and hashing come entirely from the parent; serviceObject and activationMode play no
	 * part in them.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private ServiceObjectReference serviceObject = null;

	public ServiceObjectReference getServiceObject() {
		return serviceObject;
	}

	public void setServiceObject(ServiceObjectReference val) {
		this.serviceObject = val;
	}

	public IServiceObjectReference getIServiceObject() {
		return getServiceObject();
	}

	/**
	 * Holds an index into ACTIVATIONMODE_ENUMS, matching the ACTIVATIONMODE_ constants below.
	 */
	private int activationMode = 0; // 0 shared, 1 tied, 2 pooled
	public static final int ACTIVATIONMODE_SHARED = 0;
	public static final int ACTIVATIONMODE_TIED = 1;
	public static final int ACTIVATIONMODE_POOLED = 2;

	public int getActivationMode() {
		return activationMode;
	}

	/**
	 * No range check here; a value outside 0 to 2 is kept as given and only mapped to "SHARED" on
	 * output.
	 */
	public void setActivationMode(int val) {
		this.activationMode = val;
	}

	private static final String[] ACTIVATIONMODE_ENUMS = { "SHARED", "TIED", "POOLED" };

	/**
	 * Returns the position of s in ACTIVATIONMODE_ENUMS, e.g. "POOLED" gives 2, or -1 when nothing
	 * matches; a null s throws NullPointerException.
	 */
	public static int convertEnumForActivationMode(String s) {
		for (int i = 0; i < ACTIVATIONMODE_ENUMS.length; i++)
			if (s.equals(ACTIVATIONMODE_ENUMS[i]))
				return i;
		return -1;
	}

	public static String getStringEnumForActivationMode(int i) {
		if ((i < 0) || (i >= ACTIVATIONMODE_ENUMS.length))
			i = 0;
		return ACTIVATIONMODE_ENUMS[i];
	}
}

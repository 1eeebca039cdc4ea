/*
 * Models a process definition exposed over SOAP. Its settings are read from a DOM element's
 * attributes and its child elements into two ordered arrays, and written back either to a text
 * buffer or to a DOM element. Five settings are stored as ints that index fixed string tables:
 * each convertEnumFor method maps attribute text to an index, and each getStringEnumFor method
 * maps it back. copyFrom and cloneShallow share the two arrays rather than copying them, so
 * setMappedProcesses(n, ...) or setMessageMappings(n, ...) on a clone also changes the source.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IMessageNameMapping;
import com.norlabex.common.bpd.interfaces.IProcessDefinitionReference;
import com.norlabex.common.bpd.interfaces.ISOAPProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class SOAPProcess extends ProcessDefinition implements ISOAPProcess{

	public SOAPProcess() {
	}

	/**
	 * An attribute missing from the node leaves the field default. Text that matches no table
	 * entry stores -1, because the convert methods return -1.
	 */
	public SOAPProcess(Node node, Converter converter) {
		super(node, converter);
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("activationMode");
		if (attribute != null)
			this.activationMode = convertEnumForActivationMode(attribute.getNodeValue()); 
		attribute = attributes.getNamedItem("soapVersion");
		if (attribute != null)
			this.soapVersion = convertEnumForSoapVersion(attribute.getNodeValue()); 
		attribute = attributes.getNamedItem("soapStyle");
		if (attribute != null)
			this.soapStyle = convertEnumForSoapStyle(attribute.getNodeValue()); 
		attribute = attributes.getNamedItem("messageEncoding");
		if (attribute != null)
			this.messageEncoding = convertEnumForMessageEncoding(attribute.getNodeValue()); 
		attribute = attributes.getNamedItem("elementFormDefault");
		if (attribute != null)
			this.elementFormDefault = convertEnumForElementFormDefault(attribute.getNodeValue()); 
		attribute = attributes.getNamedItem("namespace");
		if (attribute != null)
			this.namespace = attribute.getNodeValue(); 
		// Both arrays start empty and serve as typed targets for toArray, so a node with no
		// matching children yields zero-length arrays, not null.
		Vector mappedProcessessV = new Vector();
		this.mappedProcessess = new ProcessDefinitionReference[0]; 
		Vector messageMappingssV = new Vector();
		this.messageMappingss = new MessageNameMapping[0]; 
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			if (nodeName.endsWith("_loc") || nodeName.charAt(0) == '#')
				continue; // skip locale and non-element nodes
			// The converted-node cache is checked first, so a child converted earlier keeps the
			// same object.
			Object nodeObject = getConverted(childNode);
			if (nodeObject == null) {
				nodeObject = converter.elementToObject(nodeName, childNode);
				// The result is cached even when it is null, so later passes see what this pass
				// produced.
				putConverted(childNode, nodeObject);
			}
			// A Definition is kept as converted. For anything else the name is qualified with this
			// class, so a child "Foo" becomes "SOAPProcess$Foo", and nested conversion is tried
			// only if nothing was produced yet.
			if (nodeObject != null && nodeObject instanceof Definition) {
				// is this is a definition, not a reference
			} else {
				nodeName = SOAPProcess.class.getSimpleName() + "$" + nodeName;
				if (nodeObject == null) {
					nodeObject = converter.elementToNestedObject(this, SOAPProcess.class, nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
			}
			// Children of any other type are dropped; within each type, document order is kept.
			if (nodeObject instanceof ProcessDefinitionReference) {
				mappedProcessessV.addElement(nodeObject);
			} else if (nodeObject instanceof MessageNameMapping) {
				messageMappingssV.addElement(nodeObject);
			}
		}
		this.mappedProcessess = (ProcessDefinitionReference[]) mappedProcessessV.toArray(this.mappedProcessess);
		this.messageMappingss = (MessageNameMapping[]) messageMappingssV.toArray(this.messageMappingss);
	}
	/* ************************************************************************
	 * Base class methods overrides
	 */

	public String getTypeName() {
		return "SOAPProcess";
	}
	/**
	 * The argument must be a SOAPProcess or the cast throws ClassCastException. The arrays are
	 * shared, not copied.
	 */
	public void copyFrom(Object object) {
		super.copyFrom(object);
		SOAPProcess sourceObject = (SOAPProcess) object;
		this.activationMode = sourceObject.activationMode;
		this.soapVersion = sourceObject.soapVersion;
		this.soapStyle = sourceObject.soapStyle;
		this.messageEncoding = sourceObject.messageEncoding;
		this.elementFormDefault = sourceObject.elementFormDefault;
		this.namespace = sourceObject.namespace;
		this.mappedProcessess = sourceObject.mappedProcessess;
		this.messageMappingss = sourceObject.messageMappingss;
	}
	/**
	 * Built with the no-argument constructor, then filled by copyFrom, so the copy shares both
	 * child arrays with this object.
	 */
	public SOAPProcess cloneShallow() {
		SOAPProcess copiedObject = new SOAPProcess();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	/* *******************************************************
	 * Export
	 */
	protected void addAttributes(StringBuffer buffer) {
		super.addAttributes(buffer);
		addAttribute(buffer, "activationMode", getStringEnumForActivationMode(activationMode));
		addAttribute(buffer, "soapVersion", getStringEnumForSoapVersion(soapVersion));
		addAttribute(buffer, "soapStyle", getStringEnumForSoapStyle(soapStyle));
		addAttribute(buffer, "messageEncoding", getStringEnumForMessageEncoding(messageEncoding));
		addAttribute(buffer, "elementFormDefault", getStringEnumForElementFormDefault(elementFormDefault));
		addAttribute(buffer, "namespace", namespace);
	}
	/**
	 * The localeWritten argument is ignored and false is passed up. Mapped processes are written
	 * before message mappings, and the constructor regroups them by type when reading.
	 */
	protected void addElements(StringBuffer buffer, boolean localeWritten) {
		super.addElements(buffer, false);
		addArrayOfElements(buffer, this.mappedProcessess);
		addArrayOfElements(buffer, this.messageMappingss);
	}

	public Node getElementNode(Document document) {
		Element element = document.createElement("SOAPProcess");
		getElementContents(document, element);
		return element;
	} 
	/**
	 * Unlike namespace, which is omitted when null, the enum attributes are always set. Child
	 * nodes follow the same order as addElements.
	 */
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		element.setAttribute("activationMode", getStringEnumForActivationMode(this.activationMode));
		element.setAttribute("soapVersion", getStringEnumForSoapVersion(this.soapVersion));
		element.setAttribute("soapStyle", getStringEnumForSoapStyle(this.soapStyle));
		element.setAttribute("messageEncoding", getStringEnumForMessageEncoding(this.messageEncoding));
		element.setAttribute("elementFormDefault", getStringEnumForElementFormDefault(this.elementFormDefault));
		if (this.namespace != null)
			element.setAttribute("namespace", this.namespace+"");
		int j = 0;
		if (this.mappedProcessess != null) {
			for (j = 0; j < this.mappedProcessess.length; j++)
				element.appendChild(mappedProcessess[j].getElementNode(document));
		}
		j = 0;
		if (this.messageMappingss != null) {
			for (j = 0; j < this.messageMappingss.length; j++)
				element.appendChild(messageMappingss[j].getElementNode(document));
		}
	}
	/**
	 * Superclass results come first. Each array element is then searched with a location suffix,
	 * so location "p" gives "p.mappedProcessess" and "p.messageMappingss".
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		int j = 0;
		if (this.mappedProcessess != null) {
			for (j = 0; j < this.mappedProcessess.length; j++)
				addToResults(criterion, analyserFactory, _results, mappedProcessess[j], location + ".mappedProcessess", objectType); //$NON-NLS-1$
		}
		j = 0;
		if (this.messageMappingss != null) {
			for (j = 0; j < this.messageMappingss.length; j++)
				addToResults(criterion, analyserFactory, _results, messageMappingss[j], location + ".messageMappingss", objectType); //$NON-NLS-1$
		}
		return _results;
	}
	public boolean equals(Object o) {
		return super.equals(o);
	}
	public int hashCode() {
		return super.hashCode();
	}
	/**
	 * Defaults to POOLED (1) when the attribute is absent.
	 */
	private int activationMode = ACTIVATIONMODE_POOLED; // 0: SHARED, 1: POOLED
	public int getActivationMode() {
		return this.activationMode;
	}

	public void setActivationMode(int activationMode) {
		this.activationMode = activationMode;
	}
	private int soapVersion = SOAPVERSION_V1_1; // 0: V1_1, 1: V1_2
	public int getSoapVersion() {
		return this.soapVersion;
	}

	public void setSoapVersion(int soapVersion) {
		this.soapVersion = soapVersion;
	}
	private int soapStyle = SOAPSTYLE_Document; // 0: Document, 1: RPC
	public int getSoapStyle() {
		return this.soapStyle;
	}

	public void setSoapStyle(int soapStyle) {
		this.soapStyle = soapStyle;
	}
	private int messageEncoding = MESSAGEENCODING_Literal_Encoding; // 0: Literal_Encoding, 1: SOAP_Encoding
	public int getMessageEncoding() {
		return this.messageEncoding;
	}

	public void setMessageEncoding(int messageEncoding) {
		this.messageEncoding = messageEncoding;
	}
	private int elementFormDefault = ELEMENTFORMDEFAULT_unqualified; // 0: qualified, 1: unqualified
	private String namespace;
/**
 * ordered collection of ProcessDefinitionReference mappedProcessess;
 */
	private ProcessDefinitionReference[] mappedProcessess;
/**
 * ordered collection of MessageNameMapping messageMappingss;
 */
	private MessageNameMapping[] messageMappingss;

	/* ************************************************************
	 * Getters / Setters / Methods
	 */
	public static final int ACTIVATIONMODE_SHARED = 0;
	public static final int ACTIVATIONMODE_POOLED = 1;
	public static final int SOAPVERSION_V1_1 = 0;
	public static final int SOAPVERSION_V1_2 = 1;
	public static final int SOAPSTYLE_Document = 0;
	public static final int SOAPSTYLE_RPC = 1;
	public static final int MESSAGEENCODING_Literal_Encoding = 0;
	public static final int MESSAGEENCODING_SOAP_Encoding = 1;
	public static final int ELEMENTFORMDEFAULT_qualified = 0;
	public static final int ELEMENTFORMDEFAULT_unqualified = 1;
	public int getElementFormDefault() {
		return this.elementFormDefault;
	}

	public void setElementFormDefault(int elementFormDefault) {
		this.elementFormDefault = elementFormDefault;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public ProcessDefinitionReference[] getMappedProcessess() {
		return this.mappedProcessess;
	}

	public void setMappedProcessess(ProcessDefinitionReference[] mappedProcessess) {
		this.mappedProcessess = mappedProcessess;
	}
	public IProcessDefinitionReference[] getIMappedProcessess() {
		return (IProcessDefinitionReference[]) getMappedProcessess();
	}
	/**
	 * Replaces the array with n null slots for the caller to fill through setMappedProcesses;
	 * earlier entries are discarded.
	 */
	public ProcessDefinitionReference[] newMappedProcessess(int n) {
		this.mappedProcessess = new ProcessDefinitionReference[n];
		return this.mappedProcessess;
	}
	/**
	 * Copies into a new array one slot longer on each call, so n additions copy O(n²) elements in
	 * total. A null array is treated as empty.
	 */
	public void addMappedProcesses(ProcessDefinitionReference mappedProcesses) {
		ProcessDefinitionReference[] newArray;
		if (this.mappedProcessess == null) {
			newArray = new ProcessDefinitionReference[1];
		} else {
			newArray = new ProcessDefinitionReference[this.mappedProcessess.length + 1];
			System.arraycopy(this.mappedProcessess, 0, newArray, 0, this.mappedProcessess.length);
		}
		this.mappedProcessess = newArray;
		this.mappedProcessess[this.mappedProcessess.length - 1] = mappedProcesses;
	}

	/**
	 * No bounds check: an index outside the array, or a null array, throws.
	 */
	public ProcessDefinitionReference getMappedProcesses(int n) {
		return this.mappedProcessess[n];
	}
	public IProcessDefinitionReference getIMappedProcesses(int n) {
		return (IProcessDefinitionReference) getMappedProcesses(n);
	}
	/**
	 * Vector.remove drops only the first element equal to the argument. If it is absent, the
	 * content is unchanged but a new array is still built, and a null array becomes a zero-length
	 * one.
	 */
	public void removeMappedProcesses(ProcessDefinitionReference mappedProcesses) {
		Vector mappedProcessessV = new Vector();
		if (this.mappedProcessess != null) {
			for (int i = 0; i < this.mappedProcessess.length; i++) {
				mappedProcessessV.addElement(this.mappedProcessess[i]);
			}
		}
		mappedProcessessV.remove(mappedProcesses);
		this.mappedProcessess = new ProcessDefinitionReference[0];
		this.mappedProcessess = (ProcessDefinitionReference[]) mappedProcessessV.toArray(this.mappedProcessess);
	}
	public void setMappedProcesses(int n, ProcessDefinitionReference mappedProcesses) {
		this.mappedProcessess[n] = mappedProcesses;
	}
	public int getNumberMappedProcessess() {
		return this.mappedProcessess != null ? this.mappedProcessess.length : 0;
	}
	public MessageNameMapping[] getMessageMappingss() {
		return this.messageMappingss;
	}

	public void setMessageMappingss(MessageNameMapping[] messageMappingss) {
		this.messageMappingss = messageMappingss;
	}
	public IMessageNameMapping[] getIMessageMappingss() {
		return (IMessageNameMapping[]) getMessageMappingss();
	}
	/**
	 * Same as newMappedProcessess, for message mappings.
	 */
	public MessageNameMapping[] newMessageMappingss(int n) {
		this.messageMappingss = new MessageNameMapping[n];
		return this.messageMappingss;
	}
	/**
	 * Grows by one slot per call, as addMappedProcesses does.
	 */
	public void addMessageMappings(MessageNameMapping messageMappings) {
		MessageNameMapping[] newArray;
		if (this.messageMappingss == null) {
			newArray = new MessageNameMapping[1];
		} else {
			newArray = new MessageNameMapping[this.messageMappingss.length + 1];
			System.arraycopy(this.messageMappingss, 0, newArray, 0, this.messageMappingss.length);
		}
		this.messageMappingss = newArray;
		this.messageMappingss[this.messageMappingss.length - 1] = messageMappings;
	}

	public MessageNameMapping getMessageMappings(int n) {
		return this.messageMappingss[n];
	}
	public IMessageNameMapping getIMessageMappings(int n) {
		return (IMessageNameMapping) getMessageMappings(n);
	}
	/**
	 * Removes only the first equal entry and never leaves the field null.
	 */
	public void removeMessageMappings(MessageNameMapping messageMappings) {
		Vector messageMappingssV = new Vector();
		if (this.messageMappingss != null) {
			for (int i = 0; i < this.messageMappingss.length; i++) {
				messageMappingssV.addElement(this.messageMappingss[i]);
			}
		}
		messageMappingssV.remove(messageMappings);
		this.messageMappingss = new MessageNameMapping[0];
		this.messageMappingss = (MessageNameMapping[]) messageMappingssV.toArray(this.messageMappingss);
	}
	public void setMessageMappings(int n, MessageNameMapping messageMappings) {
		this.messageMappingss[n] = messageMappings;
	}
	public int getNumberMessageMappingss() {
		return this.messageMappingss != null ? this.messageMappingss.length : 0;
	}

	/**
	 * Position in this table is the int value, so the order must match the ACTIVATIONMODE
	 * constants: SHARED at 0, POOLED at 1.
	 */
	private static final String[] ACTIVATIONMODE_ENUMS = new String[] { 
		"SHARED",
		"POOLED"
	};
	/**
	 * Matching is exact and case-sensitive: "POOLED" gives 1, "pooled" gives -1. A null argument
	 * throws NullPointerException.
	 */
	public static int convertEnumForActivationMode(String str) {
		for (int i = 0; i < ACTIVATIONMODE_ENUMS.length; i++) {
			if (str.equals (ACTIVATIONMODE_ENUMS[i]))
				return i;
		}
		return -1;
	}
	/**
	 * Out-of-range indexes fall back to entry 0, so -1 or 5 both give "SHARED".
	 */
	public static String getStringEnumForActivationMode(int i) {
		if (i < 0 || i >= ACTIVATIONMODE_ENUMS.length)
			i = 0;
		return ACTIVATIONMODE_ENUMS[i];
	}
	private static final String[] SOAPVERSION_ENUMS = new String[] { 
		"V1_1",
		"V1_2"
	};
	/**
	 * Same lookup scheme: "V1_2" gives 1, and anything unmatched gives -1.
	 */
	public static int convertEnumForSoapVersion(String str) {
		for (int i = 0; i < SOAPVERSION_ENUMS.length; i++) {
			if (str.equals (SOAPVERSION_ENUMS[i]))
				return i;
		}
		return -1;
	}
	public static String getStringEnumForSoapVersion(int i) {
		if (i < 0 || i >= SOAPVERSION_ENUMS.length)
			i = 0;
		return SOAPVERSION_ENUMS[i];
	}
	private static final String[] SOAPSTYLE_ENUMS = new String[] { 
		"Document",
		"RPC"
	};
	public static int convertEnumForSoapStyle(String str) {
		for (int i = 0; i < SOAPSTYLE_ENUMS.length; i++) {
			if (str.equals (SOAPSTYLE_ENUMS[i]))
				return i;
		}
		return -1;
	}
	public static String getStringEnumForSoapStyle(int i) {
		if (i < 0 || i >= SOAPSTYLE_ENUMS.length)
			i = 0;
		return SOAPSTYLE_ENUMS[i];
	}
	private static final String[] MESSAGEENCODING_ENUMS = new String[] { 
		"Literal_Encoding",
		"SOAP_Encoding"
	};
	public static int convertEnumForMessageEncoding(String str) {
		for (int i = 0; i < MESSAGEENCODING_ENUMS.length; i++) {
			if (str.equals (MESSAGEENCODING_ENUMS[i]))
				return i;
		}
		return -1;
	}
	public static String getStringEnumForMessageEncoding(int i) {
		if (i < 0 || i >= MESSAGEENCODING_ENUMS.length)
			i = 0;
		return MESSAGEENCODING_ENUMS[i];
	}
	private static final String[] ELEMENTFORMDEFAULT_ENUMS = new String[] { 
		"qualified",
		"unqualified"
	};
	/**
	 * "unqualified" gives 1, which is also the field default.
	 */
	public static int convertEnumForElementFormDefault(String str) {
		for (int i = 0; i < ELEMENTFORMDEFAULT_ENUMS.length; i++) {
			if (str.equals (ELEMENTFORMDEFAULT_ENUMS[i]))
				return i;
		}
		return -1;
	}
	public static String getStringEnumForElementFormDefault(int i) {
		if (i < 0 || i >= ELEMENTFORMDEFAULT_ENUMS.length)
			i = 0;
		return ELEMENTFORMDEFAULT_ENUMS[i];
	}
}

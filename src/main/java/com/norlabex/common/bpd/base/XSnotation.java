package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IXSannotation;
import com.norlabex.common.bpd.interfaces.IXSexternalAttribute;
import com.norlabex.common.bpd.interfaces.IXSnotation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
	Notation definitions.
 */
public class XSnotation extends TypeDefinition implements IXSnotation {
	
	//Element attributes
	private String id;
	private String xsName;
	private String isPublic;
	private String system;
	
	//Element elements
	private XSexternalAttribute[] externalAttributes;
	private XSannotation annotation;
	
	public XSnotation() {
		super();
	}
	
	/**
	 * <br>
	 * @param node org.w3c.dom.Node to convert [org.w3c.dom.Node], must not be null [Valid!]
	 * @param converter Converter, must not be null
	 */
	public XSnotation(Node node, Converter converter) {
		// Convert node to object
		super(node, converter);
		
		// process attributes
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("id");
		if (attribute != null) {
			this.id = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("xsName");
		if (attribute != null) {
			this.xsName = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("isPublic");
		if (attribute != null) {
			this.isPublic = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("system");
		if (attribute != null) {
			this.system = attribute.getNodeValue();
		}
		
		// Process elements and ignore "_loc" and text elements.
		Vector externalAttributesV = new Vector();
		// The empty array is the toArray template, so the result is typed XSexternalAttribute[]
		// and is an empty array, not null, when there are no children.
		this.externalAttributes = new XSexternalAttribute[0];
		Node childNode = node.getFirstChild();
		while (childNode != null) {
			String nodeName = childNode.getNodeName();
			// Nodes named with a "_loc" suffix are skipped, as are DOM nodes whose names start
			// with '#', such as text and comment nodes.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				// Each child node is converted at most once; the cached object is reused so a node
				// shared elsewhere maps to the same instance.
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// The nested-class lookup under "XSnotation$" is tried only when the top-level
				// conversion returned null; a non-null result is kept even if it is not a
				// Definition.
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					// class name can't be guessed from node name.
					nodeName = "XSnotation$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this, XSnotation.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// Children of any other type are dropped. If several annotations are present, the
				// last one in document order wins.
				if (nodeObject instanceof XSexternalAttribute) {
					externalAttributesV.addElement(nodeObject);
				} else if (nodeObject instanceof XSannotation) {
					this.annotation = (XSannotation)nodeObject;
				}
			}
			childNode = childNode.getNextSibling();
		}
		// Entries keep document order. Serialisation writes them back in the same order.
		this.externalAttributes = (XSexternalAttribute[])externalAttributesV.toArray(this.externalAttributes);
	}
	
	/**
	 * <br>
	 * @return String
	 */
	public String getTypeName() {
		return "XSnotation";
	}
	
	/**
	 * <br>
	 * @param obj Object, must not be null
	 */
	public void copyFrom(Object obj) {
		// copy attributes and elements from object.
		super.copyFrom(obj);
		// Throws ClassCastException when obj is not an XSnotation.
		XSnotation sourceObject = (XSnotation)obj;
		this.id = sourceObject.id;
		this.xsName = sourceObject.xsName;
		this.isPublic = sourceObject.isPublic;
		this.system = sourceObject.system;
		// The array reference is shared, not copied. setExternalAttribute on either object changes
		// both, while add or remove replaces the array on one side only.
		this.externalAttributes = sourceObject.externalAttributes;
		this.annotation = sourceObject.annotation;
	}
	
	/**
	 * <br>
	 * @return XSnotation
	 */
	public XSnotation cloneShallow() {
		// return clone of this object
		XSnotation copiedObject = new XSnotation();
		copiedObject.copyFrom(this);
		return copiedObject;
	}
	
	/**
	 * <br>
	 * @param strBuff java.lang.StringBuffer, must not be null
	 */
	protected void addAttributes(StringBuffer strBuff) {
		super.addAttributes(strBuff);
		addAttribute(strBuff, "id", this.id);
		addAttribute(strBuff, "xsName", this.xsName);
		addAttribute(strBuff, "isPublic", this.isPublic);
		addAttribute(strBuff, "system", this.system);
	}
	
	/**
	 * <br>
	 * @param strBuff java.lang.StringBuffer, must not be null
	 * @param localeWritten boolean
	 */
	protected void addElements(StringBuffer strBuff, boolean localeWritten) {
		// Always passes false, whatever localeWritten is.
		super.addElements(strBuff, false);
		// External attributes come before the annotation, matching the order used by
		// getElementContents.
		addArrayOfElements(strBuff, this.externalAttributes);
		addElement(strBuff, this.annotation);
	}
	
	/**
	 * <br>
	 * @param document org.w3c.dom.Document, must not be null [Valid!]
	 * @return org.w3c.dom.Node
	 */
	public Node getElementNode(Document document) {
		Element element = document.createElement("XSnotation");
		getElementContents(document, element);
		return element;
	}
	
	/**
	 * <br>
	 * @param document org.w3c.dom.Document, must not be null [Valid!]
	 * @param element org.w3c.dom.Element, must not be null [Valid!]
	 */
	protected void getElementContents(Document document, Element element) {
		super.getElementContents(document, element);
		if (this.id != null) {
			element.setAttribute("id", this.id+""); // Special = String -> String
		}
		if (this.xsName != null) {
			element.setAttribute("xsName", this.xsName+""); // Special = String -> String
		}
		if (this.isPublic != null) {
			element.setAttribute("isPublic", this.isPublic+""); // Special = String -> String
		}
		if (this.system != null) {
			element.setAttribute("system", this.system+""); // Special = String -> String
		}
		// A null array is possible through setExternalAttributes, so it is checked before
		// iterating.
		if (this.externalAttributes != null) {
			for (int i = 0; i < this.externalAttributes.length; i++) {
				element.appendChild(this.externalAttributes[i].getElementNode(document));
			}
		}
		if (this.annotation != null) {
			element.appendChild(this.annotation.getElementNode(document));
		}
	}
	
	/**
	 * <br>
	 * @param criterion ISearchCriterion, must not be null
	 * @param analyserFactory IAnalyserFactory, must not be null
	 * @param location String
	 * @param objectType String
	 * @return List<IReference>
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		
		if (this.externalAttributes != null) {
			for (int i = 0; i < this.externalAttributes.length; i++) {
				// Every entry gets the same location with no index. For example, location "root"
				// gives "root.externalAttributes" for each one.
				addToResults(criterion, analyserFactory, _results, this.externalAttributes[i], location + ".externalAttributes", objectType);
			}
		}
		addToResults(criterion, analyserFactory, _results, this.annotation, location + ".annotation", objectType);
		
		return _results;
	}		
	
	/**
	 * <br>
	 * @param other java.lang.Object
	 * @return boolean
	 */
	public boolean equals(Object other) {
		// Fields declared in this class are not compared here; equality is whatever the superclass
		// decides.
		return super.equals(other);
	}
	
	/**
	 * <br>
	 * @return int
	 */
	public int hashCode() {
		// Kept in step with equals, so equal objects hash alike.
		return super.hashCode();
	}

	/**
	 * <br>
	 * @return String [Valid!]
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * <br>
	 * @param id String
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * <br>
	 * @return String [Valid!]
	 */
	public String getXsName() {
		return this.xsName;
	}

	/**
	 * <br>
	 * @param xsName String
	 */
	public void setXsName(String xsName) {
		this.xsName = xsName;
	}
	
	/**
	 * <br>
	 * @return String [Valid!]
	 */
	public String getIsPublic() {
		return this.isPublic;
	}

	/**
	 * <br>
	 * @param isPublic String
	 */
	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}
	
	/**
	 * <br>
	 * @return String [Valid!]
	 */
	public String getSystem() {
		return this.system;
	}

	/**
	 * <br>
	 * @param system String
	 */
	public void setSystem(String system) {
		this.system = system;
	}
	
	/**
	 * <br>
	 * @return com.norlabex.common.bpd.base.XSexternalAttribute[]
	 */
	public XSexternalAttribute[] getExternalAttributes() {
		return this.externalAttributes;
	}

	/**
	 * <br>
	 * @param externalAttributes com.norlabex.common.bpd.base.XSexternalAttribute[]
	 */
	public void setExternalAttributes(XSexternalAttribute[] externalAttributes) {
		this.externalAttributes = externalAttributes;
	}
	
	/**
	 * <br>
	 * @return com.norlabex.common.bpd.interfaces.IXSexternalAttribute[]
	 */
	public IXSexternalAttribute[] getIExternalAttributes() {
		return getExternalAttributes();
	}
	
	/**
	 * <br>
	 * @param n int
	 * @return com.norlabex.common.bpd.base.XSexternalAttribute[]
	 */
	public XSexternalAttribute[] newExternalAttributes(int n) {
		// Discards the current entries and returns n slots that all start as null, to be filled
		// with setExternalAttribute.
		this.externalAttributes = new XSexternalAttribute[n];
		return this.externalAttributes;
	}
	
	/**
	 * <br>
	 * @param externalAttribute com.norlabex.common.bpd.base.XSexternalAttribute, must not be null
	 */
	public void addExternalAttribute(XSexternalAttribute externalAttribute) {
		int currentLength;
		XSexternalAttribute[] newArray;
		// A null array is treated as empty, so the first add yields a one-element array.
		if (this.externalAttributes == null) {
			currentLength = 0;
			newArray = new XSexternalAttribute[currentLength + 1];
		} else {
			// resize array
			currentLength = this.externalAttributes.length;
			newArray = new XSexternalAttribute[currentLength + 1];
			// Every add copies the whole array, so n adds cost O(n squared) copying.
			System.arraycopy(this.externalAttributes, 0, newArray, 0, currentLength);
		}
		this.externalAttributes = newArray;
		
		// add object to array
		this.externalAttributes[this.externalAttributes.length - 1] = externalAttribute;
	}
	
	/**
	 * <br>
	 * @param n int
	 * @return com.norlabex.common.bpd.base.XSexternalAttribute [Valid!]
	 */
	public XSexternalAttribute getExternalAttribute(int n) {
		// Throws ArrayIndexOutOfBoundsException for n outside 0 to length minus 1, and
		// NullPointerException when the array is null.
		return this.externalAttributes[n];
	}
	
	/**
	 * <br>
	 * @param n int
	 * @return com.norlabex.common.bpd.interfaces.IXSexternalAttribute [Valid!]
	 */
	public IXSexternalAttribute getIExternalAttribute(int n) {
		return getExternalAttribute(n);
	}
	
	/**
	 * <br>
	 * @param externalAttribute com.norlabex.common.bpd.base.XSexternalAttribute, must not be null
	 */
	public void removeExternalAttribute(XSexternalAttribute externalAttribute) {
		// removes object from array
		Vector externalAttributesV = new Vector();
		if (this.externalAttributes != null) {
			for (int i = 0; i < this.externalAttributes.length; i++) {
				externalAttributesV.addElement(this.externalAttributes[i]);
			}
		}
		// Removes only the first entry equal to the argument; when nothing matches, the contents
		// are unchanged.
		externalAttributesV.remove(externalAttribute);
		this.externalAttributes = new XSexternalAttribute[0];
		// The array is rebuilt, so it is never null after a remove, even if it was null before.
		this.externalAttributes = (XSexternalAttribute[])externalAttributesV.toArray(this.externalAttributes);
	}
	
	/**
	 * <br>
	 * @param n int
	 * @param externalAttribute com.norlabex.common.bpd.base.XSexternalAttribute, must not be null
	 */
	public void setExternalAttribute(int n, XSexternalAttribute externalAttribute) {
		// Replaces in place, so the change is visible to any object sharing this array through
		// copyFrom.
		this.externalAttributes[n] = externalAttribute;
	}
	
	/**
	 * <br>
	 * @return int
	 */
	public int getNumberExternalAttributes() {
		// A null array counts as zero entries.
		return ((this.externalAttributes != null) ? this.externalAttributes.length : 0);
	}
	
	/**
	 * <br>
	 * @return com.norlabex.common.bpd.base.XSannotation [Valid!]
	 */
	public XSannotation getAnnotation() {
		return this.annotation;
	}

	/**
	 * <br>
	 * @param annotation com.norlabex.common.bpd.base.XSannotation
	 */
	public void setAnnotation(XSannotation annotation) {
		this.annotation = annotation;
	}
	
	/**
	 * <br>
	 * @return com.norlabex.common.bpd.interfaces.IXSannotation[valid!]
	 */
	public IXSannotation getIAnnotation() {
		return getAnnotation();
	}

}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldView;
import com.norlabex.common.bpd.interfaces.IRecordViewDefinitionReference;
import com.norlabex.common.bpd.interfaces.ITreeNodeRenderer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * 
 * For UI above PI2. Field definition in a record view including style for PI2 Actions. Holder class for definition of a Field View object. This class is a Java Bean with addition methods to load and save in an XML format.
 * 
 */
public class FieldView extends Definition implements IFieldView {
	public FieldView() {
	}

	public FieldView(Node node, Converter converter) {
		// Reads fieldName and editable, then takes the renderer and record view reference from
		// child elements.
		NamedNodeMap attributes = node.getAttributes();
		Node attribute = null;
		attribute = attributes.getNamedItem("fieldName");
		if (attribute != null) {
			this.fieldName = attribute.getNodeValue();
		}
		attribute = attributes.getNamedItem("editable");
		if (attribute != null) {
			// Boolean.valueOf gives true only for "true" in any letter case; any other text gives
			// false. Without the attribute, editable stays false.
			this.editable = Boolean.valueOf(attribute.getNodeValue());
		}
		Node childNode;
		for (childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			String nodeName = childNode.getNodeName();
			// Skips names ending in "_loc" and DOM nodes such as #text and #comment.
			if (!nodeName.endsWith("_loc") && nodeName.charAt(0) != '#') {
				Object nodeObject = getConverted(childNode);
				if (nodeObject == null) {
					nodeObject = converter.elementToObject(nodeName, childNode);
					putConverted(childNode, nodeObject);
				}
				// Non-Definition objects are looked up as nested types under "FieldView$" plus the
				// element name, but only when the first conversion gave null.
				if (nodeObject == null || !(nodeObject instanceof Definition)) {
					nodeName = "FieldView$" + nodeName;
					if (nodeObject == null) {
						nodeObject = converter.elementToNestedObject(this, FieldView.class, nodeName, childNode);
						putConverted(childNode, nodeObject);
					}
				}
				// If several children match, the last one wins. An object that is a
				// TreeNodeRenderer is never taken as the reference.
				if (nodeObject instanceof TreeNodeRenderer) {
					this.renderer = (TreeNodeRenderer) nodeObject;
				} else if (nodeObject instanceof RecordViewDefinitionReference) {
					this.recordViewDefinitionReference = (RecordViewDefinitionReference) nodeObject;
				}
			}
		}
	}

	public String getTypeName() {
		return "FieldView";
	}

	public void copyFrom(Object sourceObject) {
		// Also copies the derived fields, which are never written to XML, so a clone keeps them
		// without recomputing. The renderer and reference objects are shared, not cloned.
		FieldView source = (FieldView) sourceObject;
		this.fieldName = source.fieldName;
		this.editable = source.editable;
		this.renderer = source.renderer;
		this.recordViewDefinitionReference = source.recordViewDefinitionReference;
		// derived fields
		this.fieldNameHash = source.fieldNameHash;
		this.fieldIndex = source.fieldIndex;
		this.isClassField = source.isClassField;
	}

	public FieldView cloneShallow() {
		FieldView clone = new FieldView();
		clone.copyFrom(this);
		return clone;
	}

	protected void addAttributes(StringBuffer attributes) {
		super.addAttributes(attributes);
		addAttribute(attributes, "fieldName", this.fieldName);
		addAttribute(attributes, "editable", this.editable);
	}

	protected void addElements(StringBuffer elements, boolean localeWritten) {
		super.addElements(elements, false);
		addElement(elements, this.renderer);
		addElement(elements, this.recordViewDefinitionReference);
	}

	public org.w3c.dom.Node getElementNode(org.w3c.dom.Document document) {
		org.w3c.dom.Element element = document.createElement("FieldView");
		getElementContents(document, element);
		return element;
	}

	protected void getElementContents(org.w3c.dom.Document document, org.w3c.dom.Element element) {
		if (this.fieldName != null) {
			element.setAttribute("fieldName", this.fieldName + "");
		}
		// Always written, even when false, unlike fieldName, which is left out when null.
		element.setAttribute("editable", this.editable + "");
		if (this.renderer != null) {
			element.appendChild(this.renderer.getElementNode(document));
		}
		if (this.recordViewDefinitionReference != null) {
			element.appendChild(this.recordViewDefinitionReference.getElementNode(document));
		}
	}

	/**
	 * Method to find references to a search for this object. Will cycle through
	 * all referenced objects if the supplied criterion matches.
	 * 
	 * @param searchCriterion
	 *            search criterion to test against
	 * @param analyserFactory
	 *            implementation of factory for finding the appropriate analyser
	 *            for a field.
	 * @param _parentLocation
	 *            String to prefix _location parameters with if default values
	 *            are not used.
	 * @param objectType
	 *            the type of object being searched for references; it is
	 *            passed on unchanged.
	 * @return list containing FoundReferences for this object.
	 */
	public java.util.List<IReference> findReferences(ISearchCriterion searchCriterion, IAnalyserFactory analyserFactory, String _parentLocation, String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(searchCriterion, analyserFactory, _parentLocation, objectType));
		// Each child is reported under its own location suffix.
		addToResults(searchCriterion, analyserFactory, _results, this.renderer, _parentLocation + ".renderer", objectType);
		addToResults(searchCriterion, analyserFactory, _results, this.recordViewDefinitionReference, _parentLocation + ".recordViewDefinitionReference", objectType);
		return _results;
	}

	public boolean equals(Object object) {
		// Equality and hash both come from the parent, which keeps them consistent with each
		// other.
		boolean isEqual = super.equals(object);
		return isEqual;
	}

	public int hashCode() {
		return super.hashCode();
	}

	private String fieldName = null;

	/**
	 * Name of field where has link to Recordview
	 */
	public String getFieldName() {
		return this.fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	private boolean editable = false;
	public static final int EDITABLE_BIT = 0x1;

	/**
	 * If the field is editable within the UI.
	 */
	public boolean getEditable() {
		return this.editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	private TreeNodeRenderer renderer = null;

	public TreeNodeRenderer getRenderer() {
		return this.renderer;
	}

	public void setRenderer(TreeNodeRenderer renderer) {
		this.renderer = renderer;
	}
	public ITreeNodeRenderer getIRenderer() {
		return getRenderer();
	}

	private RecordViewDefinitionReference recordViewDefinitionReference = null;
	/**
	 * These derived values are neither read from nor written to XML; only their setters and
	 * copyFrom assign them.
	 */
	private int fieldNameHash;
	private int fieldIndex;
	private boolean isClassField;

	public RecordViewDefinitionReference getRecordViewDefinitionReference() {
		return this.recordViewDefinitionReference;
	}

	public void setRecordViewDefinitionReference(RecordViewDefinitionReference recordViewDefinitionReference) {
		this.recordViewDefinitionReference = recordViewDefinitionReference;
	}

	public IRecordViewDefinitionReference getIRecordViewDefinitionReference() {
		return getRecordViewDefinitionReference();
	}

	public int getFieldNameHash() {
		return this.fieldNameHash;
	}

	public void setFieldNameHash(int fieldNameHash) {
		this.fieldNameHash = fieldNameHash;
	}

	public int getFieldIndex() {
		return this.fieldIndex;
	}

	public void setFieldIndex(int fieldIndex) {
		this.fieldIndex = fieldIndex;
	}

	public boolean getIsClassField() {
		return this.isClassField;
	}

	public void setIsClassField(boolean isClassField) {
		this.isClassField = isClassField;
	}
}

/*
 * A task that sets a field to the result of a script function, holding a field reference and a
 * JavascriptFunction value. The XML constructor lets Task read the shared parts, then converts
 * each child element and sorts it by type into field or value. Both the StringBuffer and DOM
 * writers emit Task's content first, then field, then value, and findReferences follows the same
 * order with ".field" and ".value" path suffixes.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IFieldDefinitionReference;
import com.norlabex.common.bpd.interfaces.IJavascriptFunction;
import com.norlabex.common.bpd.interfaces.ISetFieldTask;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SetFieldTask extends Task implements ISetFieldTask {
	public SetFieldTask() {
	}

	public SetFieldTask(Node xml, Converter converter) {
		super(xml, converter);

		// Children that turn out to be neither a FieldDefinitionReference nor a JavascriptFunction
		// are converted and cached but not kept; a later match of either type overwrites an
		// earlier one.
		for (Node node = xml.getFirstChild(); node != null; node = node.getNextSibling()) {
			String id = node.getNodeName();
			if (id.endsWith("_loc")) // test the locale element
				continue; // Ignore this
			// Skips DOM non-element nodes such as "#text".
			if (id.charAt(0) == '#') // Pick up text etc.
				continue;

			Object objNode = getConverted(node);
			if (objNode == null) {
				objNode = converter.elementToObject(id, node);
				putConverted(node, objNode);
			}
			// Unresolved tags retry under a qualified name, e.g. "value" becomes
			// "SetFieldTask$value", with this task passed as the enclosing object.
			if ((objNode == null) || !(objNode instanceof Definition)) {
				id = "SetFieldTask$" + id;
				if (objNode == null) {
					objNode = converter.elementToNestedObject(this, SetFieldTask.class, id, node);
					putConverted(node, objNode);
				}
			}
			if (objNode instanceof FieldDefinitionReference) {
				this.field = (FieldDefinitionReference) objNode;
				continue; // field set.
			} else if (objNode instanceof JavascriptFunction) {
				this.value = (JavascriptFunction) objNode;
				continue; // value set.
			}
		}
	}

	@Override
	public String getTypeName() {
		return "SetFieldTask";
	}

	/**
	 * Both fields are shared with the source, not duplicated; a source that is not a SetFieldTask
	 * throws ClassCastException.
	 */
	public void copyFrom(Object source) {
		super.copyFrom(source);
		SetFieldTask _source = (SetFieldTask) source;
		this.field = _source.field;
		this.value = _source.value;
	}

	public SetFieldTask cloneShallow() {
		SetFieldTask _result = new SetFieldTask();
		_result.copyFrom(this);
		return _result;
	}

	@Override
	protected void addAttributes(StringBuffer toWriteTo) {
		super.addAttributes(toWriteTo);
	}

	@Override
	protected void addElements(StringBuffer toWriteTo, boolean localeWritten) {
		super.addElements(toWriteTo, false);
		addElement(toWriteTo, field); // field
		addElement(toWriteTo, value); // value
	}

	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("SetFieldTask");
		getElementContents(doc, _result);
		return _result;
	}

	/**
	 * A null field or value is left out, so the DOM element may hold neither, one, or both
	 * children.
	 */
	protected void getElementContents(Document doc, Element result) {
		super.getElementContents(doc, result);
		// Add field
		if (field != null) {
			result.appendChild(field.getElementNode(doc));
		}

		// Add value
		if (value != null) {
			result.appendChild(value.getElementNode(doc));
		}
	}

	/**
	 * With path "task", matches come back labelled "task.field" and "task.value", after the
	 * parent's.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		/* field */
		addToResults(criterion, factory, _results, field, path + ".field", objectType);
		/* value */
		addToResults(criterion, factory, _results, value, path + ".value", objectType);

		return _results;
	}

	/**
	 * Only the parent's state decides equality and hash.
	 */
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private FieldDefinitionReference field;

	public FieldDefinitionReference getField() {
		return field;
	}

	public void setField(FieldDefinitionReference val) {
		this.field = val;
	}

	public IFieldDefinitionReference getIField() {
		return getField();
	}

	private JavascriptFunction value;

	public JavascriptFunction getValue() {
		return value;
	}

	public void setValue(JavascriptFunction val) {
		this.value = val;
	}

	public IJavascriptFunction getIValue() {
		return getValue();
	}
}

/*
 * Wraps one reference to a test script used as a set-up step. The XML constructor converts the
 * child elements and keeps a TestScriptReference if one is found; the other methods copy, write
 * and search just that script reference. The StringBuffer writers call the parent before adding
 * the script, while getElementContents and copyFrom handle only the script field.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ISetupTestScript;
import com.norlabex.common.bpd.interfaces.ITestScriptReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SetupTestScript extends Definition implements ISetupTestScript {
	public SetupTestScript() {
	}

	public SetupTestScript(Node xml, Converter converter) {
		// Only child elements are examined; the last TestScriptReference among them is kept.
		for (Node node = xml.getFirstChild(); node != null; node = node.getNextSibling()) {
			String id = node.getNodeName();
			if (id.endsWith("_loc")) // test the locale element
				continue; // Ignore this
			// Skips DOM text and comment nodes, whose names begin with '#'.
			if (id.charAt(0) == '#') // Pick up text etc.
				continue;

			Object objNode = getConverted(node);
			if (objNode == null) {
				objNode = converter.elementToObject(id, node);
				putConverted(node, objNode);
			}
			// A tag that yields no Definition is renamed, e.g. "script" to
			// "SetupTestScript$script", and nested conversion runs only if nothing was produced.
			if ((objNode == null) || !(objNode instanceof Definition)) {
				id = "SetupTestScript$" + id;
				if (objNode == null) {
					objNode = converter.elementToNestedObject(this, SetupTestScript.class, id, node);
					putConverted(node, objNode);
				}
			}
			if (objNode instanceof TestScriptReference) {
				this.script = (TestScriptReference) objNode;
				continue; // script set.
			}
		}
	}

	@Override
	public String getTypeName() {
		return "SetupTestScript";
	}

	/**
	 * Copies just the script reference, shared with the source; a source of another type fails the
	 * cast.
	 */
	public void copyFrom(Object source) {
		SetupTestScript _source = (SetupTestScript) source;
		this.script = _source.script;
	}

	public SetupTestScript cloneShallow() {
		SetupTestScript _result = new SetupTestScript();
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
		addElement(toWriteTo, script); // script
	}

	public Node getElementNode(Document doc) {
		Element _result = doc.createElement("SetupTestScript");
		getElementContents(doc, _result);
		return _result;
	}

	/**
	 * A null script leaves the element with no children.
	 */
	protected void getElementContents(Document doc, Element result) {
		// Add script
		if (script != null) {
			result.appendChild(script.getElementNode(doc));
		}
	}

	/**
	 * A script found under path "setup" is reported as "setup.script", after the parent's matches.
	 */
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory factory, String path,
			String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, factory, path, objectType));
		/* script */
		addToResults(criterion, factory, _results, script, path + ".script", objectType);

		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private TestScriptReference script;

	public TestScriptReference getScript() {
		return script;
	}

	public void setScript(TestScriptReference val) {
		this.script = val;
	}

	public ITestScriptReference getIScript() {
		return getScript();
	}
}

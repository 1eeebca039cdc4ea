/*
 * Wraps a single test script reference as a tear-down step and moves it between DOM XML, a string
 * buffer form and reference searches. The Node constructor walks the element's children and turns
 * each one into an object through the converter, using a per-node cache. It keeps the last result
 * that is a TestScriptReference. getElementNode and addElements write that reference back as the
 * only child element, and findReferences passes it to the search under the location suffix
 * ".script".
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITearDownTestScript;
import com.norlabex.common.bpd.interfaces.ITestScriptReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class TearDownTestScript extends Definition implements ITearDownTestScript {
	/**
	 * Null until a TestScriptReference child is parsed or setScript is called; each writer below
	 * either checks it or passes it on as it is.
	 */
	private TestScriptReference script;

	public TearDownTestScript() {
	}

	public TearDownTestScript(Node source, Converter converter) {
		Node childNode;
		String type;
		String typeName;
		Object result;
		for (childNode = source.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			type = childNode.getNodeName();
			// Skips locale companions whose names end in "_loc", and DOM text, comment and similar
			// nodes, whose names start with '#', such as "#text".
			if (type.endsWith("_loc") || type.charAt(0) == '#') continue;

			// Conversion is tried first by element name, then as a nested type named
			// "TearDownTestScript$" plus the element name, e.g. "TearDownTestScript$script"; each
			// result is cached so a node is converted once.
			result = getConverted(childNode);
			if (result == null) {
				result = converter.elementToObject(type, childNode);
				putConverted(childNode, result);
			}

			if (result == null || !(result instanceof Definition)) {
				typeName = "TearDownTestScript" + '$' + type;
				if (result == null) {
					result = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.TearDownTestScript.class, typeName, childNode);
					putConverted(childNode, result);
				}
			}

			// When several children match, the last one wins.
			if (result instanceof com.norlabex.common.bpd.base.TestScriptReference) {
				script = (com.norlabex.common.bpd.base.TestScriptReference) result;
			}
		}
	}

	public String getTypeName() {
		return "TearDownTestScript";
	}
	public void copyFrom(Object object) {
		TearDownTestScript source = (TearDownTestScript) object;
		// Assigns the same reference object, so the copy and the source share it instead of
		// holding duplicates.
		script = source.script;
	}

	public TearDownTestScript cloneShallow() {
		TearDownTestScript result = new TearDownTestScript();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer saved) {
		super.addAttributes(saved);
	}

	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
		addElement(stringBuffer, script);
	}

	public Node getElementNode(Document targetDocument) {
		Element result = targetDocument.createElement("TearDownTestScript");
		getElementContents(targetDocument, result);
		return result;
	}

	protected void getElementContents(Document targetDocument, Element result) {
		// A null script yields an empty TearDownTestScript element.
		if(script != null) {
			result.appendChild(script.getElementNode(targetDocument));
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, script, location + ".script", objectType);
		return _results;
	}

	public boolean equals(Object target) {
		return super.equals(target);
	}
	public int hashCode() {
		return super.hashCode();
	}
	public TestScriptReference getScript() {
		return script;
	}

	public void setScript(TestScriptReference script) {
		this.script = script;
	}
	public ITestScriptReference getIScript() {
		return getScript();
	}

}

/*
 * Holds a test script definition and reads it from and writes it to XML: its statements, a
 * thinking-time setting, a load percentage and free text. The Node constructor lets TypeDefinition
 * read the shared parts, then reads three attributes and the child elements, keeping the last
 * ScriptStatements child. Writing takes two parallel paths: addAttributes and addElements build
 * the buffer form, and getElementContents builds the DOM form, both starting with the parent's
 * output. findReferences searches the statements and also the text, and it gives the search a
 * setter so that a replacement can rewrite the text in place.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.analysers.ISetter;
import com.norlabex.common.bpd.interfaces.IScriptStatements;
import com.norlabex.common.bpd.interfaces.ITestScript;
import com.norlabex.common.util.XML;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class TestScript extends TypeDefinition implements ITestScript {

    /**
     * Shared by reference on copyFrom; null when the element had no ScriptStatements child.
     */
    private ScriptStatements scriptStatements;
    /**
     * Kept as the raw attribute string; it is never parsed here.
     */
    private String simulateThinkingTime;

	public TestScript() {
	}

	public TestScript(Node source, Converter converter) {
		// Field initializers, such as loadPercentage = 0, run right after this call returns and
		// before the attribute parsing below.
		super(source, converter);
		Node childNode;
		String type;
		String typeName;
		Object result;
		NamedNodeMap attributes = source.getAttributes();
		Node item = null;
		item = attributes.getNamedItem("simulateThinkingTime");
		if (item!= null)
			simulateThinkingTime = item.getNodeValue();

		item = attributes.getNamedItem("loadPercentage");
		// Integer.parseInt throws NumberFormatException for a non-integer value such as "50%";
		// when the attribute is absent the value stays 0.
		if (item!= null)
			loadPercentage = Integer.parseInt(item.getNodeValue());

		// The attribute form of text takes priority; only when it is missing is a verbatim child
		// element named "text" read.
		item = attributes.getNamedItem("text");
		if (item!= null)
			text = item.getNodeValue();
		if (text == null)
			text = getVerbatimValue(source, "text");
		for (childNode = source.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			type = childNode.getNodeName();
			if (type.endsWith("_loc") || type.charAt(0) == '#') continue;

			result = getConverted(childNode);
			if (result == null) {
				result = converter.elementToObject(type, childNode);
				putConverted(childNode, result);
			}

			// Nodes the converter cannot map by name get one more try as a nested type named
			// "TestScript$" plus the element name; a non-null result that is not a Definition is
			// kept but matches no field.
			if (result == null || !(result instanceof Definition)) {
				typeName = "TestScript" + '$' + type;
				if (result == null) {
					result = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.TestScript.class, typeName, childNode);
					putConverted(childNode, result);
				}
			}

			if (result instanceof com.norlabex.common.bpd.base.ScriptStatements) {
				scriptStatements = (com.norlabex.common.bpd.base.ScriptStatements) result;
			}
		}
	}

	public String getTypeName() {
		return "TestScript";
	}
	public void copyFrom(Object object) {
		super.copyFrom(object);
		TestScript source = (TestScript) object;
		scriptStatements = source.scriptStatements;
		simulateThinkingTime = source.simulateThinkingTime;
		// loadPercentage and text are declared in this class, so they are copied here after the
		// parent's fields.
		loadPercentage = source.loadPercentage;
		text = source.text;
	}

	public TestScript cloneShallow() {
		TestScript result = new TestScript();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer saved) {
		super.addAttributes(saved);
		addAttribute(saved, "simulateThinkingTime", simulateThinkingTime);
		addAttribute(saved, "loadPercentage", loadPercentage);
	}

	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
		addElement(stringBuffer, scriptStatements);
		addVerbatim(stringBuffer, "text", text);
	}

	public Node getElementNode(Document targetDocument) {
		Element result = targetDocument.createElement("TestScript");
		getElementContents(targetDocument, result);
		return result;
	}

	protected void getElementContents(Document targetDocument, Element result) {
		super.getElementContents(targetDocument, result);
		if(scriptStatements != null) {
			result.appendChild(scriptStatements.getElementNode(targetDocument));
		}
		// simulateThinkingTime is left out when null, while loadPercentage below is always
		// written, as "0" by default.
		if( simulateThinkingTime != null ) {
			// Save as attribute
			result.setAttribute("simulateThinkingTime", simulateThinkingTime + "");
		}
		// Save as attribute
		result.setAttribute("loadPercentage", loadPercentage + "");
		if( text != null ) {
			XML.createVerbatimElement(text, result, targetDocument, "text");
		}
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, scriptStatements, location + ".scriptStatements", objectType);
		// The "TestScript" analyser scans the text, and the anonymous setter lets a replace
		// operation write changed text back through setText.
		_results.addAll(criterion.findReferences(analyserFactory.getAnalyser("TestScript"), getText(), new ISetter() { public void set(String newValue) { setText(newValue); } }, location, objectType, ""));
		return _results;
	}

	public boolean equals(Object target) {
		return super.equals(target);
	}
	public int hashCode() {
		return super.hashCode();
	}
	public ScriptStatements getScriptStatements() {
		return scriptStatements;
	}

	public void setScriptStatements(ScriptStatements scriptStatements) {
		this.scriptStatements = scriptStatements;
	}
	public IScriptStatements getIScriptStatements() {
		return getScriptStatements();
	}

	public String getSimulateThinkingTime() {
		return simulateThinkingTime;
	}

	public void setSimulateThinkingTime(String simulateThinkingTime) {
		this.simulateThinkingTime = simulateThinkingTime;
	}
 	private int loadPercentage = 0;

	public int getLoadPercentage() {
		return loadPercentage;
	}
	public void setLoadPercentage(int loadPercentage) {
		this.loadPercentage = loadPercentage;
	}

	private String text;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

}

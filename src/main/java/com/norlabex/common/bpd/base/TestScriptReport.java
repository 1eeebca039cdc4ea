/*
 * Records one test script run: the script's name, the time it took and an optional ScriptErrors
 * child. The Node constructor reads scriptName and timeTaken from attributes and keeps the last
 * ScriptErrors child. The writers emit the same two attributes and the errors element.
 * findReferences searches only the errors object, under the suffix ".errors". TestScriptFailures
 * collects objects of this type in its array.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IScriptErrors;
import com.norlabex.common.bpd.interfaces.ITestScriptReport;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class TestScriptReport extends Definition implements ITestScriptReport {

 	/**
 	 * Null when the attribute is absent; the DOM writer then leaves it out.
 	 */
 	private String scriptName;

	public String getScriptName() {
		return scriptName;
	}
	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}

 	private ScriptErrors errors;
    /**
     * Defaults to 0 and is stored as given; no unit is fixed by this code.
     */
    private long timeTaken;

	public TestScriptReport() {
	}

	public TestScriptReport(Node source, Converter converter) {
		Node childNode;
		String type;
		String typeName;
		Object result;
		NamedNodeMap attributes = source.getAttributes();
		Node item = null;
		item = attributes.getNamedItem("scriptName");
		if (item!= null)
			scriptName = item.getNodeValue();

		item = attributes.getNamedItem("timeTaken");
		// Long.parseLong throws NumberFormatException for a value that is not a whole number, e.g.
		// "1.5"; when the attribute is absent the value stays 0.
		if (item!= null)
			timeTaken = Long.parseLong(item.getNodeValue());

		for (childNode = source.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
			type = childNode.getNodeName();
			if (type.endsWith("_loc") || type.charAt(0) == '#') continue;

			result = getConverted(childNode);
			if (result == null) {
				result = converter.elementToObject(type, childNode);
				putConverted(childNode, result);
			}

			// Children that the converter cannot map by name are retried as a nested type named
			// "TestScriptReport$" plus the element name.
			if (result == null || !(result instanceof Definition)) {
				typeName = "TestScriptReport" + '$' + type;
				if (result == null) {
					result = converter.elementToNestedObject(this, com.norlabex.common.bpd.base.TestScriptReport.class, typeName, childNode);
					putConverted(childNode, result);
				}
			}

			if (result instanceof com.norlabex.common.bpd.base.ScriptErrors) {
				errors = (com.norlabex.common.bpd.base.ScriptErrors) result;
			}
		}
	}

	public String getTypeName() {
		return "TestScriptReport";
	}
	public void copyFrom(Object object) {
		TestScriptReport source = (TestScriptReport) object;
		scriptName = source.scriptName;
		// errors is shared between the copy and the source, not duplicated.
		errors = source.errors;
		timeTaken = source.timeTaken;
	}

	public TestScriptReport cloneShallow() {
		TestScriptReport result = new TestScriptReport();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer saved) {
		super.addAttributes(saved);
		addAttribute(saved, "scriptName", scriptName);
		addAttribute(saved, "timeTaken", timeTaken);
	}

	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
		addElement(stringBuffer, errors);
	}

	public Node getElementNode(Document targetDocument) {
		Element result = targetDocument.createElement("TestScriptReport");
		getElementContents(targetDocument, result);
		return result;
	}

	protected void getElementContents(Document targetDocument, Element result) {
		// Writes only this class's fields; timeTaken is always written, "0" by default, while
		// scriptName and errors are skipped when null.
		if( scriptName != null ) {
			// Save as attribute
			result.setAttribute("scriptName", scriptName + "");
		}
		if(errors != null) {
			result.appendChild(errors.getElementNode(targetDocument));
		}
		// Save as attribute
		result.setAttribute("timeTaken", timeTaken + "");
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		addToResults(criterion, analyserFactory, _results, errors, location + ".errors", objectType);
		return _results;
	}

	public boolean equals(Object target) {
		return super.equals(target);
	}
	public int hashCode() {
		return super.hashCode();
	}
    public ScriptErrors getErrors() {
	    return errors;
	}
	public void setErrors(ScriptErrors errors) {
	    this.errors = errors;
	}
	public IScriptErrors getIErrors() {
		return getErrors();
	}

	public long getTimeTaken() {
			return timeTaken;
	}

	public void setTimeTaken(long timeTaken) {
		this.timeTaken = timeTaken;
	}

}

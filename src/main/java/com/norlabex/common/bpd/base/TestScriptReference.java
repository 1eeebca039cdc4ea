/*
 * Points to a TestScript through the TypeDefinitionReference machinery and adds only a typed view
 * of the target. The parent reads, copies, writes and searches the reference. This class fixes the
 * element name "TestScriptReference" and limits what the reference may point at. canReference
 * accepts only TestScript instances, and getReferenceableType reports "TestScript", which matches
 * TestScript.getTypeName.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITestScript;
import com.norlabex.common.bpd.interfaces.ITestScriptReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class TestScriptReference extends TypeDefinitionReference implements ITestScriptReference {

	public TestScriptReference() {
	}

	public TestScriptReference(Node source, Converter converter) {
		super(source, converter);
	}

	public String getTypeName() {
		return "TestScriptReference";
	}
	public void copyFrom(Object object) {
		super.copyFrom(object);
	}

	public TestScriptReference cloneShallow() {
		TestScriptReference result = new TestScriptReference();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer saved) {
		super.addAttributes(saved);
	}

	/**
	 * The localeWritten flag is not forwarded; the base always receives false.
	 */
	protected void addElements(StringBuffer stringBuffer, boolean localeWritten) {
		super.addElements(stringBuffer, false);
	}

	public Node getElementNode(Document targetDocument) {
		Element result = targetDocument.createElement("TestScriptReference");
		getElementContents(targetDocument, result);
		return result;
	}

	protected void getElementContents(Document targetDocument, Element result) {
		super.getElementContents(targetDocument, result);
	}

	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType) {
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		return _results;
	}

	public final TestScript getTestScript(){
		// Casts whatever getObject returns; a value that is not a TestScript throws
		// ClassCastException, and null passes through as null.
		return (TestScript)getObject();
	}
	public ITestScript getITestScript() {
		return getTestScript();
	}
	public boolean canReference(Object value) {
		// Because the test is instanceof, subclasses of TestScript are accepted as well.
		return value instanceof com.norlabex.common.bpd.base.TestScript;
	}
	public String getReferenceableType() {
		return "TestScript";
	}

}

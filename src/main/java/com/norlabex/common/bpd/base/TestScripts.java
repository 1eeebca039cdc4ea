/*
 * Holds an ordered array of TestScriptReference children for a suite and keeps it in step with its
 * XML forms and reference searches. The element constructor converts each child node, reusing any
 * object cached for that node, and collects only TestScriptReference results in document order.
 * Edits through add, remove and set all work on that one array, which shallow copies share by
 * reference.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.ITestScriptReference;
import com.norlabex.common.bpd.interfaces.ITestScripts;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TestScripts extends Definition implements ITestScripts {

	public TestScripts() {
		super();
	}

	public TestScripts(Node element, Converter converter) {
		Vector scriptsV = new Vector();
		// Seeding with a zero-length array means a node without matching children leaves scripts
		// empty, never null.
		scripts = new TestScriptReference[0];
		// Go through all subelements
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			String childName = child.getNodeName();
			// Ignore tags for localised elements
			if (childName.endsWith("_loc"))
				continue;
			// Ignore text and other '#' nodes
			if (childName.charAt(0) == '#')
				continue;
			Object childObj = getConverted(child);
			if (childObj == null) {
				// Process the child and store the objects so they are
				// picked up later
				//
				childObj = converter.elementToObject(childName, child);
				// The conversion is cached against the node, so a later walk over the same node
				// reuses this object.
				putConverted(child, childObj);
			}
			// If not converted to a definition, fall back to the
			// nested-object conversion.
			//
			if (childObj == null || !(childObj instanceof Definition)) {

				// Only a null result gets the nested conversion under the "TestScripts$" name. A
				// non-null non-definition object is left as it is and kept only if it is a
				// TestScriptReference.
				childName = "TestScripts$" + childName;
				if (childObj == null) {
					childObj = converter.elementToNestedObject(this, TestScripts.class, childName, child);
					putConverted(child, childObj);
				}

			}
			//
			// Record objects against correct elements in this part structure
			//
			if (childObj instanceof TestScriptReference)
				scriptsV.addElement(childObj);
		}
		// Document order is preserved: three reference children, with text nodes between them,
		// give a three-entry array.
		scripts = (TestScriptReference[]) scriptsV.toArray(scripts);

	}

	public String getTypeName() {
		return "TestScripts";
	}

	public void copyFrom(Object object) {
		TestScripts other = (TestScripts) object;
		// Assigns the other array reference, so in-place setScript calls on either object are
		// visible through both.
		scripts = other.scripts;

	}

	public TestScripts cloneShallow() {
		TestScripts part = new TestScripts();
		part.copyFrom(this);
		return part;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);

	}

	protected void addElements(StringBuffer buff, boolean localeWritten) {
		super.addElements(buff, false);
		addArrayOfElements(buff, scripts);

	}

	public Node getElementNode(Document doc) {
		Element element = doc.createElement("TestScripts");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element) {
		if (scripts != null) {
			for (int i = 0; i < scripts.length; i++) {
				element.appendChild(scripts[i].getElementNode(doc));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion cr, IAnalyserFactory factory, java.lang.String from, java.lang.String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(cr, factory, from, objectType));
		if (scripts != null) {
			for (int i = 0; i < scripts.length; i++) {
				// All entries share the path suffix ".scripts", so results do not say which index
				// matched.
				addToResults(cr, factory, _results, scripts[i], from + ".scripts", objectType);
			}
		}
		return _results;
	}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	public int hashCode() {
		return super.hashCode();
	}

	private TestScriptReference[] scripts;

	public TestScriptReference[] getScripts() {
		return scripts;
	}

	public void setScripts(TestScriptReference[] value) {
		this.scripts = value;
	}

	public ITestScriptReference[] getIScripts() {
		return getScripts();
	}

	public TestScriptReference[] newScripts(int ammount) {
		scripts = new TestScriptReference[ammount];
		return scripts;
	}

	public void addScript(TestScriptReference value) {
		TestScriptReference[] copy;

		if (scripts == null) {
			// Null is treated as empty. Each add reallocates, copying n entries into n + 1 and
			// placing value last.
			copy = new TestScriptReference[1];
		} else {
			copy = new TestScriptReference[scripts.length + 1];
			System.arraycopy(scripts, 0, copy, 0, scripts.length);
		}
		scripts = copy;
		scripts[scripts.length - 1] = value;
	}

	public TestScriptReference getScript(int i) {
		return scripts[i];
	}

	public ITestScriptReference getIScript(int i) {
		return getScript(i);
	}

	public void removeScript(TestScriptReference value) {

		Vector result = new Vector();
		if (scripts != null) {
			for (int i = 0; i < scripts.length; i++) {
				result.addElement(scripts[i]);
			}
		}

		// Only the first entry equal to value is removed. Afterwards scripts is a fresh array even
		// if it was null before.
		result.remove(value);
		scripts = new TestScriptReference[0];
		scripts = (TestScriptReference[]) result.toArray(scripts);
	}

	public void setScript(int i, TestScriptReference value) {
		scripts[i] = value;
	}

	public int getNumberScripts() {
		return (scripts != null) ? scripts.length : 0;
	}
}

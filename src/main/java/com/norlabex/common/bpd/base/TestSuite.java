/*
 * Models a test suite definition: optional setup and teardown scripts, a flag string, nested
 * TestScripts and TestSuites containers, a report container and a list of name/value variables.
 * The element constructor lets ObjectDefinition read the inherited parts first. It then reads the
 * flag attribute and routes each converted child by type into these fields. The same fields feed
 * the text-buffer and DOM serialisers, reference search and shallow copying. initialiseDefinition
 * runs a class-wide TestSuiteInitialiser after the inherited initialisation.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.base.initialise.TestSuiteInitialiser;
import com.norlabex.common.bpd.interfaces.INameValuePair;
import com.norlabex.common.bpd.interfaces.ISetupTestScript;
import com.norlabex.common.bpd.interfaces.ITearDownTestScript;
import com.norlabex.common.bpd.interfaces.ITestScripts;
import com.norlabex.common.bpd.interfaces.ITestSuite;
import com.norlabex.common.bpd.interfaces.ITestSuiteReports;
import com.norlabex.common.bpd.interfaces.ITestSuites;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TestSuite extends com.norlabex.common.bpd.implementation.ObjectDefinition implements ITestSuite {

	public TestSuite() {
		super();
	}

	public TestSuite(Node element, Converter converter) {
		// The superclass parses the element first, so inherited fields are filled before the suite
		// reads its own attribute and children.
		super(element, converter);
		NamedNodeMap atts = element.getAttributes();
		Node node = null;
		node = atts.getNamedItem("alwaysRunSetupTeardown");
		if (node != null) {
			// Stored as the raw attribute text with no parsing, so any value is accepted; an
			// absent attribute leaves the field null.
			alwaysRunSetupTeardown = node.getNodeValue();
		}
		Vector variablesV = new Vector();
		// Zero-length seed for toArray, so a suite without variables gets an empty array, not
		// null.
		variables = new NameValuePair[0];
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
				putConverted(child, childObj);
			}
			// If not converted to a definition, fall back to the
			// nested-object conversion.
			//
			if (childObj == null || !(childObj instanceof Definition)) {

				childName = "TestSuite$" + childName;
				if (childObj == null) {
					// Nested conversion under the "TestSuite$" name runs only when the plain
					// conversion returned null; other non-definition objects keep their first
					// conversion.
					childObj = converter.elementToNestedObject(this, TestSuite.class, childName, child);
					putConverted(child, childObj);
				}

			}
			//
			// Record objects against correct elements in this part structure
			//
			if (childObj instanceof SetupTestScript)
				setupTestScript = (SetupTestScript) childObj;
			else if (childObj instanceof TearDownTestScript)
				tearDownTestScript = (TearDownTestScript) childObj;
			else if (childObj instanceof TestScripts)
				testScripts = (TestScripts) childObj;
			else if (childObj instanceof TestSuites)
				testSuites = (TestSuites) childObj;
			else if (childObj instanceof TestSuiteReports)
				testReports = (TestSuiteReports) childObj;
			else if (childObj instanceof NameValuePair)
				variablesV.addElement(childObj);
		}
		variables = (NameValuePair[]) variablesV.toArray(variables);

	}

	public String getTypeName() {
		return "TestSuite";
	}

	public void copyFrom(Object object) {
		// Inherited state is copied first. Then the child objects and the variables array are
		// shared by reference, so changes made inside them are seen by both suites.
		super.copyFrom(object);
	    TestSuite other = (TestSuite) object;
		setupTestScript = other.setupTestScript;
		tearDownTestScript = other.tearDownTestScript;
		alwaysRunSetupTeardown = other.alwaysRunSetupTeardown;
		testScripts = other.testScripts;
		testSuites = other.testSuites;
		testReports = other.testReports;
		variables = other.variables;

	}

	public TestSuite cloneShallow() {
		TestSuite part = new TestSuite();
		part.copyFrom(this);
		return part;
	}

	protected void addAttributes(StringBuffer buff) {
		super.addAttributes(buff);
		addAttribute(buff, "alwaysRunSetupTeardown", alwaysRunSetupTeardown);

	}

	protected void addElements(StringBuffer buff, boolean localeWritten) {
		super.addElements(buff, false);
		// The call order fixes the child order in the buffered output: setup, teardown, scripts,
		// suites, reports, then each variable.
		addElement(buff, setupTestScript);
		addElement(buff, tearDownTestScript);
		addElement(buff, testScripts);
		addElement(buff, testSuites);
		addElement(buff, testReports);
		addArrayOfElements(buff, variables);

	}

	/**
	 * A single static initialiser instance is used for every TestSuite.
	 */
	private static Initialiser initialiser = new TestSuiteInitialiser();

	protected void initialiseDefinition() throws InitialisationException {
		// Inherited initialisation runs before the suite-specific initialiser, so the inherited
		// parts are ready when it runs. This method does not set the initialised flag itself.
		if (!initialised) {
			super.initialiseDefinition();
			initialiser.initialise(this);
		}
	}

	public Node getElementNode(Document doc) {
		Element element = doc.createElement("TestSuite");
		getElementContents(doc, element);
		return element;
	}

	protected void getElementContents(Document doc, Element element) {
		// Inherited content is written first and only non-null fields are added. The flag becomes
		// an attribute, while the other fields become child elements.
		super.getElementContents(doc, element);
		if (setupTestScript != null) {
			element.appendChild(setupTestScript.getElementNode(doc));
		}
		if (tearDownTestScript != null) {
			element.appendChild(tearDownTestScript.getElementNode(doc));
		}
		if (alwaysRunSetupTeardown != null) {
			element.setAttribute("alwaysRunSetupTeardown", alwaysRunSetupTeardown + "");
		}
		if (testScripts != null) {
			element.appendChild(testScripts.getElementNode(doc));
		}
		if (testSuites != null) {
			element.appendChild(testSuites.getElementNode(doc));
		}
		if (testReports != null) {
			element.appendChild(testReports.getElementNode(doc));
		}
		if (variables != null) {
			for (int i = 0; i < variables.length; i++) {
				element.appendChild(variables[i].getElementNode(doc));
			}
		}
	}

	public List<IReference> findReferences(ISearchCriterion cr, IAnalyserFactory factory, java.lang.String from, java.lang.String objectType) {
		List<IReference> _results = new ArrayList<>();
		_results.addAll(super.findReferences(cr, factory, from, objectType));
		// Each field is searched under its own path suffix, for example from "root" the setup
		// script is searched as "root.setupTestScript".
		addToResults(cr, factory, _results, setupTestScript, from + ".setupTestScript", objectType);
		addToResults(cr, factory, _results, tearDownTestScript, from + ".tearDownTestScript", objectType);
		addToResults(cr, factory, _results, testScripts, from + ".testScripts", objectType);
		addToResults(cr, factory, _results, testSuites, from + ".testSuites", objectType);
		addToResults(cr, factory, _results, testReports, from + ".testReports", objectType);
		if (variables != null) {
			for (int i = 0; i < variables.length; i++) {
				// All variables share the ".variables" suffix, with no index.
				addToResults(cr, factory, _results, variables[i], from + ".variables", objectType);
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

	private SetupTestScript setupTestScript;

	public SetupTestScript getSetupTestScript() {
		return setupTestScript;
	}

	public void setSetupTestScript(SetupTestScript value) {
		this.setupTestScript = value;
	}

	public ISetupTestScript getISetupTestScript() {
		return getSetupTestScript();
	}

	private TearDownTestScript tearDownTestScript;

	public TearDownTestScript getTearDownTestScript() {
		return tearDownTestScript;
	}

	public void setTearDownTestScript(TearDownTestScript value) {
		this.tearDownTestScript = value;
	}

	public ITearDownTestScript getITearDownTestScript() {
		return getTearDownTestScript();
	}

	private String alwaysRunSetupTeardown;

	public String getAlwaysRunSetupTeardown() {
		return alwaysRunSetupTeardown;
	}

	public void setAlwaysRunSetupTeardown(String value) {
		this.alwaysRunSetupTeardown = value;
	}

	private TestScripts testScripts;

	public TestScripts getTestScripts() {
		return testScripts;
	}

	public void setTestScripts(TestScripts value) {
		this.testScripts = value;
	}

	public ITestScripts getITestScripts() {
		return getTestScripts();
	}

	private TestSuites testSuites;

	public TestSuites getTestSuites() {
		return testSuites;
	}

	public void setTestSuites(TestSuites value) {
		this.testSuites = value;
	}

	public ITestSuites getITestSuites() {
		return getTestSuites();
	}

	private TestSuiteReports testReports;

	public TestSuiteReports getTestReports() {
		return testReports;
	}

	public void setTestReports(TestSuiteReports value) {
		this.testReports = value;
	}

	public ITestSuiteReports getITestReports() {
		return getTestReports();
	}

	private NameValuePair[] variables;

	public NameValuePair[] getVariables() {
		return variables;
	}

	public void setVariables(NameValuePair[] value) {
		this.variables = value;
	}

	public INameValuePair[] getIVariables() {
		return getVariables();
	}

	public NameValuePair[] newVariables(int ammount) {
		// Discards the current variables and installs ammount null slots, returning the live array
		// for the caller to fill.
		variables = new NameValuePair[ammount];
		return variables;
	}

	public void addVariable(NameValuePair value) {
		NameValuePair[] copy;

		// A null array is treated as empty. The array grows by exactly one per call and value
		// always lands at the last index.
		if (variables == null) {
			copy = new NameValuePair[1];
		} else {
			copy = new NameValuePair[variables.length + 1];
			System.arraycopy(variables, 0, copy, 0, variables.length);
		}
		variables = copy;
		variables[variables.length - 1] = value;
	}

	public NameValuePair getVariable(int i) {
		return variables[i];
	}

	public INameValuePair getIVariable(int i) {
		return getVariable(i);
	}

	public void removeVariable(NameValuePair value) {

		Vector result = new Vector();
		if (variables != null) {
			for (int i = 0; i < variables.length; i++) {
				result.addElement(variables[i]);
			}
		}

		// Only the first equal variable is removed. The field is always a non-null array after
		// this call.
		result.remove(value);
		variables = new NameValuePair[0];
		variables = (NameValuePair[]) result.toArray(variables);
	}

	public void setVariable(int i, NameValuePair value) {
		variables[i] = value;
	}

	public int getNumberVariables() {
		return (variables != null) ? variables.length : 0;
	}
}

/*
 * Runs JMock tests of TestSuiteInitialiser, each with a mock ILocator installed as the Locator
 * singleton. Each test builds a TestSuite that holds a setup, teardown or script-list reference to
 * a named script, tells the mock what resolveReference returns, runs initialise, and checks what
 * object the reference ends up holding. The null-reference tests give the mock no expectations, so
 * they pass only if initialising an empty suite makes no locator call the mock rejects.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.ScriptStatements;
import com.norlabex.common.bpd.base.SendStatementDefinition;
import com.norlabex.common.bpd.base.SetupTestScript;
import com.norlabex.common.bpd.base.TearDownTestScript;
import com.norlabex.common.bpd.base.TestScript;
import com.norlabex.common.bpd.base.TestScriptReference;
import com.norlabex.common.bpd.base.TestScripts;
import com.norlabex.common.bpd.base.TestSuite;

import org.jmock.Mock;
import org.jmock.MockObjectTestCase;
import org.jmock.core.Constraint;

public class TestSuiteInitialiserTest extends MockObjectTestCase {

	private TestSuiteInitialiser initialiser;
	
	private Mock mockLocator;

	/**
	 * A new Mock is made for every test so expectations do not carry over. Installing its proxy
	 * makes the static Locator.getInstance() inside the initialiser reach the mock. setUp does not
	 * unset the locator first; it relies on tearDown having done so.
	 */
	public void setUp() throws Exception {
		super.setUp();
		
		mockLocator = new Mock(ILocator.class);

		Locator.setInstance((ILocator)mockLocator.proxy());
		
		initialiser = new TestSuiteInitialiser();
	}

	/**
	 * Unsets the mock so that later tests, including those that install a TestLocator, do not find
	 * it as the singleton.
	 */
	public void tearDown() throws Exception {
		super.tearDown();
		
        Locator.unsetInstance();
	}
	
	public void testInitSetupProcedureWithNullReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();
		
		initialiser.initialise(testSuite);
		
		assertNull(testSuite.getSetupTestScript());
	}
	
	public void testInitSetupProcedureWithValidReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();
		
		setSetupProcedureReference(testSuite, "TestScript");
		
		TestScript testScript = createScriptProcedure("TestScript");
		
		// Matches any arguments and returns the prepared script every time, so the test does not
		// depend on how the reference is passed.
		mockLocator.expects(atLeastOnce()).method("resolveReference").will(returnValue(testScript));
		// The stub only accepts a TestScript named "TestScript" and returns that same script.
		mockLocator.stubs().method("validateDefinition").with(new Constraint(){

			public boolean eval(Object arg0) {
				return arg0 instanceof TestScript && ((TestScript) arg0)
						.getName().equals("TestScript");
			}

			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}
			
		}).will(returnValue(testScript));
		
		initialiser.initialise(testSuite);
		
		TestScriptReference testScriptReference = testSuite.getSetupTestScript().getScript();
		
		// Uses identity rather than equals, to show that the reference holds the exact object the
		// locator returned.
		assertTrue(testScriptReference.getObject() == testScript);
	}
	
	public void testInitSetupProcedureWithInvalidReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();
		
		setSetupProcedureReference(testSuite, "TestScript");
		
		// A null answer from the locator stands for a script name that cannot be resolved.
		mockLocator.expects(atLeastOnce()).method("resolveReference").will(returnValue(null));
		mockLocator.stubs().method("validateDefinition").with(new Constraint(){

			public boolean eval(Object arg0) {
				return arg0 == null;
			}

			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}
		});
        // Returns null for any findReferenceable call, so an attempt to look the name up by scope
        // also fails.
        mockLocator.stubs().method("findReferenceable").will(returnValue(null));
		
		initialiser.initialise(testSuite);
		
		// The setup wrapper and its reference are still present, and only the resolved object is
		// null.
		assertTrue(testSuite.getSetupTestScript().getScript().getObject() == null);
	}
	
	public void testInitTearDownProcedureWithNullReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();

		initialiser.initialise(testSuite);
		
		assertNull(testSuite.getTearDownTestScript());
	}
	
	public void testInitTearDownProcedureWithValidReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();
		
		setTearDownProcedureReference(testSuite, "TestScript");
		
		TestScript testScript = createScriptProcedure("TestScript");
		
		mockLocator.expects(atLeastOnce()).method("resolveReference").will(returnValue(testScript));
		
		mockLocator.stubs().method("validateDefinition").with(new Constraint(){

			public boolean eval(Object arg0) {
				return arg0 instanceof TestScript && ((TestScript) arg0)
				.getName().equals("TestScript");
			}

			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}}).will(returnValue(testScript));
		
		initialiser.initialise(testSuite);
		
		TestScriptReference testScriptReference = testSuite.getTearDownTestScript().getScript();
		
		assertTrue(testScriptReference.getObject() == testScript);
	}
	
	public void testInitTearDownProcedureWithInvalidReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();
		
		setTearDownProcedureReference(testSuite, "TestScript");
		
		mockLocator.expects(atLeastOnce()).method("resolveReference").will(returnValue(null));
        mockLocator.stubs().method("validateDefinition").with(new Constraint(){

			public boolean eval(Object arg0) {
				return arg0 == null;
			}

			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}
        });
        mockLocator.stubs().method("findReferenceable").will(returnValue(null));
		
		initialiser.initialise(testSuite);
		
		// Checks the teardown wrapper the same way as the setup case: the reference remains but
		// holds no object.
		TestScriptReference testScriptReference = testSuite.getTearDownTestScript().getScript();
		
		assertTrue((testScriptReference).getObject() == null);
	}
	
	public void testInitScriptProceduresWithValidReference() throws InitialisationException {
		TestSuite testSuite = new TestSuite();
		
		setScriptProceduresWithOneValidReference(testSuite, "TestScript");
		
		TestScript testScript = createScriptProcedure("TestScript");
		
		mockLocator.expects(atLeastOnce()).method("resolveReference").will(returnValue(testScript));
		
		mockLocator.stubs().method("validateDefinition").with(new Constraint(){

			public boolean eval(Object arg0) {
				return arg0 instanceof TestScript && ((TestScript) arg0)
				.getName().equals("TestScript");
			}

			public StringBuffer describeTo(StringBuffer arg0) {
				return null;
			}}).will(returnValue(testScript));
		
		initialiser.initialise(testSuite);
		
		// The single reference sits at index 0 of the suite's script list.
		assertTrue(testSuite.getTestScripts().getScript(0).getObject() == testScript);
	}
	
	/**
	 * Wraps one named reference in a new TestScripts and attaches it to the suite.
	 */
	private void setScriptProceduresWithOneValidReference(TestSuite testSuite,
			String scriptProcedureName) {
		TestScripts testScripts = new TestScripts();
		
		TestScriptReference testScriptReference = new TestScriptReference();
		
		testScriptReference.setName(scriptProcedureName);
		
		testScripts.addScript(testScriptReference);
		
		testSuite.setTestScripts(testScripts);
	}

	/**
	 * Wraps a reference with the given name in a SetupTestScript and sets it as the suite's setup
	 * script.
	 */
	private void setSetupProcedureReference(TestSuite testSuite, String scriptProcedureName) {
		TestScriptReference testScriptReference = new TestScriptReference();
		
		testScriptReference.setName(scriptProcedureName);
		
		SetupTestScript setupTestSriptReference = new SetupTestScript();
		
		setupTestSriptReference.setScript(testScriptReference);
		
		testSuite.setSetupTestScript(setupTestSriptReference);
	}
	
	/**
	 * Builds the same structure as the setup helper, but as a TearDownTestScript.
	 */
	private void setTearDownProcedureReference(TestSuite testSuite, String scriptProcedureName) {
		TestScriptReference testScriptReference = new TestScriptReference();
		
		testScriptReference.setName(scriptProcedureName);
		
		TearDownTestScript tearDownScriptReference = new TearDownTestScript();
		
		tearDownScriptReference.setScript(testScriptReference);
		
		testSuite.setTearDownTestScript(tearDownScriptReference);
	}

	/**
	 * Gives the script one send statement with event type "TestType", so the resolved script has a
	 * statement list that is not empty.
	 */
	private TestScript createScriptProcedure(String scriptProcedureName) {
		ScriptStatements scriptStatements = new ScriptStatements();
		
		SendStatementDefinition scriptStatement = new SendStatementDefinition();
		
		scriptStatement.setEventType("TestType");
		
		scriptStatements.addStatement(scriptStatement);
		
		return createScriptProcedure(scriptProcedureName, scriptStatements);
	}
	
	private TestScript createScriptProcedure(String scriptProcedureName, ScriptStatements scriptStatements) {
		TestScript testScript = new TestScript();
		
		testScript.setName(scriptProcedureName);
		
		testScript.setScriptStatements(scriptStatements);
		
		return testScript;
	}
}

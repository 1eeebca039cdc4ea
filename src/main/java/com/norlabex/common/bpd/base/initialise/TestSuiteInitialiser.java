package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.SetupTestScript;
import com.norlabex.common.bpd.base.TearDownTestScript;
import com.norlabex.common.bpd.base.TestScript;
import com.norlabex.common.bpd.base.TestScriptReference;
import com.norlabex.common.bpd.base.TestScripts;
import com.norlabex.common.bpd.base.TestSuite;
import com.norlabex.common.bpd.base.TestSuiteReference;
import com.norlabex.common.bpd.base.TestSuites;

/**
 * Initialises TestSuite including setup, teardown and test scripts.
 */
public class TestSuiteInitialiser extends Initialiser {

	/**
	 * The definition must be a TestSuite; anything else fails the cast.
	 */
	public void initialise(Object definition) throws InitialisationException {
		initialiseScriptSuite((TestSuite)definition);
	}

	/**
	 * Initialise a test suite.
	 */
	private void initialiseScriptSuite(TestSuite testSuite) {
		
		// Setup, teardown, the script list and the child suite list are handled in turn. Each part
		// is optional and is skipped when absent.
		initialiseSetupProcedure(testSuite);
		initialiseTearDownProcedure(testSuite);
		initialiseScriptProcedures(testSuite);
		initialiseScriptSuites(testSuite);
	}
	
	/**
	 * Initialise the script procedure for the setup procedure if
	 * it is defined.  This sets the reference and the scoping type.
	 */
	private void initialiseSetupProcedure(TestSuite testSuite) {
		SetupTestScript setupTestScript = testSuite.getSetupTestScript();
		
		if (setupTestScript != null) {
			TestScriptReference testScriptReference = setupTestScript.getScript();
			
			if(testScriptReference != null) {
				initialiseScriptProcedureReference(testSuite, testScriptReference);
			}
		}
	}
	
	/**
	 * Initialise the script procedure for the tear down procedure if
	 * it is defined.  This sets the reference and the scoping type.
	 */
	private void initialiseTearDownProcedure(TestSuite testSuite) {
		TearDownTestScript tearDownTestScript = testSuite.getTearDownTestScript();
		
		if (tearDownTestScript != null) {
			TestScriptReference testScriptReference = tearDownTestScript.getScript();
			
			if (testScriptReference != null) {
				initialiseScriptProcedureReference(testSuite, testScriptReference);
			}
		}
	}
	
	/**
	 * Initialise a reference to a script procedure.
	 */
	private void initialiseScriptProcedureReference(TestSuite testSuite, TestScriptReference testScriptReference) {
		// The suite itself is the scope for the lookup. The locator must return a TestScript or
		// null; null is stored as is, so an unresolved reference ends with a null object instead
		// of failing.
		TestScript testScript = (TestScript)Locator.getInstance().resolveReference(
				testScriptReference, testSuite);
		
		// Set after resolution, so it has no effect on the lookup above, which is given the suite
		// directly.
		testScriptReference.setScopingType(testSuite);
		
		testScriptReference.setObject(testScript);
	}
	
	/**
	 * Initialise the script procedures - all references.
	 */
	private void initialiseScriptProcedures(TestSuite testSuite) {
		TestScripts testScripts = testSuite.getTestScripts();
		
		if (testScripts != null) {
			// Every entry must be non-null, since each one has its scoping type set.
			for (int i = 0; i < testScripts.getNumberScripts(); i++) {
				
				TestScriptReference testSriptReference = testScripts.getScript(i);
				
				initialiseScriptProcedureReference(testSuite, testSriptReference);
			}
		}
	}

	/**
	 * Take the reference to the scoped suite object and attempt
	 * to resolve the actual TestSuite.  Store this in the reference
	 * object.
	 */
	private void initialiseScriptSuites(TestSuite testSuite) {

		TestSuites testSuites = testSuite.getTestSuites();

		if (testSuites != null) {
			for (int i = 0; i < testSuites.getNumberTestSuiteReferences(); i++) {
				TestSuiteReference currentSuiteReference = testSuites.getTestSuiteReference(i);
				
				// Only the reference is filled in; the child suite's own scripts are not
				// initialised here. The locator must return a TestSuite or null.
				TestSuite currentSuite = (TestSuite) Locator.getInstance().resolveReference(
						currentSuiteReference, testSuite);
				
				currentSuiteReference.setScopingType(testSuite);
				currentSuiteReference.setObject(currentSuite);
			}
		}
	}
}

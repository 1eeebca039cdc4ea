/*
 * Tests StaticLibrary.invokeByName, which takes a dotted name such as "GTSystem.getGtUsername" and
 * resolves it against globals in a FESI evaluator. setUp builds a fresh library, initialises it
 * with a new Evaluator, and installs a MySystemObject under the global name GTSystem. That
 * object's doIndirectCall checks the count, script type and value of the arguments each expected
 * method receives, then returns a fixed result. The three GTSystem tests send no argument, an int
 * and a String, and expect an ESString or null back. The last test makes a plain Java
 * StringBuilder a global and calls one of its public methods by name.
 */
package com.norlabex.common.bizrules.libraries;

import FESI.Data.ESLoader;
import FESI.Data.ESNumber;
import FESI.Data.ESObject;
import FESI.Data.ESString;
import FESI.Data.ESValue;
import FESI.Data.GlobalObject;
import FESI.Exceptions.EcmaScriptException;
import FESI.Interpreter.Evaluator;
import FESI.Interpreter.ScopeChain;

import com.norlabex.common.bizrules.Function;
import com.norlabex.common.bizrules.util.BasicProcedureDescriptor;
import com.norlabex.common.bizrules.util.IBasicProcedureDescriptor;

import java.util.HashMap;

import junit.framework.Assert;
import junit.framework.TestCase;

public class StaticLibraryTest extends TestCase {
	
	/**
	 * Bare method names, compared case-insensitively in doIndirectCall to pick the branch that
	 * checks the arguments.
	 */
	private static final String TEST_GET_USERNAME_METHOD = "getGtUsername";
	private static final String TEST_PAUSE_METHOD = "pause";
	private static final String TEST_LOG_TRACE_METHOD = "logTrace";
	
	private static final String MY_SYSTEM_OBJECT = "GTSystem";
	/**
	 * Object and method joined by a dot, e.g. "GTSystem.getGtUsername", which is the form
	 * invokeByName receives.
	 */
	private static final String TEST_COMPOSITE_USERNAME_METHOD = MY_SYSTEM_OBJECT + "." + TEST_GET_USERNAME_METHOD;
	private static final String TEST_COMPOSITE_PAUSE_METHOD = MY_SYSTEM_OBJECT + "." + TEST_PAUSE_METHOD;
	private static final String TEST_COMPOSITE_LOG_TRACE_METHOD = MY_SYSTEM_OBJECT + "." + TEST_LOG_TRACE_METHOD;
	private static final String TEST_USERNAME = "tester";
	/**
	 * doIndirectCall only checks that this value arrives as 1000 through toInt32, so the test
	 * never waits.
	 */
	private static final int PAUSE_TIME = 1000;
	private static final String LOG_STRING = "Test string";
	
	/**
	 * Replaced by setUp before each test, so no test sees another test's library or evaluator.
	 */
	StaticLibrary library = null;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Each descriptor gives the owning object, the method, the return type and the parameter
		// types, and is keyed by its composite name; null is used where the method returns or
		// takes nothing.
		HashMap<String, IBasicProcedureDescriptor> staticProcs = new HashMap<String, IBasicProcedureDescriptor>();
		IBasicProcedureDescriptor getGtUsernameDescriptor = new BasicProcedureDescriptor(MY_SYSTEM_OBJECT,
																						TEST_GET_USERNAME_METHOD,
																						String.class,
																						(Class<?>[])null);
		staticProcs.put(TEST_COMPOSITE_USERNAME_METHOD, getGtUsernameDescriptor);
		// The params variable is reassigned for the next descriptor, so each descriptor gets its
		// own array.
		Class<?>[] params = new Class[]{int.class};
		IBasicProcedureDescriptor pauseDescriptor = new BasicProcedureDescriptor(MY_SYSTEM_OBJECT,
																					TEST_PAUSE_METHOD,
																					(Class<?>)null,
																					params);
		staticProcs.put(TEST_COMPOSITE_PAUSE_METHOD, pauseDescriptor);
		params = new Class[]{String.class};
		IBasicProcedureDescriptor getRoleDescriptor = new BasicProcedureDescriptor(MY_SYSTEM_OBJECT,
																					TEST_LOG_TRACE_METHOD,
																					(Class<?>)null,
																					params);
		staticProcs.put(TEST_COMPOSITE_LOG_TRACE_METHOD, getRoleDescriptor);

		library = new StaticLibrary();
		Evaluator evaluator = new Evaluator();
		// Globals added to this same evaluator below are the ones that names given to invokeByName
		// resolve against.
		library.initialise(new Object[]{evaluator, null});
		
		// add a dummy MY_SYSTEM_OBJECT object to JavaScript environment
		ESObject mySystemObject = new MySystemObject();
		GlobalObject glob = evaluator.getGlobalObject();
		// FESI's putProperty takes the property name's precomputed hash, so the name's own
		// hashCode is passed with it.
		glob.putProperty(MY_SYSTEM_OBJECT, mySystemObject, MY_SYSTEM_OBJECT.hashCode());
	}

	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.StaticLibrary#getFunctions()}.
	 */
	public void testGetFunctions() {
		Function[] functions = library.getFunctions();
		assertNotNull("Library has no functions", functions);
		assertTrue("Should be more than 0 functions", functions.length > 0);
	}

	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.StaticLibrary#invokeByName(java.lang.String, java.lang.Object[])}.
	 */
	public void testFunctionWithNoParams() {
		try {
			// Null stands for no arguments, and doIndirectCall asserts that zero arguments arrive
			// for getGtUsername.
			Object result = library.invokeByName(TEST_COMPOSITE_USERNAME_METHOD, null);
			assertNotNull("Result is NULL", result);
			assertEquals("Result is not an ESString", result.getClass(), ESString.class);
			assertEquals("Wrong user returned", ((ESString)result).toString(), TEST_USERNAME);
		} catch (Exception e) {
			fail("Failed to invokeByName for " + TEST_COMPOSITE_USERNAME_METHOD + " : " + e.getMessage());
		}
	}

	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.StaticLibrary#invokeByName(java.lang.String, java.lang.Object[])}.
	 */
	public void testFunctionWithIntegerParam() {
		try {
			Object[] params = new Object[]{PAUSE_TIME};
			// The Java int must reach doIndirectCall with script type "number" and value 1000;
			// pause yields no value, so null is expected.
			Object result = library.invokeByName(TEST_COMPOSITE_PAUSE_METHOD, params);
			assertNull("Result should be NULL", result);
		} catch (Exception e) {
			fail("Failed to invokeByName for " + TEST_COMPOSITE_PAUSE_METHOD + " : " + e.getMessage());
		}
	}

	/**
	 * Test method for {@link com.norlabex.common.bizrules.libraries.StaticLibrary#invokeByName(java.lang.String, java.lang.Object[])}.
	 */
	public void testFunctionWithStringParam() {
		try {
			Object[] params = new Object[]{LOG_STRING};
			// The Java String must arrive with script type "string" and unchanged text; logTrace
			// yields no value.
			Object result = library.invokeByName(TEST_COMPOSITE_LOG_TRACE_METHOD, params);
			assertNull("Result should be NULL", result);
		} catch (Exception e) {
			fail("Failed to invokeByName for " + TEST_COMPOSITE_LOG_TRACE_METHOD + " : " + e.getMessage());
		}
	}

	/**
	 * A plain Java object made a global is called through its public method.
	 */
	public void testFunctionOnJavaObject() throws Exception {
		Evaluator evaluator = new Evaluator();
		library.initialise(new Object[]{evaluator, null});
		// normalizeValue wraps the StringBuilder for the script side before it becomes the global
		// Text in a fresh evaluator, which the library is re-initialised with.
		evaluator.getGlobalObject().putProperty("Text", ESLoader.normalizeValue(new StringBuilder("hello world"), evaluator), "Text".hashCode());
		// "hello " is six characters, so substring(6) on "hello world" gives "world", which comes
		// back as an ESString.
		Object result = library.invokeByName("Text.substring", new Object[]{6});
		assertEquals(ESString.class, result.getClass());
		assertEquals("world", result.toString());
	}
	
	
	/**
	 * Script object installed as GTSystem; doIndirectCall is where the tests' calls are checked
	 * and answered.
	 */
	public static class MySystemObject extends ESObject {

		private static final long serialVersionUID = 5552518093826151607L;

		@Override
		public ESValue callFunction(ESObject thisObject, ESValue[] arguments)
				throws EcmaScriptException {
			return super.callFunction(thisObject, arguments);
		}

		public ESValue doIndirectCall(Evaluator evaluator, ESObject target,
				String functionName, ESValue[] arguments)
				throws EcmaScriptException, NoSuchMethodException {
			ESValue result = null;
			
			// A null name skips every check and returns null, while an unrecognised name fails the
			// test outright.
			if (functionName != null) {
				if (functionName.equalsIgnoreCase(TEST_GET_USERNAME_METHOD)) {
					Assert.assertEquals("Wrong number of arguments passed for " + TEST_GET_USERNAME_METHOD, 0, arguments.length);
					// Only getGtUsername yields a value; the other branches leave result null,
					// which is what their tests expect.
					result = new ESString(TEST_USERNAME);
				} else if (functionName.equalsIgnoreCase(TEST_PAUSE_METHOD)) {
					Assert.assertEquals("Wrong number of arguments passed for " + TEST_PAUSE_METHOD, 1, arguments.length);
					Assert.assertEquals("Wrong type of argument passed", "number", arguments[0].getTypeofString());
					// The typeof check comes first, so a wrong type fails with its own message
					// before the cast.
					Assert.assertEquals("Wrong argument value passed", PAUSE_TIME, ((ESNumber)arguments[0]).toInt32());
				} else if (functionName.equalsIgnoreCase(TEST_LOG_TRACE_METHOD)) {
					Assert.assertEquals("Wrong number of arguments passed for " + TEST_LOG_TRACE_METHOD, 1, arguments.length);
					Assert.assertEquals("Wrong type of argument passed", "string", arguments[0].getTypeofString());
					Assert.assertEquals("Wrong argument value passed", LOG_STRING, ((ESString)arguments[0]).toString());
				} else {
					Assert.fail("Unknown function requested " + functionName);
				}
			}
			
			
			return result;
		}

		@Override
		public ESValue doIndirectCallInScope(Evaluator evaluator,
				ScopeChain previousScope, ESObject thisObject,
				String functionName, int hash, ESValue[] arguments)
				throws EcmaScriptException {
			return super.doIndirectCallInScope(evaluator, previousScope, thisObject,
					functionName, hash, arguments);
		}

		/**
		 * Creates a new instance of a MySystemObject
		 */
		protected MySystemObject() {
			// No prototype and no evaluator, with a property table sized for one entry.
			super(null, null, 1);
		}
		
		/**
		 * Creates a new instance of a MySystemObject
		 * @param prototype The prototype of this object.
		 * @param evaluator The evaluator
		 * @param initialSize The expected initial size of the property table.
		 */
		protected MySystemObject(ESObject prototype, Evaluator evaluator,
				int initialSize) {
			super(prototype, evaluator, initialSize);
		}
		
	}

}

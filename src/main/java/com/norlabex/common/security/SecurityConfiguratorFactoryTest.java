/*
 * Exercises SecurityConfiguratorFactory's success path and each of its four error branches,
 * checking the exact message of the SecurityStoreException it throws. Each failure test loads a
 * nested class by its binary name (Outer$Inner), chosen to trigger one branch, then hands the name
 * and expected message to a shared helper.
 */
package com.norlabex.common.security;

import junit.framework.TestCase;

public class SecurityConfiguratorFactoryTest extends TestCase {

	private String erroneousClassName;

	private String expectedMessage;

	private String expectedException;

	/**
	 * Implements nothing, so newInstance succeeds but the cast to ISecurityConfigurator throws
	 * ClassCastException.
	 */
	static class TestCaseClass {
		// Used to test for classcast exception
	}

	/**
	 * The private constructor cannot be reached from the factory class, so newInstance throws
	 * IllegalAccessException.
	 */
	static class TestCaseClassPrivateConstructor {
		// Used to test for illegal access on default constructor
		private TestCaseClassPrivateConstructor() {
		}
	}

	/**
	 * Declaring only a one-argument constructor leaves no no-argument constructor, so newInstance
	 * throws InstantiationException.
	 */
	static class TestCaseClassWithConstructor {
		// Used to test for class instantiation exception 
		TestCaseClassWithConstructor(String s) {
		}
	}

	/**
	 * Passes only if JDBCSecurityStore can be loaded, has an accessible no-argument constructor
	 * and is an ISecurityConfigurator; otherwise the factory throws.
	 */
	public void testSuccessfullConfiguratorCreation() throws Exception {
		ISecurityConfigurator secStore = SecurityConfiguratorFactory
			.createISecurityConfigurator("com.norlabex.common.security.JDBCSecurityStore");
		
		assertNotNull("Factory should have created a security store", secStore);
	}

	/**
	 * Passes only when the factory throws SecurityStoreException with exactly the expected
	 * message; no exception, or any other Exception, fails with the supplied text. fail throws an
	 * Error, so the Exception catch does not swallow it.
	 */
	private void testCreateConfiguratorThrowsException(
		String erroneousClassName, String expectedMessage, String expectedException) {

		try {
			SecurityConfiguratorFactory.createISecurityConfigurator(erroneousClassName);
			fail(expectedException);
		} catch (SecurityStoreException err) {
			assertEquals("Incorrect error message constructed by factory", expectedMessage, err
				.getMessage());
		} catch (Exception otherError) {
			fail(expectedException);
		}
	}

	public void testClassCastExceptionCase() {
		erroneousClassName = "com.norlabex.common.security.SecurityConfiguratorFactoryTest$TestCaseClass";
		expectedException = "Expected a class cast exception to be thrown";
		expectedMessage = "Could not instantiate security configurator.\n Supplied provider class \""
			+ erroneousClassName + "\" was not of type ISecurityConfigurator";
		testCreateConfiguratorThrowsException(erroneousClassName, expectedMessage, expectedException);
	}

	public void testClassNotFoundExceptionCase() {
		erroneousClassName = "fail";
		expectedException = "Expected a class not found exception to be thrown";
		expectedMessage = "Could not find class " + erroneousClassName;
		testCreateConfiguratorThrowsException(erroneousClassName, expectedMessage, expectedException);
	}

	public void testInstantiateExceptionCase() {
		erroneousClassName = "com.norlabex.common.security.SecurityConfiguratorFactoryTest$TestCaseClassWithConstructor";
		expectedException = "Expected an instantiation exception to be thrown";
		expectedMessage = "Could not instantiate class " + erroneousClassName;
		testCreateConfiguratorThrowsException(erroneousClassName, expectedMessage, expectedException);
	}

	public void testIllegalAccessExceptionCase() {
		erroneousClassName = "com.norlabex.common.security.SecurityConfiguratorFactoryTest$TestCaseClassPrivateConstructor";
		expectedException = "Expected an illegal access exception to be thrown";
		expectedMessage = "Could not instantiate class " + erroneousClassName
			+ ", illegal access to default constructor";
		testCreateConfiguratorThrowsException(erroneousClassName, expectedMessage, expectedException);
	}

}

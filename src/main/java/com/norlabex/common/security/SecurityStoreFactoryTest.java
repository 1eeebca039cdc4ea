/*
 * Checks that SecurityStoreFactory builds a SecurityProvider and a store from the
 * kernel.securityprovider settings in SystemProperties, and that createStore fills a provider that
 * has no arguments from those settings.
 */
package com.norlabex.common.security;

import com.norlabex.common.bpd.base.SecurityProvider;
import com.norlabex.common.bpd.base.SecurityProviderArgument;
import com.norlabex.common.util.testing.LogTestCase;
import com.norlabex.systemProperties.ISystemProperties;
import com.norlabex.systemProperties.SystemProperties;

/** Tests that we can dynamically create ISecurityStores from SystemProperties
 */
public class SecurityStoreFactoryTest extends LogTestCase {
	
	/**
	 * Sets defaults for the store class and three argument pairs, a=b, c=d and e=f, which the
	 * tests below look up.
	 */
	public void setUp() throws Exception {
		super.setUp();
		ISystemProperties sp = SystemProperties.getInstance();
		sp.setDefaultValue("kernel.securityprovider.classname", "com.norlabex.common.security.JDBCSecurityStore");
		sp.setDefaultValueOnList("kernel.securityprovider.arguments", "a", "b");
		sp.setDefaultValueOnList("kernel.securityprovider.arguments", "c", "d");
		sp.setDefaultValueOnList("kernel.securityprovider.arguments", "e", "f");
	}

	public void testSystemPropertiesToSecurityProvider() {
		SecurityProvider prov = SecurityStoreFactory.getDefaultSecurityProvider();
		assertNotNull(prov);
		assertEquals("com.norlabex.common.security.JDBCSecurityStore", prov.getClassname());
		assertEquals("b", findSPArg(prov, "a").getValue());
		assertEquals("d", findSPArg(prov, "c").getValue());
		assertEquals("f", findSPArg(prov, "e").getValue());
	}
	
	/**
	 * Returns the first argument with the given name, or null, in which case the caller's getValue
	 * throws and the test errors.
	 */
	private SecurityProviderArgument findSPArg (SecurityProvider prov, String name) {
		int n = prov.getNumberSecurityArguments();
		for (int i=0; i<n; i++) {
			SecurityProviderArgument arg = prov.getSecurityArgument(i);
			if (arg.getName().equals(name)) {
				return arg;
			}
		}
		return null;
	}
	
	/**
	 * Since the provider built from SystemProperties has arguments, createStore also calls
	 * setParameters on the new store; a null result from any caught exception would fail the
	 * instanceof check.
	 */
	public void testCreateStoreFromSP() {
		ISecurityStore store = SecurityStoreFactory.createStore();
		assertTrue(store instanceof JDBCSecurityStore);
	}

	/**
	 * Only the provider is asserted: its arguments are copied in before the class is loaded, and
	 * createStore's return value is ignored.
	 */
	public void testCreateStorePopulatesAnEmptyProviderWithArgumentsFromSystemProperties() {
		SecurityProvider provider = new SecurityProvider();
		provider.setClassname("com.norlabex.common.security.SecurityStoreFactoryTest$TestSecurityStore");
		SecurityStoreFactory.createStore(provider);
		assertEquals("b", findSPArg(provider, "a").getValue());
		assertEquals("d", findSPArg(provider, "c").getValue());
		assertEquals("f", findSPArg(provider, "e").getValue());
	}

}

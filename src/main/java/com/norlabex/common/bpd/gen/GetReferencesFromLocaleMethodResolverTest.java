/*
 * Unit tests for GetReferencesFromLocaleMethodResolver, each building a small hierarchy with
 * addClass and checking one query.
 */
package com.norlabex.common.bpd.gen;

import junit.framework.TestCase;

public class GetReferencesFromLocaleMethodResolverTest extends TestCase {
    private GetReferencesFromLocaleMethodResolver resolver;

    @Override
    public void setUp() {
        resolver = new GetReferencesFromLocaleMethodResolver();
    }

    public void testGetReferencesMethodFromLocaleNotRequiredForNonLocalised() {
        resolver.addClass("TestClass", "SuperClass", false);
        assertFalse(resolver.isGetReferencesMethodFromLocaleRequired("TestClass"));
    }

    /**
     * A localised TestClass whose ancestors SuperClass and OtherSuperClass are not localised gets
     * true, because the climb reaches OtherSuperClass's null superclass without a hit.
     */
    public void testGetReferencesMethodFromLocaleIsRequiredForLocalised_SuppliedClassIsOnlyLocalisedClassInHierarchy() {
        resolver.addClass("TestClass", "SuperClass", true);
        resolver.addClass("SuperClass", "OtherSuperClass", false);
        resolver.addClass("OtherSuperClass", null, false);
        assertTrue(resolver.isGetReferencesMethodFromLocaleRequired("TestClass"));
    }

    /**
     * The same chain with OtherSuperClass localised gives false: the climb reaches OtherSuperClass
     * two levels up and finds it localised.
     */
    public void testGetReferencesMethodFromLocaleNotRequiredForLocalised_SuppliedClassIsNotOnlyLocalisedClassInHierarchy() {
        resolver.addClass("TestClass", "SuperClass", true);
        resolver.addClass("SuperClass", "OtherSuperClass", false);
        resolver.addClass("OtherSuperClass", null, true);
        assertFalse(resolver.isGetReferencesMethodFromLocaleRequired("TestClass"));
    }
}

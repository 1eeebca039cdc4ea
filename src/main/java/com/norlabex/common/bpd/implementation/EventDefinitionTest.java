/*
 * Checks EventDefinition.matchesEvent against a test locator: events built with the same logical
 * URL match and different URLs do not. One test also covers a copy that has no logical URL, only a
 * name and a containing package, under a locator that answers every address lookup with an empty
 * string. Each test installs the locator in setUp and removes it in tearDown, so the global
 * override does not carry into other tests.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.PackageEntry;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.initialise.TestLocator;

public class EventDefinitionTest
    extends
        EventDefinitionTestCase {

    public EventDefinitionTest( String name ) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // Installed after the parent setUp so each test starts with a fresh test locator.
        Locator.overrideInstance(new TestLocator());
    }

    @Override
    protected void tearDown() throws Exception {
        // Removed before the parent tearDown, the reverse of the setUp order, so later tests see
        // no override.
        Locator.unsetInstance();
        super.tearDown();
    }

    public void testMatchesEventShouldMatchSameType() throws Exception {
        EventDefinition event1 = createEventDefinitionWithURL("GT.Runtime.Event.TestEvent1");
        EventDefinition event1Copy = createEventDefinitionWithURL("GT.Runtime.Event.TestEvent1");
        assertTrue(event1.matchesEvent(event1Copy));
    }
    
    public void testMatchesEventShouldMatchSameTypeIfLogicalURLNotSet() throws Exception {
        // Check we still match if the logical URL is not set.
        Locator.overrideInstance(new TestLocator(){

            @Override
            public String getTypeDefinitionAddress( TypeDefinition typedef ) {
                // Return an empty address for every type definition.
                return "";
            }      
        });
        
        // The copy built below has no logical URL, only the name TestEvent1 and a containing
        // package built as GT, then Runtime, then Event.
        EventDefinition event1 = createEventDefinitionWithURL("GT.Runtime.Event.TestEvent1");
        EventDefinition event1Copy = new EventDefinition();
        event1Copy.setName("TestEvent1");
        // Set up the containing entry to something sensible.
        KernelPackage kernelPackage = new KernelPackage("GT");
        kernelPackage = kernelPackage.getOrCreatePackage("Runtime");
        kernelPackage = kernelPackage.getOrCreatePackage("Event");
        PackageEntry entry = new PackageEntry();
        entry.setKernelPackage(kernelPackage);
        event1Copy.setContainingEntry(entry);
        assertTrue(event1.matchesEvent(event1Copy));
    }

    public void testMatchesShouldntMatch() throws Exception {
        EventDefinition event1 = createEventDefinitionWithURL("GT.Runtime.Event.TestEvent1");
        // Same prefix but a different last segment; the match must fail.
        EventDefinition event2 = createEventDefinitionWithURL("GT.Runtime.Event.TestEvent2");
        assertFalse(event1.matchesEvent(event2));
    }

}

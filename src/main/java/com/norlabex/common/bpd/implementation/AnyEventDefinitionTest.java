/*
 * Tests that an any-event definition matches both null and a concrete event built with a logical
 * URL through the shared factory helper.
 */
package com.norlabex.common.bpd.implementation;

public class AnyEventDefinitionTest
    extends
        EventDefinitionTestCase {

    public AnyEventDefinitionTest( String name ) {
        super(name);
    }

    /**
     * Needs no locator setup because the argument is never inspected.
     */
    public void testMatchesNull() throws Exception {
        IEventDefinition anyEventDefinition = new AnyEventDefinition();
        assertTrue(anyEventDefinition.matchesEvent(null));
        
    }

    public void testMatchesAnyEvent() throws Exception {
        IEventDefinition anyEventDefinition = new AnyEventDefinition();
        EventDefinition testEventDefinition = createEventDefinitionWithURL("GT.Runtime.Event.TestEvent");
        assertTrue(anyEventDefinition.matchesEvent(testEventDefinition));
    }
}

/*
 * Checks two behaviours of the object definition: setting it loaded marks its inner types loaded,
 * and implementsInterface accepts interfaces declared directly or inherited through a parent
 * interface. Helpers wrap a single interface definition in a reference and a parent-interface list
 * so definitions can be wired together without parsing.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.InterfaceDefinition;
import com.norlabex.common.bpd.base.InterfaceDefinitionReference;
import com.norlabex.common.bpd.base.ParentInterfaces;
import com.norlabex.common.bpd.base.TypeDefinition;

import junit.framework.TestCase;

public class ObjectDefinitionTest
    extends TestCase
{
    public void testShouldSetInnerTypesAsLoaded()
        throws Exception
    {
        ObjectDefinition definition = new ObjectDefinition();
        // An EventDefinition stands in as the one inner type whose loaded flag is observed.
        EventDefinition innerType = new EventDefinition();
        definition.setInnerTypes(new TypeDefinition[] { innerType });
        
        definition.setLoaded(true);
        
        assertTrue(innerType.getLoaded());
    }
    
    public void testDetermineIfImplementsInterfaceOnSelf()
        throws Exception
    {
        InterfaceDefinition interfaceDefinition = new InterfaceDefinition();
        interfaceDefinition.setLogicalUrl("Module.API.EIThing");
        interfaceDefinition.setName("EIThing");
        
        ObjectDefinition definition = new ObjectDefinition();
        definition.setParentInterfaces(asParentInterfaces(interfaceDefinition));

        assertTrue(definition.implementsInterface(interfaceDefinition));
    }
    
    public void testDetermineIfDoesntImplementInterface()
        throws Exception
    {
        InterfaceDefinition interfaceDefinition = new InterfaceDefinition();
        interfaceDefinition.setLogicalUrl("Module.API.EIThing");
        interfaceDefinition.setName("EIThing");
        
        ObjectDefinition definition = new ObjectDefinition();

        // With no parent interfaces set, the URL set is empty and the check fails.
        assertFalse(definition.implementsInterface(interfaceDefinition));
    }
    
    public void testDetermineIfImplementsInterfaceOnImplementedInterface()
        throws Exception
    {
        InterfaceDefinition interfaceDefinition = new InterfaceDefinition();
        interfaceDefinition.setLogicalUrl("Module.API.EIThing");
        interfaceDefinition.setName("EIThing");
        
        InterfaceDefinition extendedInterfaceDefinition = new InterfaceDefinition();
        extendedInterfaceDefinition.setLogicalUrl("Module.API.IThing");
        extendedInterfaceDefinition.setName("IThing");
        // Builds the chain EIThing extends IThing, so IThing is reachable only by recursion.
        interfaceDefinition.setParentInterfaces(asParentInterfaces(extendedInterfaceDefinition));
        
        ObjectDefinition definition = new ObjectDefinition();
        definition.setParentInterfaces(asParentInterfaces(interfaceDefinition));

        // Passes because the lookup collects ancestor URLs too, here "Module.API.IThing" through
        // EIThing.
        assertTrue(definition.implementsInterface(extendedInterfaceDefinition));
    }

    private ParentInterfaces asParentInterfaces(InterfaceDefinition interfaceDefinition)
    {
        ParentInterfaces parentInterfaces = new ParentInterfaces();
        parentInterfaces.addInterfaceDefinitions(asInterfaceDefinitionReference(interfaceDefinition));
        return parentInterfaces;
    }
    
    private InterfaceDefinitionReference asInterfaceDefinitionReference(InterfaceDefinition interfaceDefinition)
    {
        InterfaceDefinitionReference interfaceDefinitionReference = new InterfaceDefinitionReference();
        // implementsInterface reads this definition back through getInterfaceDefinition on the
        // reference.
        interfaceDefinitionReference.setObject(interfaceDefinition);
        return interfaceDefinitionReference;
    }
}

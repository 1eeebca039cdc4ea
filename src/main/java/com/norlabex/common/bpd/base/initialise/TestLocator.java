/*
 * Provides a LocatorImpl that tests install as the Locator singleton, where most lookups return
 * null, -1, 0 or their own argument, and only a few answers come from state the test fills in
 * first. A test installs it, through setTestLocator or by passing a new instance to
 * Locator.setInstance, then registers answers with setReferenceable, setRepresentation, addModule
 * or setColourMap before running the code under test. findReferenceable, resolveReference,
 * getModule and getColourMap then hand back those stored values. All of this state belongs to the
 * instance, so answers registered on one TestLocator are not seen once another is installed.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.BinaryResourceDescriptor;
import com.norlabex.common.bpd.base.ColourDefinition;
import com.norlabex.common.bpd.base.Definition;
import com.norlabex.common.bpd.base.EJBDeploymentDescriptor;
import com.norlabex.common.bpd.base.EventDefinition;
import com.norlabex.common.bpd.base.EventProcedure;
import com.norlabex.common.bpd.base.FontTag;
import com.norlabex.common.bpd.base.JavaBeanObject;
import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.LocatorException;
import com.norlabex.common.bpd.base.LocatorImpl;
import com.norlabex.common.bpd.base.MatchActionProcedure;
import com.norlabex.common.bpd.base.Module;
import com.norlabex.common.bpd.base.ObjectDefinition;
import com.norlabex.common.bpd.base.PackageSpecifier;
import com.norlabex.common.bpd.base.Procedure;
import com.norlabex.common.bpd.base.ProcessDefinition;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.ReferenceByScope;
import com.norlabex.common.bpd.base.Referenceable;
import com.norlabex.common.bpd.base.Representation;
import com.norlabex.common.bpd.base.RepresentationReference;
import com.norlabex.common.bpd.base.TestScript;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.UIEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TestLocator extends LocatorImpl {

    /**
     * Clears whatever locator is installed and installs a new TestLocator, so each call starts
     * with no stored mappings and the type id counter back at 100.
     */
    public static void setTestLocator() {
        Locator.unsetInstance();
        
        Locator.setInstance(new TestLocator());
    }
    
    /**
     * Removes whichever locator is installed, whether or not it is a TestLocator.
     */
    public static void clearTestLocator() {
        Locator.unsetInstance();
    }
    
    /**
     * Holds scope, reference and answer triples in the order they were registered. Lookups go
     * through ReferenceableMapping.equals, so several entries may match the same names and the
     * first one registered wins.
     */
    private List<ReferenceableMapping> referenceableMappings = new Vector<ReferenceableMapping>();

    public TypeDefinition findScopedType(TypeDefinition scopingObject, String typeName) {
        return null;
    }
    
    /**
     * Builds a probe mapping with a null answer and lets indexOf find the first stored mapping it
     * equals; the answer is ignored in that comparison. For example, after registering scope
     * "TestTreeView" with reference "testFormatter", a call with names "testtreeview" and
     * "TESTFORMATTER" returns the stored answer. A probe with a null scope matches only entries
     * stored with a null scope. When nothing matches, the method returns null rather than
     * throwing.
     */
    public Referenceable findReferenceable(TypeDefinition scopingObject, ReferenceByScope reference) throws LocatorException {
      
        int index = referenceableMappings.indexOf(new ReferenceableMapping(scopingObject, reference, null));
        
        if (index >=0){
            ReferenceableMapping rm = referenceableMappings.get(index);
            // The scope name is guarded against null here, but reference must be non-null, because
            // equals has already called getName on it.
            System.out.println("Found stored referenceable: scope=" + (scopingObject!=null?scopingObject.getName():null) + 
                               " reference=" + reference.getName() 
                               + " returnValue=" + rm.getReturnValue());
            return rm.getReturnValue();
        }
        
     
        return null;

    }
        
    /**
     * Appends and never replaces. Because findReferenceable returns the first match, a later
     * registration with the same names is never returned. The scope, reference and answer must all
     * be non-null, since the log line calls getName on each of them.
     */
    public void setReferenceable(TypeDefinition scopingObject, ReferenceByScope reference, Referenceable returnValue){
        ReferenceableMapping rm = new ReferenceableMapping(scopingObject, reference, returnValue);
        referenceableMappings.add(rm);
        System.out.println("Storing referenceable: scope=" + scopingObject.getName() + 
                           " reference=" + reference.getName() 
                           + " returnValue=" + returnValue.getName());
    }
    
    /**
     * Keyed by the exact name, so case matters here, unlike the referenceable mappings.
     */
    HashMap<String,Representation> representationsMap = new HashMap<String, Representation>();
    
    public void setRepresentation(Representation rep, String name){
        System.out.println("Inserting test representation for [" + name + "]");
        // Registering the same name again replaces the earlier representation.
        representationsMap.put(name, rep);
    }
    
    public Object findQualifiedObject(String reference) {
        return null;
    }

    /**
     * Only a RepresentationReference is looked up, by its name, and any other kind of reference
     * yields null. An unknown name also yields null, while a stored Representation that is not a
     * TypeDefinition fails the cast.
     */
    public TypeDefinition resolveReference(ReferenceByScope reference, TypeDefinition scopingObject) {
        if (reference instanceof RepresentationReference){
            String name = ((RepresentationReference) reference).getName();
            return (TypeDefinition) representationsMap.get(name);
        }
        return null;
    }

    /**
     * Returns the argument unchanged, as validateDefinition does below.
     */
    public TypeDefinition findQualified(TypeDefinition reference) {
        return reference;
    }

    public TypeDefinition resolveEventDefinitionReference(ReferenceByScope reference, TypeDefinition scopingObject) {
        return null;
    }

    public int findTypeAttributeIndex(RecordDefinition reference, String attributeName) {
        return -1;
    }

    public TypeDefinition findInPackage(KernelPackage aPackage, String typeName) {
        return null;
    }

    public KernelPackage findPackage(PackageSpecifier packageName) {
        return null;
    }

    public TypeDefinition findImport(TypeDefinition aPackage, String localName) {
        return null;
    }

    public Procedure findInstanceProcedure(ObjectDefinition objdef, String name) {
        return null;
    }

    public MatchActionProcedure findMatchActionProcedure(ObjectDefinition objdef, String name) {
        return null;
    }

    public TypeDefinition findScopedXMLObject(TypeDefinition scopingObject, String typename) {
        return null;
    }

    public TypeDefinition findQualifiedTypeDefinition(String qtypename) {
        return null;
    }

    public int findTypeDefinitionInArray(TypeDefinition[] typedefs, String id) {
        
        return 0;
    }

    public Procedure findClassProcedure(ObjectDefinition objectDefinition, String functionName) {
        return null;
    }

    public EventProcedure findEventProcedure(ProcessDefinition processDefinition,
            String name) {
        return null;
    }

    public Referenceable findProcedure(ObjectDefinition parentObject, String name) {
        return null;
    }
    
    /**
     * The counter starts at 100 and is post-incremented, so the first allocateTypeId call returns
     * 100 and the second returns 101.
     */
    private int allocatedTypeId = 100;
    
    public int allocateTypeId() {
        return allocatedTypeId ++;
    }

    public int getLastAllocatedTypeId() {
        return 0;
    }

    public void addBeanObject(JavaBeanObject beanObject) {
    }

    public EJBDeploymentDescriptor getEJBDeploymentDescriptor() {
        return null;
    }

    public void resolveSubPackage(KernelPackage aPackage) throws InitialisationException {
    }

    public Definition validateDefinition(Definition dref) {
        return dref;
    }
    
    /**
     * Pairs a lookup key, made of a scope and a reference, with the answer to return for it.
     */
    public static class ReferenceableMapping {

        TypeDefinition scopingObject;
        ReferenceByScope reference;
        Referenceable returnValue;

        public ReferenceableMapping(TypeDefinition scopingObject,
                ReferenceByScope reference, Referenceable returnValue) {
            super();
            this.scopingObject = scopingObject;
            this.reference = reference;
            this.returnValue = returnValue;
        }

        public Referenceable getReturnValue() {
            return returnValue;
        }

        /**
         * Two mappings match when both scopes are null, or when both scope names are non-null and
         * equal ignoring case, and when their reference names are non-null and equal ignoring
         * case. returnValue plays no part, which is what lets a probe with a null answer find a
         * stored entry.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != null && obj instanceof ReferenceableMapping) {
                ReferenceableMapping other = (ReferenceableMapping) obj;
                
                boolean scopingObjectsMatch;
                if( scopingObject == null)
                	{
                	scopingObjectsMatch = (other.scopingObject==null);
                	}
                else
                	{
                	scopingObjectsMatch = ((scopingObject.getName() != null) && scopingObject.getName().equalsIgnoreCase(other.scopingObject.getName()));
                	}
                return ( scopingObjectsMatch && ((reference.getName() != null) &&reference.getName().equalsIgnoreCase(other.reference.getName()))  );
            }
            return false;
        }

        /**
         * The Vector lookup uses only equals. The hash comes from the reference name alone, and is
         * 1 when that name is null.
         */
        @Override
        public int hashCode() {
            return reference.getName() == null ? 1 : reference.getName()
                    .hashCode();
        }
    }

    public UIEvent findUIEvent(int eventCode) {
       return null;
    }

    public byte[] findBinaryData(BinaryResourceDescriptor brd) {
        return null;
    }

    public KernelPackage findRepresentationsPackage(String platform) {
     return null;
    }

    public KernelPackage findDialogueRepresentationsPackage(String platform) {
        return null;
    }

	public Object findProperty(String propertyName, String objectAddress) {
		return null;
	}

	public Map<Referenceable, FontTag> getFontMap() {
		return null;
	}

	/**
	 * Stays null until setColourMap is called, and the getter returns the same map object that was
	 * set.
	 */
	private Map<ColourDefinition, ColourDefinition> colourMap;

	public void setColourMap(Map<ColourDefinition, ColourDefinition> colourMap) {
		this.colourMap = colourMap;
	}

	public Map<ColourDefinition, ColourDefinition> getColourMap() {
		return colourMap;
	}
	public EventDefinition findEventInInternalObject(String nodeAddress) {
		return null;
	}

	public TestScript findQualifiedScriptProcedure(String name) {
		return null;
	}

	public boolean isRepresentationName(String name) {
		return false;
	}
	
	/**
	 * Keyed by module name, so adding a module whose name is already present replaces the earlier
	 * one, and getModule returns null for an unknown name.
	 */
	private Map<String,Module> modules = new HashMap<String, Module>();
	
	public Module getModule(String moduleName) {
		return modules.get(moduleName);
	}
	
	public void addModule(Module module){
		modules.put(module.getName(), module);
	}

	/**
	 * Prefers the type's logical URL when it is set; otherwise a type named "Order" gives
	 * "Test.Order". typeDefinition must be non-null.
	 */
	public String getTypeDefinitionAddress(TypeDefinition typeDefinition) {
	 if (typeDefinition.getLogicalUrl() != null)
		{
		return typeDefinition.getLogicalUrl();
		}
	 return "Test."+typeDefinition.getName();
	}
}

/*
 * Declares the lookup and registry operations that model code calls to turn names, qualified
 * names, scoped references and descriptors into model objects, packages, procedures, events, field
 * indexes and binary data. It also covers type-id allocation, registering bean objects and the
 * font and colour maps. Only signatures are given, so what a failed lookup yields is left to each
 * implementation. Of all the methods, only resolveSubPackage and findReferenceable declare a
 * throws clause.
 */
package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.initialise.InitialisationException;

import java.util.Map;

/**
 * Locates values by references.
 */
public interface ILocator {
	public String getTypeDefinitionAddress(TypeDefinition _type);
	public String getPackageAddress(KernelPackage _pkg);
	public String constructResourcePath(TypeDefinition _type);
	/**
	 * Overloaded with findProcedure(ObjectDefinition, String), which returns Referenceable
	 * instead; the compiler picks by the static argument types, so a call with two null literals
	 * is ambiguous and will not compile.
	 */
	public Procedure findProcedure(String _name, ProcedureList _list);
	public boolean eventMatchesWithInheritance(EventDefinition _spec,
			EventDefinition _event);
	public boolean eventMatches(EventDefinition _spec,
			EventDefinition _typeSpec);
	public int findInstanceAttributeIndex(RecordDefinition _obj, String _name);
	public Object findQualifiedObject(String _qualifiedName);
	public int findTypeAttributeIndex(RecordDefinition _obj, String _name);
	public TypeDefinition findInPackage(KernelPackage _pkg, String _name);
	public KernelPackage findPackage(PackageSpecifier _pkgSpec);
	public TypeDefinition findImport(TypeDefinition _context,
			String _name);
	public Procedure findInstanceProcedure(ObjectDefinition _type,
			String _signature);
	public MatchActionProcedure findMatchActionProcedure(ObjectDefinition _type,
			String _name);
	public TypeDefinition findScopedXMLObject(TypeDefinition _context,
			String _name);
	public TypeDefinition findQualifiedTypeDefinition(
			String _qualifiedName);
	public int findTypeDefinitionInArray(TypeDefinition[] _typeARF,
			String _name);
	public Procedure findClassProcedure(ObjectDefinition _type,
			String _signature);
	public EventProcedure findEventProcedure(ProcessDefinition _pd,
			String _signature);
	public Referenceable findProcedure(ObjectDefinition _context,
			String _name);
	/**
	 * The two type-id methods take no arguments, so any counter they rely on has to live in the
	 * implementing object.
	 */
	public int allocateTypeId();
	public int getLastAllocatedTypeId();
	public void addBeanObject(JavaBeanObject _bean);
	public EJBDeploymentDescriptor getEJBDeploymentDescriptor();
	/**
	 * Callers must catch or propagate InitialisationException, as declared here.
	 */
	public void resolveSubPackage(KernelPackage _pkg) 
	throws InitialisationException;
	public Definition validateDefinition(Definition _arg0);
	public UIEvent findUIEvent(int _andID);
	public byte[] findBinaryData(BinaryResourceDescriptor _rsd);
	public Object findProperty(String _qualifiedName,
			String _propertyName);
	public TypeDefinition findScopedType(TypeDefinition _context,
			String _name);
	/**
	 * Callers must catch or propagate LocatorException; this and resolveSubPackage are the only
	 * methods with a throws clause.
	 */
	public Referenceable findReferenceable(TypeDefinition _context,
			ReferenceByScope _refByScope)
	throws LocatorException;
	public TypeDefinition resolveReference(ReferenceByScope _ref,
			TypeDefinition _context);
	public TypeDefinition findQualified(TypeDefinition _context);
	public TypeDefinition resolveEventDefinitionReference(
			ReferenceByScope _ref, TypeDefinition _context);
	public FieldDefinition findFieldDefinition(RecordDefinition _obj,
			String _name);
	public KernelPackage findRepresentationsPackage(String _name);
	public KernelPackage findDialogueRepresentationsPackage(
			String _name);
	public boolean isRepresentationName(String _qualifiedRepName);
	public Map<Referenceable, FontTag> getFontMap();
	public Map<ColourDefinition, ColourDefinition> getColourMap();
	public EventDefinition findEventInInternalObject(String _name);
	public TestScript findQualifiedScriptProcedure(
			String _qualifiedName);
	public Module getModule(String _moduleName);
}

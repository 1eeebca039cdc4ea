package com.norlabex.common.bpd.base;

import com.norlabex.common.util.logging.ShipsLog;
import com.norlabex.systemProperties.SystemProperties;

/**
 * LocatorImpl is the base class to create the various standard means of
 * identifying and locating entries in a repository. These mechanisms are defined
 * by interfaces derived from Locator. Some specific locators define a naming
 * structure that is both readable and unique.  This name is called an address.
 */
public abstract class LocatorImpl implements ILocator {

	/** Name of the system property that controls whether hot updates are allowed.
	 */
	public static final String HOT_UPDATES = "kernel.repository.hotupdates";

	/**
	 * Null until allowHotUpdates() first runs; from then on it holds the value read at that time
	 * and is never refreshed.
	 */
	private static Boolean allowHotUpdates = null;

	/**
	 * Returns the logical URL when one is set. Otherwise it builds a dotted address from the
	 * package, the enclosing objects and the type name: package "com.acme", object "Order" and
	 * type "Line" give "com.acme.Order.Line". Throws NullPointerException if the outermost object
	 * has no containing entry, or if that entry has no kernel package.
	 */
	public String getTypeDefinitionAddress(TypeDefinition typeDefinition) {
		if (typeDefinition == null) {
			ShipsLog.out.asError("LOC000","Type definition is null");
			throw new NullPointerException("Type definition is null");
		}
		String typeDefinitionAddress = typeDefinition.getLogicalUrl();
		if (typeDefinitionAddress == null) {
			typeDefinitionAddress = typeDefinition.getName();
			ObjectDefinition parentObject = typeDefinition.getContainingObject();
			while (parentObject != null) {
				typeDefinitionAddress = parentObject.getName() + "." + typeDefinitionAddress;
				// Walks up to the outermost object, so the entry and package checks below apply to
				// it and not to the type passed in.
				typeDefinition = parentObject;
				parentObject = typeDefinition.getContainingObject();
			}
			if (typeDefinition.getContainingEntry() == null ){
				ShipsLog.out.asError("LOC000", typeDefinition.getName(), "Type definition [{0}] does not have a containing entry");
				throw new NullPointerException("Type definition [" + typeDefinition.getName() + "] does not have a containing entry");	
			} else {
				KernelPackage containingPackage = typeDefinition.getContainingEntry().getKernelPackage();
				if (containingPackage == null)	{
					ShipsLog.out.asError("LOC000", typeDefinition.getName(), "Type definition [{0}] Containing Entry is missing a Kernel Package");
					throw new NullPointerException("Type definition [" + typeDefinition.getName() + "] Containing Entry is missing a Kernel Package");		
				}
				else {
					String containingPackageAddress = getPackageAddress(containingPackage);
					typeDefinitionAddress = containingPackageAddress + "." + typeDefinitionAddress;
				}
			}
		}
		return typeDefinitionAddress;
	}

	/**
	 * Joins names from the root down with "." and skips ancestors with an empty name, so root "" >
	 * "com" > "acme" gives "com.acme". The package's own name is always used, even when empty.
	 */
	public String getPackageAddress(KernelPackage kernelPackage) {
		String packageAddress = kernelPackage.getName();
		KernelPackage parentPackage = kernelPackage.getParentPackage();
		while (parentPackage != null) {
			if (!parentPackage.getName().equals("")) {
				packageAddress = parentPackage.getName() + "." + packageAddress;
			}
			parentPackage = parentPackage.getParentPackage();
		}
		return packageAddress;
	}

	/**
	 * Builds the same path as getTypeDefinitionAddress but separated by "/" and ignoring any
	 * logical URL. Failures are logged and return null instead of throwing.
	 */
	public String constructResourcePath(TypeDefinition typeDefinition) {
		if (typeDefinition == null) {
			ShipsLog.out.asError("LOC000", "constructURL failed! TypeDefinition is null");
			return null;
		} else {
			String url = typeDefinition.getName();
			ObjectDefinition objDef = typeDefinition.getContainingObject();
			TypeDefinition objectDefinition = typeDefinition;
			while (objDef != null) {
				String token = objDef.getName();
				url = token + "/" + url;
				objectDefinition = objDef;
				objDef = objectDefinition.getContainingObject();
			}
			PackageEntry containingEntry = objectDefinition.getContainingEntry();
			if (containingEntry ==null){
				ShipsLog.out.asError("LOC000", url, "constructURL failed! Could not get containing entry for [{0}]");
				return null;
			} else {
				KernelPackage kernelPackage = containingEntry.getKernelPackage();
				if (kernelPackage == null) {				
					ShipsLog.out.asError("LOC000", objectDefinition, "Cannot construct URL typeDefinition [{0}] does not have a Kernel Package associated!");
					return null;
				} else {
					url = kernelPackage.getName() + "/" + url;
					KernelPackage objKernelPackage = kernelPackage.getParentPackage();
					// Stops at the first ancestor with an empty name, so anything above it is left
					// out. getPackageAddress instead skips such names and carries on.
					while (objKernelPackage!= null) {
						String token = objKernelPackage.getName();
						if (!token.equals("")){					
							url = token + "/" + url;
							objKernelPackage = objKernelPackage.getParentPackage();
						} else {
							break;
						}
					}
					return url;
				}
			}
		}
	}

	public abstract MatchActionProcedure findMatchActionProcedure(ObjectDefinition objectDefinition, String symbolicEvent);

	/** Returns the procedure with the given name in the given procedure list.
	 * The procedure is NOT inherited. Null is returned if there is no 
	 * procedure with the given name in the given list.
	 */
	public Procedure findProcedure(String procName, ProcedureList procedureList) {
		// The first match in array order wins; a null list or a null array gives null.
		if (procedureList != null){
			Procedure[] procedures = procedureList.getProcedures();
			if (procedures != null) {
				for (int i=0; i<procedures.length; i++) {
					if ( procedures[i].matches(procName)){
						return procedures[i];
					}
				}
			}
		}
		return null;
	}

	/**
	 * Only the event's superclass chain is walked, so a handler for a super event matches every
	 * sub event, but not the reverse. Recursion depth equals the length of the chain.
	 */
	public boolean eventMatchesWithInheritance(EventDefinition eventDefinition,EventDefinition handlerEventDefinition) {
		if (handlerEventDefinition.matchesEvent(eventDefinition)) {
			return true;
		} else {
			if (eventDefinition.getSuperclass() != null) {
				eventDefinition = (EventDefinition)resolveEventDefinitionReference(eventDefinition.getSuperclass(), eventDefinition);
				return eventMatchesWithInheritance(eventDefinition, handlerEventDefinition);
			} else {
				return false;
			}
		}
	}

	public boolean eventMatches(EventDefinition handlerEventDefinition, EventDefinition eventDefinition) {
		// A qualified result that is not an EventDefinition counts as no match instead of
		// throwing. The argument order is the reverse of eventMatchesWithInheritance.
		try {
			handlerEventDefinition = (EventDefinition)findQualified(handlerEventDefinition);
			eventDefinition = (EventDefinition)findQualified(eventDefinition);
		} catch (ClassCastException cce) {
			return false;
		}
		if (handlerEventDefinition != null && eventDefinition != null) {
			return eventMatchesWithInheritance(eventDefinition, handlerEventDefinition);
		}
		return false;
	}

	public int findInstanceAttributeIndex(RecordDefinition objdef, String name) {
		// Works only for the implementation RecordDefinition; any other implementation throws
		// ClassCastException. A result of -1 means not found.
		return ((com.norlabex.common.bpd.implementation.RecordDefinition)objdef)
		.findInstanceAttributeIndex(name);
	}

	/** allowHotUpdates()
	 * Returns the value of kernel.repository.hotupdates, read once and cached.
	 */
	protected boolean allowHotUpdates() {
		if (allowHotUpdates == null) {
			if (SystemProperties.getInstance().getValueAsBoolean(HOT_UPDATES)) {
				allowHotUpdates = Boolean.TRUE;
			} else {
				allowHotUpdates = Boolean.FALSE;
			}
		}
		return allowHotUpdates;
	}

	/**
	 * Looks for a definition of a field with given name in RecordDefinition objDef.
	 * If given field is defined in object definition, the existing definition of the 
	 * field is returned.  
	 * If given field is NOT defined in object definition but is defined in
	 * a class corresponding to the given object definition, this class field definition   
	 * is returned. 
	 * If given object definition does not define the given field, neither does 
	 * associated with it class, superclass is retrieved and recursive search is performed. 
	 * If given field still haven't been found, the value findFieldDefinition returns null.
	 */
	public FieldDefinition findFieldDefinition(RecordDefinition objectDefinition, String fieldName) {
		// Search order is instance fields, then class fields, then the superclass, recursively.
		// With hot updates on, a miss on instance fields swaps in the definition from
		// findQualified for the later steps.
		if (objectDefinition == null) {
			return null;
		}
		FieldDefinition fieldDefinition = null;
		int index = findInstanceAttributeIndex(objectDefinition, fieldName);
		if (index != -1) {
			fieldDefinition = objectDefinition.getInstanceFields().getField(index);
		}
		if ((fieldDefinition == null) && (allowHotUpdates())) {
			TypeDefinition tdef = findQualified(objectDefinition);
			if (tdef != null && tdef instanceof RecordDefinition) {
				objectDefinition = (RecordDefinition)tdef;
			}else {
				// When no record definition is found, class fields and the superclass are skipped
				// and null is returned.
				objectDefinition = null;
			}
		}
		RecordDefinition.ClassFields classAttributeFields = null;
		if (objectDefinition != null) {
			classAttributeFields = objectDefinition.getClassFields();
		}
		// Runs only when no instance field was found, so an instance field takes precedence over
		// a class field of the same name.
		if ((fieldDefinition == null) && (classAttributeFields != null)) {
			FieldDefinition[] attrDef = classAttributeFields.getFields();
			if (attrDef != null) {
				for (int i=0; i<attrDef.length; i++ ) {
					String fieldname = (attrDef[i]).getName();
					if (fieldName.equals(fieldname)) {
						fieldDefinition = attrDef[i];
						break;
					}
				}
			}
		}
		// Reached only on a miss at this level, so the first level that defines the name wins.
		if ((fieldDefinition == null) && (objectDefinition != null) &&
				(objectDefinition.getSuperclass() != null)) {
			RecordDefinition superclass = objectDefinition.getSuperclass()
			.getRecordDefinition();
			return findFieldDefinition(superclass, fieldName);
		}
		return fieldDefinition;
	}
}

package com.norlabex.common.bpd.base.analysers;

import com.norlabex.common.session.gtx.IObjectPath;

/**
 * The defines the interface of methods available to call for a given Item.
 *
 */
public interface IScope {
	
	/**
	 * 
	 * @return whether the runtime object to be set / accessed can be found within scope
	 */
	public boolean isWithinScopeOfSearchParent();
	
	/**
	 * @return the path to the item currently under test 
	 */
	public IObjectPath getSearchedItemContextTypePath();
	
	/**
	 * @return the path to the currently processed Item
	 */
	public IObjectPath getCurrentScopeTypePath();
	
	/**
	 * @param fieldName to look up in the type tree
	 * @return the typePath to the field in the scope of the given type.
	 */
	public IObjectPath getFieldObjectPath(String fieldName, IObjectPath typePath);
	
	/**
	 * @return the path to the appropriate field for the given containing type.
	 */
	public IObjectPath getPathForContainingTypeForField(IObjectPath typePath, String typeNamePath, String containingType);
	
	/**
	 * @param typeName a path to the given containing Item we want to access
	 * @param isBuiltinType true if the given typeName is a built in type.
	 * @return the path to the appropriate field containing given containing type.
	 */
	public IObjectPath getPathForContainingType(IObjectPath typePath, String typeName, boolean isBuiltinType);
	
	/**
	 * @param fieldName to check
	 * @return whether the field is a built in type.
	 */
	public boolean isFieldABuiltinType(String fieldName);

	/**
	 * @return whether the given type is within the inheritance hierarchy.
	 */
	public boolean isTypeInInheritenceHierarchy(IObjectPath superType);
	
	/**
	 * @return true if the given type inherits from the given compareToType.
	 */
	public boolean inheritsFromSearchPath(String typeName, String compareToType);
	
	/**
	 * @param typeName to check
	 * @return whether the given type name is ambiguous
	 */
	public boolean isAmbiguousTypeName(String typeName);
	
	/**
	 * @param typeName to resolve as 'typepath' which implies a fully qualified name
	 * @return the typePath of an unambigous target type.
	 */
	public IObjectPath resolveReference(String typeName);
	
}

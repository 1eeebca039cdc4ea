package com.norlabex.common.bpd.base.analysers;

import com.norlabex.common.session.gtx.IObjectPath;

import java.util.List;

/**
 * Finds references to an item for one kind of search. The constants below are the fixed names
 * shared with the search code.
 */
public interface IAnalyser{
	
	/**
	 * Lookups match on the string values. Changing a value breaks any code that still holds the
	 * old text.
	 */
	public static final String EXTENSION_ATTRIBUTE = "ExtensionAttribute";
	public static final String GRAMMAR_U_R_I_STRING = "GrammarURIString";
	public static final String TYPE_LABEL = "TypeLabel";
	public static final String JAVASCRIPT_TYPE = "JavascriptType";
	public static final String DOT_PATH_STRING = "DotPathString";
	public static final String TYPE_STRING = "TypeString";
	public static final String IGNORED = "Ignored";
	public static final String TYPE_DOT_PROCEDURE = "TypeDotProcedure";
	public static final String TEST_SCRIPT = "TestScript";
	public static final String TARGET_PACKAGE = "TargetPackage";
	public static final String METHOD_NAME = "MethodName";
	public static final String BINARY_PATH_STRING = "BinaryPathString";
	
	/**
	 * 
	 * @param criterion
	 * @param targetTypePath - A path to the selected item or typepath. The objectType reference below indicates what type of item the target path refers too.
	 * @param objectType - An indicator of the type of item the target path belongs too.
	 * @param targetPackage - The package that the item or type resides in.
	 * @param scope - The scope defines the parent type under which this object occurs 
	 * @return a list of all reference with a given search criterion that can be accessed from this point
	 */
	public List<IReference> findTypeReferences(String label, String value, ISetter criterion,
			IObjectPath targetTypePath, String objectType, String targetPackage, String calledObjectType, IScope scope);

	/**
	 * 
	 * @param scope - The scope defines the parent type under which this object occurs 
	 * @return a list of all field reference with a given search criterion that have the given field name
	 */
	public List<IReference> findFieldReferences(String fieldName, ISetter set, String objectType, String typeName, String javascriptType, IScope scope, String path, IObjectPath typePath);
}

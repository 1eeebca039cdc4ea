/*
 * Holds a set of words as string constants and answers whether a given word is one of them. The
 * constructor fills a static map that is keyed by each word's String.hashCode and holds the word
 * itself as the value. isReservedWord looks up the argument's hash and then compares the text, so
 * a match needs both the same hash and equal characters. The map is shared by all instances and
 * stays null until the first instance is built, so the static getter and the lookup both depend on
 * a constructor call having happened first.
 */
package com.norlabex.common.util;

import java.util.HashMap;

public class JavascriptReservedWordChecker
{
    /**
     * Shared by every instance and by the static getter. It holds null until the first constructor
     * call, and each later constructor call replaces it with a freshly built map.
     */
    private static HashMap<Integer, String> reservedWordHashList;

    /**
     * Every constant here has a matching put in createReservedWordList; a constant added without
     * that put is never reported as reserved.
     */
    public static final String ABSTRACT_WORD = "abstract";
    public static final String AS_WORD = "as";
    public static final String BOOLEAN_WORD = "boolean";
    public static final String BREAK_WORD = "break";
    public static final String BYTE_WORD = "byte";
    public static final String CASE_WORD = "case";
    public static final String CATCH_WORD = "catch";
    /**
     * The text registered and matched for this constant is "char".
     */
    public static final String CLEAR_WORD = "char";
    public static final String CLASS_WORD = "class";
    public static final String CONTINUE_WORD = "continue";
    public static final String CONST_WORD = "const";
    public static final String DEBUGGER_WORD = "debugger";
    public static final String DEFAULT_WORD = "default";
    public static final String DELETE_WORD = "delete";
    public static final String DO_WORD = "do";
    public static final String DOUBLE_WORD = "double";
    public static final String ELSE_WORD = "else";
    public static final String ENUM_WORD = "enum";
    public static final String EXPORT_WORD = "export";
    public static final String EXTENDS_WORD = "extends";
    public static final String FALSE_WORD = "false";
    public static final String FINAL_WORD = "final";
    public static final String FINALLY_WORD = "finally";
    public static final String FLOAT_WORD = "float";
    public static final String FOR_WORD = "for";
    public static final String FUNCTION_WORD = "function";
    public static final String GOTO_WORD = "goto";
	public static final String IF_WORD = "if";
    public static final String IMPLEMENTS_WORD = "implements";
    public static final String IMPORT_WORD = "import";
    public static final String IN_WORD = "in";
    public static final String INSTANCEOF_WORD = "instanceof";
    public static final String INT_WORD = "int";
    public static final String INTERFACE_WORD = "interface";
    public static final String IS_WORD = "is";
    public static final String LONG_WORD = "long";
    public static final String NAMESPACE_WORD = "namespace";
    public static final String NATIVE_WORD = "native";
    public static final String NEW_WORD = "new";
    public static final String NULL_WORD = "null";
    public static final String PACKAGE_WORD = "package";
    public static final String PRIVATE_WORD = "private";
    public static final String PROTECTED_WORD = "protected";
    public static final String PUBLIC_WORD = "public";
    public static final String RETURN_WORD = "return";
    public static final String SHORT_WORD = "short";
    public static final String STATIC_WORD = "static";
    public static final String SUPER_WORD = "super";
    public static final String SWITCH_WORD = "switch";
    public static final String SYNCHRONISED_WORD = "synchronized";
    public static final String THIS_WORD = "this";
    public static final String THROW_WORD = "throw";
    public static final String THROWS_WORD = "throws";
    public static final String TRANSIENT_WORD = "transient";
    public static final String TRUE_WORD = "true";
    public static final String TRY_WORD = "try";
    public static final String TYPEOF_WORD = "typeof";
    public static final String USE_WORD = "use";
    public static final String VAR_WORD = "var";
    public static final String VOID_WORD = "void";
    public static final String VOLATILE_WORD = "volatile";
    public static final String WHILE_WORD = "while";
    public static final String WITH_WORD = "with";


    /**
     * Building an instance is what fills the static map, so isReservedWord and
     * getReservedWordHashList rely on at least one construction. A second construction discards
     * any changes made to the earlier map through the getter.
     */
    public JavascriptReservedWordChecker ()
    {
        createReservedWordList ();
    }

    private static void createReservedWordList ()
    {
        // A new map object is assigned rather than the old one being cleared, so a map obtained
        // earlier from the getter keeps its old contents and no longer affects lookups.
        reservedWordHashList = new HashMap<Integer,String> ();

        // Keys are the String.hashCode values and values are the words themselves; the stored word
        // lets isReservedWord reject a different string that happens to share a hash. If two words
        // ever had the same hash, the later put would replace the earlier entry and only the later
        // word would be found.
        reservedWordHashList.put(ABSTRACT_WORD.hashCode(), ABSTRACT_WORD);
        reservedWordHashList.put(AS_WORD.hashCode(), AS_WORD);
        reservedWordHashList.put(BOOLEAN_WORD.hashCode(), BOOLEAN_WORD);
        reservedWordHashList.put(BREAK_WORD.hashCode(), BREAK_WORD);
        reservedWordHashList.put(BYTE_WORD.hashCode(), BYTE_WORD);
        reservedWordHashList.put(CASE_WORD.hashCode(), CASE_WORD);
        reservedWordHashList.put(CATCH_WORD.hashCode(), CATCH_WORD);
        reservedWordHashList.put(CLASS_WORD.hashCode(), CLASS_WORD);
        reservedWordHashList.put(CLEAR_WORD.hashCode(), CLEAR_WORD);
        reservedWordHashList.put(CONST_WORD.hashCode(), CONST_WORD);
        reservedWordHashList.put(CONTINUE_WORD.hashCode(), CONTINUE_WORD);
        reservedWordHashList.put(DEBUGGER_WORD.hashCode(), DEBUGGER_WORD);
        reservedWordHashList.put(DEFAULT_WORD.hashCode(), DEFAULT_WORD);
        reservedWordHashList.put(DELETE_WORD.hashCode(), DELETE_WORD);
        reservedWordHashList.put(DO_WORD.hashCode(), DO_WORD);
        reservedWordHashList.put(DOUBLE_WORD.hashCode(), DOUBLE_WORD);
        reservedWordHashList.put(ELSE_WORD.hashCode(), ELSE_WORD);
        reservedWordHashList.put(ENUM_WORD.hashCode(), ENUM_WORD);
        reservedWordHashList.put(EXPORT_WORD.hashCode(), EXPORT_WORD);
        reservedWordHashList.put(EXTENDS_WORD.hashCode(), EXTENDS_WORD);
        reservedWordHashList.put(FALSE_WORD.hashCode(), FALSE_WORD);
        reservedWordHashList.put(FINAL_WORD.hashCode(), FINAL_WORD);
        reservedWordHashList.put(FINALLY_WORD.hashCode(), FINALLY_WORD);
        reservedWordHashList.put(FLOAT_WORD.hashCode(), FLOAT_WORD);
        reservedWordHashList.put(FOR_WORD.hashCode(), FOR_WORD);
        reservedWordHashList.put(FUNCTION_WORD.hashCode(), FUNCTION_WORD);
        reservedWordHashList.put(GOTO_WORD.hashCode(), GOTO_WORD);
		reservedWordHashList.put(IF_WORD.hashCode(), IF_WORD);
        reservedWordHashList.put(IMPLEMENTS_WORD.hashCode(), IMPLEMENTS_WORD);
        reservedWordHashList.put(IMPORT_WORD.hashCode(), IMPORT_WORD);
        reservedWordHashList.put(IN_WORD.hashCode(), IN_WORD);
        reservedWordHashList.put(INSTANCEOF_WORD.hashCode(), INSTANCEOF_WORD);
        reservedWordHashList.put(INT_WORD.hashCode(), INT_WORD);
        reservedWordHashList.put(INTERFACE_WORD.hashCode(), INTERFACE_WORD);
        reservedWordHashList.put(IS_WORD.hashCode(), IS_WORD);
        reservedWordHashList.put(LONG_WORD.hashCode(), LONG_WORD);
        reservedWordHashList.put(NAMESPACE_WORD.hashCode(), NAMESPACE_WORD);
        reservedWordHashList.put(NATIVE_WORD.hashCode(), NATIVE_WORD);
        reservedWordHashList.put(NEW_WORD.hashCode(), NEW_WORD);
        reservedWordHashList.put(NULL_WORD.hashCode(), NULL_WORD);
        reservedWordHashList.put(PACKAGE_WORD.hashCode(), PACKAGE_WORD);
        reservedWordHashList.put(PRIVATE_WORD.hashCode(), PRIVATE_WORD);
        reservedWordHashList.put(PROTECTED_WORD.hashCode(), PROTECTED_WORD);
        reservedWordHashList.put(PUBLIC_WORD.hashCode(), PUBLIC_WORD);
        reservedWordHashList.put(RETURN_WORD.hashCode(), RETURN_WORD);
        reservedWordHashList.put(SHORT_WORD.hashCode(), SHORT_WORD);
        reservedWordHashList.put(STATIC_WORD.hashCode(), STATIC_WORD);
        reservedWordHashList.put(SUPER_WORD.hashCode(), SUPER_WORD);
        reservedWordHashList.put(SWITCH_WORD.hashCode(), SWITCH_WORD);
        reservedWordHashList.put(SYNCHRONISED_WORD.hashCode(), SYNCHRONISED_WORD);
        reservedWordHashList.put(THIS_WORD.hashCode(), THIS_WORD);
        reservedWordHashList.put(THROW_WORD.hashCode(), THROW_WORD);
        reservedWordHashList.put(THROWS_WORD.hashCode(), THROWS_WORD);
        reservedWordHashList.put(TRANSIENT_WORD.hashCode(), TRANSIENT_WORD);
        reservedWordHashList.put(TRUE_WORD.hashCode(), TRUE_WORD);
        reservedWordHashList.put(TRY_WORD.hashCode(), TRY_WORD);
        reservedWordHashList.put(TYPEOF_WORD.hashCode(), TYPEOF_WORD);
        reservedWordHashList.put(USE_WORD.hashCode(), USE_WORD);
        reservedWordHashList.put(VAR_WORD.hashCode(), VAR_WORD);
        reservedWordHashList.put(VOID_WORD.hashCode(), VOID_WORD);
        reservedWordHashList.put(VOLATILE_WORD.hashCode(), VOLATILE_WORD);
        reservedWordHashList.put(WHILE_WORD.hashCode(), WHILE_WORD);
        reservedWordHashList.put(WITH_WORD.hashCode(), WITH_WORD);
    }

    /**
     * Returns the live shared map, not a copy, so entries a caller puts or removes change what
     * isReservedWord reports. It returns null if no instance has been created yet.
     */
    public static HashMap<Integer,String> getReservedWordHashList ()
    {
        return reservedWordHashList;
    }

    /**
     * The hash code of the argument is looked up and the stored word text is compared with it. The
     * match is case-sensitive, and a null word throws NullPointerException.
     */
    public boolean isReservedWord (String word)
    {
        // For "class", get returns the stored "class" and equals is true. For "Class", the lookup
        // yields either null or some other stored lowercase word, and equals is false in both
        // cases, since equals(null) is false.
        if (word.equals(reservedWordHashList.get(word.hashCode())))
        {
        	return true;
        }
        return false;
    }
}

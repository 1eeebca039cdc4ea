package com.norlabex.common.util.formatCheckers;

import com.norlabex.common.util.XML;

import java.util.Collection;

/**
 * FormatChecker that checks for type name correctness.
 */
public class TypeNameFormatChecker implements FormatChecker
{
    //Reasons why a case is not well formed...
    public final static String INVALID_FIRST_CHARACTER = "invalidFirstCharacter";
    public final static String INVALID_CHARACTER = "invalidCharacter";
    public final static String RESERVED_STRING = "reservedString";
    public final static String SPACE = "space";
    public final static String EMPTY = "empty";
    public final static String ON_ENTRY = "onEntry";
    public final static String ON_EXIT= "onExit";

    private final String parentName;
    private String briefParentName = null;

    public TypeNameFormatChecker()
    {
        this(null);
    }

    /**
     * For a parent ending in ".xml" the short name is the part between the last '/' and the last
     * '.': "a/b/Foo.xml" gives "Foo", and "Foo.xml" gives "Foo" since lastIndexOf returns -1.
     * Other parents, including null, leave it null.
     */
    public TypeNameFormatChecker(String parentName)
    {
        this.parentName = parentName;
        if (this.parentName != null && parentName.endsWith(".xml"))
        {
            briefParentName = parentName.substring(parentName.lastIndexOf("/") + 1, parentName.lastIndexOf("."));
        }
    }

    /**
     * Called to check whether the String format is correct.
     * @return boolean True if correct.
     * @param object the object, the string representation of which is checked.
     */
    public boolean isWellFormed(Object object)
    {
        return getWellFormedDescription(object).equals(WELL_FORMED);
    }

    /**
     * Returns the well formedness of the string, as definded by the implementer.
     * @return the well formedness of the string, as definded by the implementer.
     * @param object the object, the string representation of which is checked.
     */
    public String getWellFormedDescription(Object object)
    {
        // Order matters: empty, the two reserved event names, the parent's short name, the
        // characters, and only then the built-in type list.
        String testString = object.toString().toUpperCase();

        if (testString.equals(""))
            return EMPTY;

        // Case-insensitive, so "ONENTRY" and "onentry" are both reserved.
        if (testString.equalsIgnoreCase(ON_ENTRY))
            return RESERVED_STRING;

        if (testString.equalsIgnoreCase(ON_EXIT))
            return RESERVED_STRING;

        if ( briefParentName != null )
        {
            // A name equal to the parent's short name, ignoring case, is rejected.
            if ( object.toString().equalsIgnoreCase(briefParentName))
            {
                return RESERVED_STRING;
            }
        }

        char x = testString.charAt(0);
        // Java identifier rules apply to the upper-cased text, but currency symbols other than '$'
        // are rejected; "hello$" passes.
        if ( Character.isJavaIdentifierStart(x) && !isInvalidCurrencySymbol(x))
        {
            for ( int i = 1; i < testString.length(); i++ )
            {
                char y = testString.charAt(i);
                if ( Character.isJavaIdentifierPart(y) == false || isInvalidCurrencySymbol(y))

                    return INVALID_CHARACTER;
            }
            // Uses the original text, not the upper-cased copy, so this lookup is case-sensitive.
            if(isBuiltInTypeName(object.toString()))
            {
                return RESERVED_STRING;
            }
            return WELL_FORMED;
        }
        else
            return INVALID_FIRST_CHARACTER;
    }


    /**
     * A Character is taken, so char arguments are boxed. True only for currency symbols other than
     * '$'.
     */
    public boolean isInvalidCurrencySymbol(Character x)
    {
        if ( (Character.getType(x.charValue())==Character.CURRENCY_SYMBOL) && (x.charValue()!='$') )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isBuiltInTypeName(String typeName)
    {

        // Names from both collections count as built-in.
        Collection<String> builtInTypes =  XML.getBuiltInTypesAndDefinitions();
        builtInTypes.addAll(XML.BUILT_IN_TYPES_FOR_REFERENCES);
        if (builtInTypes.contains(typeName))
        {
            return true;
        }
        return false;
    }
}

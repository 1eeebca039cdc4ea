package com.norlabex.common.util.formatCheckers;

/**
 * Same leading checks as TypeNameFormatChecker but plain Java identifier rules after them: any
 * currency symbol is allowed and built-in type names are not rejected.
 */
public class TypeSelectionFormatChecker implements FormatChecker
{

    public final static String INVALID_FIRST_CHARACTER = "invalidFirstCharacter";
    public final static String INVALID_CHARACTER = "invalidCharacter";
    public final static String RESERVED_STRING = "reservedString";
    public final static String SPACE = "space";
    public final static String EMPTY = "empty";
    public final static String ON_ENTRY = "onEntry";
    public final static String ON_EXIT= "onExit";

    private final String parentName;
    private String briefParentName = null;

    public TypeSelectionFormatChecker()
    {
        this(null);
    }

    /**
     * "a/b/Foo.xml" gives the short name "Foo"; parents without ".xml" leave it null.
     */
    public TypeSelectionFormatChecker(String parentName)
    {
        this.parentName = parentName;
        if (this.parentName != null && parentName.endsWith(".xml"))
        {
            briefParentName = parentName.substring(parentName.lastIndexOf("/") + 1, parentName.lastIndexOf("."));
        }
    }

    /**
     * Called to check whether the String format is correct.
     * @param object the object, the string representation of which is checked.
     * @return boolean True if correct.
     */
    public boolean isWellFormed(Object object)
    {
        return getWellFormedDescription(object).equals(WELL_FORMED);
    }

    /**
     * Returns the well formedness of the string, as defined by the implementer.
     * @param object the object, the string representation of which is checked.
     * @return the well formedness of the string, as defined by the implementer.
     */
    public String getWellFormedDescription(Object object)
    {
        // Upper-cased for the character tests, but the parent-name test uses the original text
        // ignoring case.
        String testString = object.toString().toUpperCase();

        if (testString.equals(""))
            return EMPTY;

        if (testString.equalsIgnoreCase(ON_ENTRY))
            return RESERVED_STRING;

        if (testString.equalsIgnoreCase(ON_EXIT))
            return RESERVED_STRING;

        if ( briefParentName != null )
        {
            if ( object.toString().equalsIgnoreCase(briefParentName))
            {
                return RESERVED_STRING;
            }
        }

        char x = testString.charAt(0);
        // The first character is tested on its own because identifier start rules are stricter
        // than part rules; a digit is rejected here.
        if ( !Character.isJavaIdentifierStart(x) )
        {
            return INVALID_FIRST_CHARACTER;
        }

        for ( int i = 1; i < testString.length(); i++ )
        {
            char y = testString.charAt(i);
            if ( Character.isJavaIdentifierPart(y) == false )
            {
                return INVALID_CHARACTER;
            }
        }
        return WELL_FORMED;
    }
}

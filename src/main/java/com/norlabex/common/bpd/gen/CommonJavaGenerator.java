/*
 * Base for Java source generators, holding the current indent depth, two flags and a list of enums
 * being collected. startDesign and endDesign set and clear insideIgnorableBlock, and startRuntime
 * and endRuntime do the same for runTime. A flag therefore stays set until the matching end call.
 * It also supplies indent padding strings and helpers that change the case of a string's first
 * letter.
 */
package com.norlabex.common.bpd.gen;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public abstract class CommonJavaGenerator extends Generator
{
    /**
     * toString changes only the first character, through getChangedCase, so new
     * InitialUpper("fooBar") gives "FooBar". An empty string throws
     * StringIndexOutOfBoundsException at charAt(0), and a null one throws NullPointerException in
     * the StringBuilder constructor.
     */
    abstract class CaseChanger
    {
        private String s;

        public CaseChanger(String s)
        {
            super();
            this.s = s;
        }

        public abstract char getChangedCase(char start_char);

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder(s);
            char start_char = s.charAt(0);
            sb.setCharAt(0, getChangedCase(start_char));
            return sb.toString();
        }
    }

    class InitialLower extends CaseChanger
    {
        public InitialLower(String s)
        {
            super(s);
        }

        @Override
        public char getChangedCase(char start_char)
        {
            return Character.toLowerCase(start_char);
        }
    }

    class InitialUpper extends CaseChanger
    {
        public InitialUpper(String s)
        {
            super(s);
        }

        @Override
        public char getChangedCase(char start_char)
        {
            return Character.toUpperCase(start_char);
        }
    }

    protected int indent = 0;

    protected boolean insideIgnorableBlock = false;

    protected boolean runTime = false;

    /**
     * Nineteen padding strings, each two spaces longer than the one before, starting from the
     * empty string.
     */
    private static final String[] indents =
            {
                    "",
                    "  ",
                    "    ",
                    "      ",
                    "        ",
                    "          ",
                    "            ",
                    "              ",
                    "                ",
                    "                  ",
                    "                    ",
                    "                      ",
                    "                        ",
                    "                          ",
                    "                            ",
                    "                              ",
                    "                                ",
                    "                                  ",
                    "                                    ",
            };

    public static String getIndentString(int indent)
    {
        // Shifts the depth by one and clamps it to the table. Indent 0 gives two spaces, -1 or
        // below gives "", and 17 or above gives the widest entry. Integer.MAX_VALUE overflows on
        // the +1 and also yields "".
        return indents[Math.max(0, Math.min(indent + 1, indents.length - 1))];
    }

    @Override
    public void startDesign() throws IOException
    {
        this.insideIgnorableBlock = true;
    }

    @Override
    public void endDesign() throws IOException
    {
        this.insideIgnorableBlock = false;
    }

    @Override
    public void startRuntime() throws IOException
    {
        this.runTime = true;
    }

    @Override
    public void endRuntime() throws IOException
    {
        this.runTime = false;
    }

    /**
     * Neither enums nor current_enum is assigned in this class.
     */
    protected Vector<Enum> enums;

    protected Enum current_enum;

    protected static class Enum
    {
        private Vector<String> values;

        private String name;

        private String enumQualifier;

        public Enum(String name)
        {
            this.name = name;
            // The qualifier is the upper-cased name plus an underscore, so "color" becomes
            // "COLOR_".
            this.enumQualifier = name.toUpperCase() + "_";
            this.values = new Vector<>();
        }

        /**
         * The iterator walks the live Vector, so adding a value during iteration makes it throw
         * ConcurrentModificationException.
         */
        public Iterator<String> iterator()
        {
            return values.iterator();
        }

        public void add(String val)
        {
            this.values.add(val);
        }

        public String getName()
        {
            return name;
        }

        public String getEnumQualifier()
        {
            return enumQualifier;
        }
    }
}

package com.norlabex.common.util.formatCheckers;

/**
 * Base interface for format checkers.
 */
public interface FormatChecker
{
        //default well-formed message for when things are ok.
        public final static String WELL_FORMED = "wellFormed";

        /**
         * Checks to see whether the String is well formed as defined by the
         * FormatChecker.
         * @return boolean True if well formed.
         * @param object the object, the string representation of which is checked.
         */
        boolean isWellFormed(Object object);

        /**
         * Returns the well formedness of the string, as definded by the implementer.
         * @param object the object, the string representation of which is checked.
         * @return the well formedness of the string, as definded by the implementer.
         */
        public String getWellFormedDescription(Object object);

}

/*
 * Finds a FieldDefinition in an array by name, ignoring case, and returns either its index or the
 * definition itself.
 */
package com.norlabex.common.bpd.base.util;

import com.norlabex.common.bpd.base.FieldDefinition;

public class FieldDefinitionListUtil
{
    public static FieldDefinition findFieldDefinitionIgnoreCase(FieldDefinition[] newFields, String name)
    {
        int fieldIndexFound = getFieldIndexIgnoreCase(newFields, name);
        // The index search returns -1 when there is no match, and that becomes null here.
        return fieldIndexFound == -1 ? null : newFields[fieldIndexFound];
    }

    public static int getFieldIndexIgnoreCase(FieldDefinition[] newFields, String name)
    {
        int fieldIndexFound = -1; // Not found by default

        // The loop stops at the first match, so among names that differ only in case the earliest
        // wins. An empty array gives -1.
        for (int newIndex = 0; (newIndex < newFields.length) && (fieldIndexFound == -1); newIndex++)
        {
            if (name.equalsIgnoreCase(newFields[newIndex].getName()))
            {
                fieldIndexFound = newIndex;
            }
        }

        return fieldIndexFound;
    }
}

/*
 * Picks a table name for a field selection: the record definition's name when one is set,
 * otherwise the selection's own name.
 */
package com.norlabex.common.bpd.base.util;

import com.norlabex.common.bpd.base.FieldSelection;
import com.norlabex.common.bpd.base.RecordDefinition;

public class FieldSelectionUtil
{
    public static String getTableName(FieldSelection fieldSelection)
    {
        RecordDefinition recordDefinition = fieldSelection.getRecordDefinition();
        if (recordDefinition != null)
        {
            return recordDefinition.getName();
        }
        return fieldSelection.getName();
    }
}

package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.Fetch;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.FieldSelection;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.RecordDefinition;
import com.norlabex.common.bpd.base.RequiredField;
import com.norlabex.common.bpd.base.TypeDefinition;

public class FetchInitialiser extends Initialiser
{

    /**
     * Perform initialisation of a Fetch. Builds the SQL select string, the column list
     * and the table list of the fetch.
     *
     * @param definition the object to be initialised
     * @exception InitialisationException thrown if problems occurred trying to initialise
     */
    @Override
    public void initialise(Object definition) throws InitialisationException
    {
        Fetch fetch = (Fetch)definition;
        StringBuilder columns = new StringBuilder();
        StringBuilder from = new StringBuilder();
        // Columns and tables are built first because the select string and the stored column and
        // table lists all reuse these two strings.
        addColumnsAndTables(fetch, columns, from);
        String columnString = columns.toString();
        String fromString = from.toString();
        String selectString = assembleSelectString(fetch, columnString, fromString);
        fetch.setSelectString(selectString);
        fetch.setColumns(columnString);
        fetch.setTables(fromString);
        
        // This runs after the strings are built, so a fetch with no selections has already been
        // rejected by addColumnsAndTables.
        initFetch(fetch);
    }

    /**
     * Example: with count and distinct both set, columns "T.A, T.B" and table "T" give "SELECT
     * COUNT (DISTINCT T.A, T.B) FROM T". The column and table strings are inserted exactly as
     * given.
     */
    public static String assembleSelectString(Fetch fetch, String columnString,
                                              String fromString)
    {
        StringBuffer select = new StringBuffer("SELECT ");
        if (fetch.getCount())
        {
            select.append("COUNT (");
        }
        if (fetch.getDistinct())
        {
            select.append("DISTINCT ");
        }
        select.append(columnString);
        if (fetch.getCount())
        {
            select.append(")");
        }
        select.append(" FROM ").append(fromString);

        String selectString = select.toString();
        return selectString;
    }

    public static void addColumnsAndTables(Fetch fetch, StringBuilder columns, StringBuilder from)
    throws InitialisationException
    {
        // Zero selections are rejected here, so every later step can assume at least one
        // selection.
        int numberSelections = fetch.getNumberFieldSelections();
        if (numberSelections == 0)
        {
            throw new InitialisationException("A fetch must have some fields selected");
        }
        boolean theFirst = true;

        TypeDefinition typeDefinition = null;

        // Construct the list of columns in the select string for this fetch
        for (int i = 0; i < numberSelections; ++i)
        {
            FieldSelection fieldSelection = fetch.getFieldSelection(i);
            int numberFields = fieldSelection.getNumberRequiredFields();
            // The original name takes priority. The selection's own name is used when the original
            // name is null or empty.
            String tableName = fieldSelection.getOriginalName();
            if ((tableName == null) || (tableName.length() == 0))
            {
                tableName = fieldSelection.getName();
            }
            if (tableName == null)
            {
                throw new InitialisationException(
                                                  fetch.getLogicalUrl()
                                                  + " : The Table name must be supplied for a FieldSelection");
            }
            from.append(tableName);
            // Tables are joined with ", " and nothing follows the last one, e.g. "TABLE1, TABLE2".
            if (i != numberSelections - 1)
            {
                from.append(", ");
            }

            // The fetch is set as scoping type before the selection is initialised and before its
            // type is read.
            fieldSelection.setScopingType(fetch);
            fieldSelection.initialise();
            typeDefinition = fieldSelection.getTypeDefinition();
            if (typeDefinition == null)
            {
                throw new InitialisationException(fetch.getLogicalUrl()
                                                  + " : Could not find type in fetch");
            }
            if (!(typeDefinition instanceof RecordDefinition))
            {
                throw new InitialisationException(fetch.getLogicalUrl()
                                                  + " : A fetch must refer to types of RecordDefinition");
            }
            RecordDefinition recordDefinition = (RecordDefinition)typeDefinition;

            // theFirst stays true until some selection contributes a column. A selection with no
            // required fields therefore adds neither columns nor a stray comma.
            if ((numberFields > 0) && !theFirst)
            {
                columns.append(", ");
            }
            for (int j = 0; j < numberFields; ++j)
            {
                theFirst = false;
                appendRequiredField(fetch, columns, fieldSelection.getRequiredField(j), recordDefinition);
                if (j != numberFields - 1)
                {
                    columns.append(", ");
                }
            }
        }
    }

    /**
     * Looks up the required field by name in the record's instance fields and appends it as
     * Table.Field. It stores the field's zero-based position on the required field. Throws when
     * the record has no instance fields or no field matches.
     */
    static void appendRequiredField(Fetch fetch, StringBuilder select,
                                    RequiredField requiredField, RecordDefinition recordDefinition)
    throws InitialisationException
    {
        String fieldName = requiredField.getName();
        RecordDefinition.InstanceFields instanceFields = recordDefinition.getInstanceFields();

        if ((instanceFields == null) || (instanceFields.getNumberFields() == 0))
        {
            throw new InitialisationException(fetch.getLogicalUrl()
                                              + " : Cannot use a RecordDefinition"
                                              + " in a fetch that has no instance fields");
        }

        FieldDefinition targetDefinition;
        int numberTargetFields = instanceFields.getNumberFields();
        String tableName = recordDefinition.getName();

        boolean found = false;
        // The first field with a matching name is used. A required field with no name matches the
        // first instance field, because a null matching name always appends. An instance field
        // without a name throws before any later field is checked.
        for (int k = 0; k < numberTargetFields; ++k)
        {
            targetDefinition = instanceFields.getField(k);
            String targetName = targetDefinition.getName();
            if (appendFieldName(select, tableName, targetName, fieldName))
            {
                // Remember where in the target record this field is located
                requiredField.setFieldIndex(k);
                found = true; break;
            }
        }
        if (!found)
        {
            throw new InitialisationException(
                                              fetch.getLogicalUrl()
                                              + " : Fetch has a selected field '"
                                              + fieldName
                                              + "' from table '"
                                              + tableName
                                              + "' that is not defined in the record at '"
                                              + recordDefinition.getLogicalUrl() + "'");
        }
    }

    /**
     * Append a field name to a select string if the field matches the matchingName parameter. If
     * matchingName is null then the field must always be appended.
     *
     * @param select the StringBuilder for the fetch's select string
     * @param fieldName the name of the field to be possible appended
     * @param matchingName the name of the necessary field
     * @return true if the field had the necessary name
     */
    static boolean appendFieldName(StringBuilder select,
                                   String fieldName, String matchingName)
    throws InitialisationException
    {
        // A null field name throws even when matchingName is null.
        if (fieldName == null)
        {
            throw new InitialisationException(
                                              "Field names in Database Objects must have a name supplied");
        }
        // A null matchingName matches every field.
        if ((matchingName == null) || matchingName.equals(fieldName))
        {
            select.append(fieldName);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Append a field name to a select string if the field matches the matchingName parameter. If
     * matchingName is null then the field must always be appended.
     *
     * @param select the StringBuilder for the fetch's select string
     * @param tablename the name of the field's table
     * @param fieldName the name of the field to be possible appended
     * @param matchingName the name of the necessary field
     * @return true if the field had the necessary name
     */
    static boolean appendFieldName(StringBuilder select,
                                   String tablename, String fieldName, String matchingName)
    throws InitialisationException
    {
        if (fieldName == null)
        {
            throw new InitialisationException(
                                              "Field names in Database Objects must have a name supplied");
        }
        if ((matchingName == null) || matchingName.equals(fieldName))
        {
            // Example: table "TABLE1" and field "ID" append "TABLE1.ID". No separator is added
            // here; the caller adds it.
            select.append(tablename + "." + fieldName);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Append a field name to the select string that is required from the field definition.
     *
     * @param select the StringBuilder for the fetch's select string
     * @param fieldDefinition the definition of the field that is required to be appended
     * @throws InitialisationException
     */
    static void appendFieldName(StringBuilder select, FieldDefinition fieldDefinition)
    throws InitialisationException
    {
        // Passing null as the matching name means the name is always appended, unqualified.
        String fieldName = fieldDefinition.getName();

        appendFieldName(select, fieldName, null);
    }
    
    // Derives the logical database connection from the first field selection's type if none is set
    private void initFetch(Fetch fetch)
    throws InitialisationException
{
      // An absent or empty array leaves the connection unset.
      FieldSelection[] fieldSelections = fetch.getFieldSelections();
      if (fieldSelections == null || fieldSelections.length == 0)
        return;

      // Check for a possible single table fetch
      if (fetch.getLogicalDatabaseConnection() == null)
      {
        // Only the first selection is used, even when the fetch joins several tables. A connection
        // that is already set is left alone.
        FieldSelection fieldSelection = fetch.getFieldSelection(0);
        // Only the selection's own name is checked here, not its original name as in
        // addColumnsAndTables.
        String tableName = fieldSelection.getName();
        if (tableName == null)
          throw new InitialisationException(fetch.getLogicalUrl() + " : The Table name must be supplied for a FieldSelection");
        fieldSelection.setScopingType(fetch);
        TypeDefinition typeDefinition = fieldSelection.getTypeDefinition();
        String dboAddress = Locator.getTypeDefinitionAddress(typeDefinition);
        // This drops the last dotted segment, then repeats the new last segment: "A.B.TABLE1"
        // gives "A.B", then "A.B.B". An address without a '.' makes substring throw
        // StringIndexOutOfBoundsException.
        String logicalDatabaseConnection = dboAddress.substring(0, dboAddress.lastIndexOf("."));
        logicalDatabaseConnection += "." + logicalDatabaseConnection.substring(logicalDatabaseConnection.lastIndexOf(".")+1);
        fetch.setLogicalDatabaseConnection(logicalDatabaseConnection);
      }
}

}

/*
 * Prepares a database object: builds a default select statement over all its instance fields,
 * derives the logical database connection name from its type definition address, and fills in
 * primary keys. A field count of zero or a null name throws InitialisationException before
 * anything is set.
 */
package com.norlabex.common.bpd.base.initialise;

import com.norlabex.common.bpd.base.DatabaseObject;
import com.norlabex.common.bpd.base.FieldDefinition;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.PrimaryKey;
import com.norlabex.common.bpd.base.RecordDefinition;

public class DatabaseObjectInitialiser extends Initialiser {

	/**
	 * Initialise a DatabaseObject
	 */
	public void initialise(Object object) throws InitialisationException {
		DatabaseObject databaseObject = (DatabaseObject)object;

		RecordDefinition.InstanceFields instanceFields = databaseObject.getInstanceFields();

		// Construct a default select string
		int numberFields = instanceFields.getNumberFields();
		if (numberFields == 0)
			throw new InitialisationException("Database Objects must have at least one field defined");
		StringBuilder select = new StringBuilder("SELECT ");
		// Every field but the last is followed by a comma and space, so two fields give SELECT
		// first, second FROM followed by the object's name, each field written by
		// FetchInitialiser.appendFieldName.
		for (int i = 0; i < numberFields - 1; i++) {
			FetchInitialiser.appendFieldName(select, instanceFields.getField(i));
			select.append(", ");
		}
		FetchInitialiser.appendFieldName(select, instanceFields.getField(numberFields - 1));
		select.append(" FROM ");
		if (databaseObject.getName() == null)
			throw new InitialisationException("Database Object must have a define name");
		select.append(databaseObject.getName());
		databaseObject.setSelectString(select.toString());
		// Extract name of logical database connection
		String dboAddress = Locator.getTypeDefinitionAddress(databaseObject);
		// For an address a.b.c this keeps a.b, and the next line turns it into a.b.b by repeating
		// the last segment.
		String logicalDatabaseConnection = dboAddress.substring(0, dboAddress.lastIndexOf("."));
		// Append the last segment of the connection path to itself
		logicalDatabaseConnection = logicalDatabaseConnection + "." + logicalDatabaseConnection.substring(logicalDatabaseConnection.lastIndexOf(".") + 1);
		databaseObject.setLogicalDatabaseConnection(logicalDatabaseConnection);
		
		initialisePrimaryKeys(databaseObject);
	}
	
	private void initialisePrimaryKeys(DatabaseObject databaseObject)
	{
		PrimaryKey[] primaryKeys = databaseObject.getPrimaryKeys();
		if (databaseObject.getInstanceFields() == null 
				|| databaseObject.getInstanceFields().getNumberFields() == 0)
			return;
		
		FieldDefinition[] fieldDefinitions = databaseObject.getInstanceFields().getFields();
		// With no keys defined, every field becomes a key named after it; otherwise keys are only
		// linked to fields, and a key matching no field keeps the object it had.
		if (primaryKeys == null || primaryKeys.length == 0)
		{
			for (int i = 0; i < fieldDefinitions.length; i++)
			{
				FieldDefinition fd = fieldDefinitions[i];
				PrimaryKey pk = new PrimaryKey();
				pk.setName(fd.getName());
				pk.setObject(fd);
				databaseObject.addPrimaryKey(pk);
			}
		}
		else
		{
			for (int i = 0; i < primaryKeys.length; i++)
			{
				PrimaryKey pk = primaryKeys[i];
				for (int j = 0; j < fieldDefinitions.length; j++)
				{
					FieldDefinition fd = fieldDefinitions[j];
					// If several fields share a key's name, the last of them is linked.
					if (pk.getName().equals(fd.getName()))
					{
						pk.setObject(fd);
					}
				}
			}
		}
	}
}

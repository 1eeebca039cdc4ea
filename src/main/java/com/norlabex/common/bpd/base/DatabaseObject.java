package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.DatabaseObjectInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IDBTypeMapping;
import com.norlabex.common.bpd.interfaces.IDatabaseObject;
import com.norlabex.common.bpd.interfaces.IPrimaryKey;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Information associated with persistent objects */

public class DatabaseObject
	extends com.norlabex.common.bpd.implementation.RecordDefinition
	implements IDatabaseObject
{
	//Default constructor
	public DatabaseObject()
	{
	}

	//Constructs and populates DatabaseObject from given Node and Converter
	public DatabaseObject(Node node, Converter converter)
	{
		// Superclass parsing runs first. The loop then sorts child elements into primary keys and
		// type mappings and ignores the rest.
		super(node, converter);
		Vector primaryKeysV = new Vector();
		// Both arrays start empty and typed, so neither is null after parsing, even with no
		// matching children.
		primaryKeys = new PrimaryKey[0];
		Vector mappingsV = new Vector();
		mappings = new DBTypeMapping[0];
		//Loop through all the children the node has because we can have sub objects
		Node child = node.getFirstChild();
		while (child != null)
		{
			String name = child.getNodeName();
			//Skip locale elements and '#' nodes
			if ((!name.endsWith("_loc")) && (name.charAt(0) != '#'))
			{
				//Make sure child hasn't already been converted
				Object value = getConverted(child);
				// A node converted earlier reuses its cached value, so each child becomes an
				// object at most once.
				if (value == null)
				{
					//Try converting the element to a object
					value = converter.elementToObject(name, child);
					putConverted(child, value);
				}
				//See if it is an instance of Definition, if not it might be a nested class
				if ((value == null) || (!(value instanceof Definition)))
				{
					//Figure out the nested class's name
					name = "DatabaseObject$" + name;
					//Try converting the element to an object
					if (value == null)
					{
						// The nested lookup runs only when plain conversion gave null. A child
						// "Foo" is looked up as "DatabaseObject$Foo", and the result is cached
						// even when it is null.
						value  = converter.elementToNestedObject(this, DatabaseObject.class, name, child);
						putConverted(child, value);
					}
				}
				// PrimaryKey is tested first, so each child lands in at most one list. Both lists
				// keep document order.
				if (value instanceof PrimaryKey)
				{
					primaryKeysV.addElement(value);
				}
				else if (value instanceof DBTypeMapping)
				{
					mappingsV.addElement(value);
				}
			}
			//Next child in the node
			child = child.getNextSibling();
		}
		// For example, two primary key children and no mappings give a length 2 key array and an
		// empty mappings array.
		primaryKeys = (PrimaryKey[])primaryKeysV.toArray(primaryKeys);
		mappings = (DBTypeMapping[])mappingsV.toArray(mappings);
	}

	public String getTypeName()
	{
		return "DatabaseObject";
	}

	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		// A source that is not a DatabaseObject throws ClassCastException. Strings and both arrays
		// are shared by reference, so in-place edits to either array show in both objects.
		DatabaseObject eObjectSource = (DatabaseObject) source;
		selectString = eObjectSource.selectString;
		logicalDatabaseConnection = eObjectSource.logicalDatabaseConnection;
		primaryKeys = eObjectSource.primaryKeys;
		mappings = eObjectSource.mappings;
	}

	public DatabaseObject cloneShallow()
	{
		// The clone shares both arrays with this object.
		DatabaseObject result = new DatabaseObject();
		result.copyFrom(this);
		return result;
	}

	protected void addAttributes(StringBuffer buffer)
	{
		super.addAttributes (buffer);
	}

	protected void addElements(StringBuffer buffer, boolean forceLocale)
	{
		super.addElements(buffer, false);
		// Primary keys are written before mappings, and both come after the superclass elements.
		addArrayOfElements(buffer, primaryKeys);
		addArrayOfElements(buffer, mappings);
	}

	//Variable used while initialising the object
	private static Initialiser initialiser = new DatabaseObjectInitialiser();
	//Initialises the superclass and then runs the initialiser on this object
	protected void initialiseDefinition() throws InitialisationException
	{
		// When initialised is already set, neither step runs again. The superclass is initialised
		// before the initialiser runs on this object.
		if (!initialised)
		{
			super.initialiseDefinition();
			//Initialise this
			initialiser.initialise(this);
		}
	}

	public Node getElementNode(Document doc)
	{
		Element result;
		
		result = doc.createElement("DatabaseObject");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element dest)
	{
		// Output order is superclass content, then primary keys, then mappings. A null array adds
		// nothing.
		super.getElementContents(doc, dest);
		if (primaryKeys != null)
		{
			for (int count=0; count<primaryKeys.length; count++)
			{
				dest.appendChild(primaryKeys[count].getElementNode(doc));
			}
		}
		if (mappings != null)
		{
			for (int count=0; count<mappings.length; count++)
			{
				dest.appendChild(mappings[count].getElementNode(doc));
			}
		}
	}

	//Find references matching the ISearchCriterion and add them to the results
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String parentLocation, String parentCategory)
	{
		// Superclass references come first, then primary keys under ".primaryKeys", then mappings
		// under ".mappings", each appended to parentLocation.
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, parentLocation, parentCategory));
		if (primaryKeys != null)
		{
			for (int i = 0; i < primaryKeys.length; i++)
			{
				addToResults(criterion, analyserFactory, _results, primaryKeys[i], parentLocation + ".primaryKeys", parentCategory);
			}
		}
		if (mappings != null)
		{
			for (int i = 0; i < mappings.length; i++)
			{
				addToResults(criterion, analyserFactory, _results, mappings[i], parentLocation + ".mappings", parentCategory);
			}
		}
		return _results;
	}

	public boolean equals(Object other)
	{
		// Equality and hash come from the superclass alone. selectString,
		// logicalDatabaseConnection, primaryKeys and mappings play no part.
		return super.equals(other);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public static String getESClassname()
	{
		return esClassname;
	}

	private static final String esClassname = "GTDatabaseObject";

	/**
	 * These sets belong to this class only. The setTimeout here is separate from the one
	 * registered by DatabaseConnection.
	 */
	private static final Set esClassMethodParams = new HashSet();

	public boolean esHasClassMethod(String method)
	{
		if (esClassMethodParams.contains(method))
		{
			return true;
		}
		else
		{
			return super.esHasClassMethod(method);
		}
	}

	private static final Set esInstanceMethodParams = new HashSet();

	public boolean esHasInstanceMethod(String method)
	{
		if (esInstanceMethodParams.contains(method))
		{
			return true;
		}
		else
		{
			return super.esHasInstanceMethod(method);
		}
	}

	public static final String esCMfindString = "find";
	public static final int esCMfindHash = esCMfindString.hashCode();

	public static final String esCMremoveWhereString = "removeWhere";
	public static final int esCMremoveWhereHash = esCMremoveWhereString.hashCode();

	/**
	 * "update" is registered both as a class method and as an instance method, and each set is
	 * checked on its own. The two hash constants are equal because the strings are.
	 */
	public static final String esCMupdateString = "update";
	public static final int esCMupdateHash = esCMupdateString.hashCode();

	public static final String esCMsetTimeoutString = "setTimeout";
	public static final int esCMsetTimeoutHash = esCMsetTimeoutString.hashCode();

	public static final String esCMgetDataSourceNameString = "getDataSourceName";
	public static final int esCMgetDataSourceNameHash = esCMgetDataSourceNameString.hashCode();

	public static final String esCMconfigureExpandoString = "configureExpando";
	public static final int esCMconfigureExpandoHash = esCMconfigureExpandoString.hashCode();

	public static final String esCMunconfigureExpandoString = "unconfigureExpando";
	public static final int esCMunconfigureExpandoHash = esCMunconfigureExpandoString.hashCode();

	public static final String esCMaddFieldsFromExpandoString = "addFieldsFromExpando";
	public static final int esCMaddFieldsFromExpandoHash = esCMaddFieldsFromExpandoString.hashCode();

	public static final String esIMputString = "put";
	public static final int esIMputHash = esIMputString.hashCode();

	public static final String esIMremoveString = "remove";
	public static final int esIMremoveHash = esIMremoveString.hashCode();

	public static final String esIMupdateString = "update";
	public static final int esIMupdateHash = esIMupdateString.hashCode();

	public static final String esIMerrorDescriptionString = "errorDescription";
	public static final int esIMerrorDescriptionHash = esIMerrorDescriptionString.hashCode();

	public static final String esIMfindByExampleString = "findByExample";
	public static final int esIMfindByExampleHash = esIMfindByExampleString.hashCode();

	public static final String esIMfetchByExampleString = "fetchByExample";
	public static final int esIMfetchByExampleHash = esIMfetchByExampleString.hashCode();

	public static final String esIMsetMaxRecordsString = "setMaxRecords";
	public static final int esIMsetMaxRecordsHash = esIMsetMaxRecordsString.hashCode();

	public static final String esIMresetMaxRecordsString = "resetMaxRecords";
	public static final int esIMresetMaxRecordsHash = esIMresetMaxRecordsString.hashCode();

	public static final String esIMtoSQLString = "toSQL";
	public static final int esIMtoSQLHash = esIMtoSQLString.hashCode();

	public static final String esIMtoBatchSQLString = "toBatchSQL";
	public static final int esIMtoBatchSQLHash = esIMtoBatchSQLString.hashCode();

	public static final String esIMtoBatchParamsString = "toBatchParams";
	public static final int esIMtoBatchParamsHash = esIMtoBatchParamsString.hashCode();

	public static final String esIMgetInterchangeExporterString = "getInterchangeExporter";
	public static final int esIMgetInterchangeExporterHash = esIMgetInterchangeExporterString.hashCode();

	public static final String esIMfromExpandoString = "fromExpando";
	public static final int esIMfromExpandoHash = esIMfromExpandoString.hashCode();

	public static final String esIMtoExpandoString = "toExpando";
	public static final int esIMtoExpandoHash = esIMtoExpandoString.hashCode();

	public static final String esIMsetExpandoKeyString = "setExpandoKey";
	public static final int esIMsetExpandoKeyHash = esIMsetExpandoKeyString.hashCode();


	/**
	 * The sets are declared above this block. Declaring them below it would leave them null when
	 * it runs.
	 */
	static
	{
		esClassMethodParams.add(esCMfindString);
		esClassMethodParams.add(esCMremoveWhereString);
		esClassMethodParams.add(esCMupdateString);
		esClassMethodParams.add(esCMsetTimeoutString);
		esClassMethodParams.add(esCMgetDataSourceNameString);
		esClassMethodParams.add(esCMconfigureExpandoString);
		esClassMethodParams.add(esCMunconfigureExpandoString);
		esClassMethodParams.add(esCMaddFieldsFromExpandoString);
		esInstanceMethodParams.add(esIMputString);
		esInstanceMethodParams.add(esIMremoveString);
		esInstanceMethodParams.add(esIMupdateString);
		esInstanceMethodParams.add(esIMerrorDescriptionString);
		esInstanceMethodParams.add(esIMfindByExampleString);
		esInstanceMethodParams.add(esIMfetchByExampleString);
		esInstanceMethodParams.add(esIMsetMaxRecordsString);
		esInstanceMethodParams.add(esIMresetMaxRecordsString);
		esInstanceMethodParams.add(esIMtoSQLString);
		esInstanceMethodParams.add(esIMtoBatchSQLString);
		esInstanceMethodParams.add(esIMtoBatchParamsString);
		esInstanceMethodParams.add(esIMgetInterchangeExporterString);
		esInstanceMethodParams.add(esIMfromExpandoString);
		esInstanceMethodParams.add(esIMtoExpandoString);
		esInstanceMethodParams.add(esIMsetExpandoKeyString);
	}

//Private Properties
	private String selectString;
	private String logicalDatabaseConnection;
	private PrimaryKey[] primaryKeys;
	private DBTypeMapping[] mappings;

//Properties
	/** A select String to retrieve all the objects of a class. */
	public String getSelectString()
	{
		return selectString;
	}

	/** A select String to retrieve all the objects of a class. */
	public void setSelectString(String value)
	{
		selectString = value;
	}

	/** Identifies the logical Database Connection to be used for selecting this object. */
	public String getLogicalDatabaseConnection()
	{
		return logicalDatabaseConnection;
	}

	/** Identifies the logical Database Connection to be used for selecting this object. */
	public void setLogicalDatabaseConnection(String value)
	{
		logicalDatabaseConnection = value;
	}

	/** Describes primary key members */
	public PrimaryKey[] getPrimaryKeys()
	{
		return primaryKeys;
	}

	/** Describes primary key members */
	public void setPrimaryKeys(PrimaryKey[] value)
	{
		primaryKeys = value;
	}

	/** Describes primary key members */
	public IPrimaryKey[] getIPrimaryKeys()
	{
		// This returns the same array, not a copy.
		return (IPrimaryKey[]) getPrimaryKeys();
	}

	/** Describes primary key members */
	public PrimaryKey[] newPrimaryKeys(int number)
	{
		// This replaces the keys with number null slots. A negative number throws
		// NegativeArraySizeException.
		primaryKeys = new PrimaryKey[number];
		return primaryKeys;
	}

	/** Describes primary key members */
	public void addPrimaryKey(PrimaryKey value)
	{
		// The array grows by one per call with a full copy, and a null array counts as empty.
		PrimaryKey[] newPrimaryKeys;
		
		if (primaryKeys == null)
		{
			newPrimaryKeys = new PrimaryKey[1];
		}
		else
		{
			newPrimaryKeys = new PrimaryKey[primaryKeys.length+1];
			System.arraycopy(primaryKeys, 0, newPrimaryKeys, 0, primaryKeys.length);
		}
		primaryKeys = newPrimaryKeys;
		primaryKeys[primaryKeys.length-1] = value;
	}

	/** Describes primary key members */
	public PrimaryKey getPrimaryKey(int index)
	{
		return primaryKeys[index];
	}

	/** Describes primary key members */
	public IPrimaryKey getIPrimaryKey(int index)
	{
		return (IPrimaryKey) getPrimaryKey(index);
	}

	/** Describes primary key members */
	public void removePrimaryKey(PrimaryKey item)
	{
		// Only the first element equal to item is removed. A null array becomes empty, and the
		// array is replaced even when nothing matched.
		Vector v = new Vector();
		
		//Add the array elements to the vector if not null
		if (primaryKeys != null)
		{
			for (int i = 0; i < primaryKeys.length; i++)
			{
				v.addElement(primaryKeys[i]);
			}            
		}
		v.remove(item);
		//Clear the old array by creating a new one
		primaryKeys = new PrimaryKey[0];
		//Convert the vector back into an array 
		primaryKeys = (PrimaryKey[]) v.toArray(primaryKeys);
	}

	/** Describes primary key members */
	public void setPrimaryKey(int index, PrimaryKey value)
	{
		// This writes in place, so copies made with copyFrom see the change.
		primaryKeys[index] = value;
	}

	/** Describes primary key members */
	public int getNumberPrimaryKeys()
	{
		// A null array counts as zero.
		return (primaryKeys != null) ? primaryKeys.length : 0;
	}

	/** Maps an attribute to a Database field */
	public DBTypeMapping[] getMappings()
	{
		return mappings;
	}

	/** Maps an attribute to a Database field */
	public void setMappings(DBTypeMapping[] value)
	{
		mappings = value;
	}

	/** Maps an attribute to a Database field */
	public IDBTypeMapping[] getIMappings()
	{
		// This returns the same array, not a copy.
		return (IDBTypeMapping[]) getMappings();
	}

	/** Maps an attribute to a Database field */
	public DBTypeMapping[] newMappings(int number)
	{
		// This replaces the mappings with number null slots. A negative number throws
		// NegativeArraySizeException.
		mappings = new DBTypeMapping[number];
		return mappings;
	}

	/** Maps an attribute to a Database field */
	public void addMapping(DBTypeMapping value)
	{
		// For example, at length 3 a length 4 array is made and value goes to index 3. A null
		// array gives length 1.
		DBTypeMapping[] newItems;
		
		if (mappings == null)
		{
			newItems = new DBTypeMapping[1];
		}
		else
		{
			newItems = new DBTypeMapping[mappings.length+1];
			System.arraycopy(mappings, 0, newItems, 0, mappings.length);
		}
		mappings = newItems;
		mappings[mappings.length-1] = value;
	}

	/** Maps an attribute to a Database field */
	public DBTypeMapping getMapping(int index)
	{
		return mappings[index];
	}

	/** Maps an attribute to a Database field */
	public IDBTypeMapping getIMapping(int index)
	{
		return (IDBTypeMapping) getMapping(index);
	}

	/** Maps an attribute to a Database field */
	public void removeMapping(DBTypeMapping item)
	{
		// Only the first element equal to item is removed, and a null array becomes empty.
		Vector v = new Vector();
		
		//Add the array elements to the vector if not null
		if (mappings != null)
		{
			for (int i = 0; i < mappings.length; i++)
			{
				v.addElement(mappings[i]);
			}            
		}
		v.remove(item);
		//Clear the old array by creating a new one
		mappings = new DBTypeMapping[0];
		//Convert the vector back into an array 
		mappings = (DBTypeMapping[]) v.toArray(mappings);
	}

	/** Maps an attribute to a Database field */
	public void setMapping(int index, DBTypeMapping value)
	{
		// This writes in place and is shared with copies made by copyFrom.
		mappings[index] = value;
	}

	/** Maps an attribute to a Database field */
	public int getNumberMappings()
	{
		// A null array counts as zero.
		return (mappings != null) ? mappings.length : 0;
	}
}

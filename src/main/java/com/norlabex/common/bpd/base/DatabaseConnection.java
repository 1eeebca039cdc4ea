package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IDatabaseConnection;
import com.norlabex.common.bpd.interfaces.IStoredProcedure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Describes the database connection used for storing data for 
	DatabaseObjects */
	
public class DatabaseConnection
	extends com.norlabex.common.bpd.implementation.ObjectDefinition
	implements IDatabaseConnection
{
	//Default constructor
	public DatabaseConnection()
	{
	}

	//Constructs and populates DatabaseConnection from given Node and Converter
	public DatabaseConnection(Node node, Converter converter)
	{
		// The superclass reads this element's own content first. The loop below then walks the
		// child elements and keeps only the stored procedures.
		super(node, converter);
		Vector storedProceduresV = new Vector();
		// Starting from an empty typed array means the field is never null after parsing, and it
		// stays length 0 when no stored procedure children exist.
		storedProcedures = new StoredProcedure[0];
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
					name = "DatabaseConnection$" + name;
					//Try converting the element to an object
					if (value == null)
					{
						// The nested lookup runs only when plain conversion gave null. The name
						// follows Java's binary naming for nested classes, so a child "Foo" is
						// looked up as "DatabaseConnection$Foo". The result is cached even when it
						// is null.
						value  = converter.elementToNestedObject(this, DatabaseConnection.class, name, child);
						putConverted(child, value);
					}
				}
				// Children of other types are converted and cached but not kept. Stored procedures
				// keep document order.
				if (value instanceof StoredProcedure)
				{
					storedProceduresV.addElement(value);
				}
			}
			//Next child in the node
			child = child.getNextSibling();
		}
		// toArray allocates a StoredProcedure[] sized to the vector; for example, three matching
		// children give a length 3 array.
		storedProcedures = (StoredProcedure[])storedProceduresV.toArray(storedProcedures);
	}

	public String getTypeName()
	{
		return "DatabaseConnection";
	}

	/**
	 * The array reference is shared, not copied, so setStoredProcedure on either object changes
	 * both. A source that is not a DatabaseConnection throws ClassCastException.
	 */
	public void copyFrom(Object source)
	{
		super.copyFrom(source);
		DatabaseConnection eObjectSource = (DatabaseConnection) source;
		storedProcedures = eObjectSource.storedProcedures;
	}

	/**
	 * The clone shares the stored procedures array with this object.
	 */
	public DatabaseConnection cloneShallow()
	{
		DatabaseConnection result = new DatabaseConnection();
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
		addArrayOfElements(buffer, storedProcedures);
	}

	public Node getElementNode(Document doc)
	{
		Element result;
		
		result = doc.createElement("DatabaseConnection");
		getElementContents(doc, result);
		return result;
	}

	protected void getElementContents(Document doc, Element dest)
	{
		// Superclass content is appended first, so stored procedures follow it. A null array adds
		// no children.
		super.getElementContents(doc, dest);
		if (storedProcedures != null)
		{
			for (int count=0; count<storedProcedures.length; count++)
			{
				dest.appendChild(storedProcedures[count].getElementNode(doc));
			}
		}
	}

	//Find references matching the ISearchCriterion and add them to the results
	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String parentLocation, String parentCategory)
	{
		// Superclass references come first, then each stored procedure under the location with
		// ".storedProcedures" appended, so "root" becomes "root.storedProcedures".
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, parentLocation, parentCategory));
		if (storedProcedures != null)
		{
			for (int i = 0; i < storedProcedures.length; i++)
			{
				addToResults(criterion, analyserFactory, _results, storedProcedures[i], parentLocation + ".storedProcedures", parentCategory);
			}
		}
		return _results;
	}

	public boolean equals(Object other)
	{
		// Equality and hash come from the superclass alone, so connections differing only in
		// stored procedures compare equal.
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

	private static final String esClassname = "GTDatabaseConnection";

	/**
	 * The static block below fills this set. The instance set stays empty, so instance lookups
	 * always go to the superclass.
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

	public static final String esCMcommitString = "commit";
	/**
	 * Each hash is String.hashCode of the name, which the language defines, so the value is the
	 * same on every JVM.
	 */
	public static final int esCMcommitHash = esCMcommitString.hashCode();

	public static final String esCMrollbackString = "rollback";
	public static final int esCMrollbackHash = esCMrollbackString.hashCode();

	public static final String esCMexecuteString = "execute";
	public static final int esCMexecuteHash = esCMexecuteString.hashCode();

	public static final String esCMexecuteQueryString = "executeQuery";
	public static final int esCMexecuteQueryHash = esCMexecuteQueryString.hashCode();

	public static final String esCMsetTimeoutString = "setTimeout";
	public static final int esCMsetTimeoutHash = esCMsetTimeoutString.hashCode();

	public static final String esCMstartTransactionString = "startTransaction";
	public static final int esCMstartTransactionHash = esCMstartTransactionString.hashCode();

	public static final String esCMendTransactionString = "endTransaction";
	public static final int esCMendTransactionHash = esCMendTransactionString.hashCode();

	public static final String esCMisConnectedString = "isConnected";
	public static final int esCMisConnectedHash = esCMisConnectedString.hashCode();

	public static final String esCMcloseString = "close";
	public static final int esCMcloseHash = esCMcloseString.hashCode();

	public static final String esCMcreateBatchString = "createBatch";
	public static final int esCMcreateBatchHash = esCMcreateBatchString.hashCode();

	public static final String esCMgetColumnsString = "getColumns";
	public static final int esCMgetColumnsHash = esCMgetColumnsString.hashCode();

	public static final String esCMisColumnPartOfPrimaryKeyString = "isColumnPartOfPrimaryKey";
	public static final int esCMisColumnPartOfPrimaryKeyHash = esCMisColumnPartOfPrimaryKeyString.hashCode();


	/**
	 * The sets are declared above this block. Declaring them below it would leave them null when
	 * it runs and fail class initialisation.
	 */
	static
	{
		esClassMethodParams.add(esCMcommitString);
		esClassMethodParams.add(esCMrollbackString);
		esClassMethodParams.add(esCMexecuteString);
		esClassMethodParams.add(esCMexecuteQueryString);
		esClassMethodParams.add(esCMsetTimeoutString);
		esClassMethodParams.add(esCMstartTransactionString);
		esClassMethodParams.add(esCMendTransactionString);
		esClassMethodParams.add(esCMisConnectedString);
		esClassMethodParams.add(esCMcloseString);
		esClassMethodParams.add(esCMcreateBatchString);
		esClassMethodParams.add(esCMgetColumnsString);
		esClassMethodParams.add(esCMisColumnPartOfPrimaryKeyString);
	}

//Private Properties
	private StoredProcedure[] storedProcedures;

//Properties
	/** Stores the stored procedures associated with this database connection */
	public StoredProcedure[] getStoredProcedures()
	{
		return storedProcedures;
	}

	/** Stores the stored procedures associated with this database connection */
	public void setStoredProcedures(StoredProcedure[] value)
	{
		storedProcedures = value;
	}

	/** Stores the stored procedures associated with this database connection */
	public IStoredProcedure[] getIStoredProcedures()
	{
		// This returns the same array, not a copy, so writes through it reach this object.
		return (IStoredProcedure[]) getStoredProcedures();
	}

	/** Stores the stored procedures associated with this database connection */
	public StoredProcedure[] newStoredProcedures(int number)
	{
		// This replaces the current array with one holding number null slots. A negative number
		// throws NegativeArraySizeException.
		storedProcedures = new StoredProcedure[number];
		return storedProcedures;
	}

	/** Stores the stored procedures associated with this database connection */
	public void addStoredProcedure(StoredProcedure value)
	{
		// The array grows by one per call with a full copy, and a null array counts as empty. For
		// example, at length 2 a length 3 array is made and value goes to index 2.
		StoredProcedure[] newStoredProcedures;
		
		if (storedProcedures == null)
		{
			newStoredProcedures = new StoredProcedure[1];
		}
		else
		{
			newStoredProcedures = new StoredProcedure[storedProcedures.length+1];
			System.arraycopy(storedProcedures, 0, newStoredProcedures, 0, storedProcedures.length);
		}
		storedProcedures = newStoredProcedures;
		storedProcedures[storedProcedures.length-1] = value;
	}

	/** Stores the stored procedures associated with this database connection */
	public StoredProcedure getStoredProcedure(int index)
	{
		return storedProcedures[index];
	}

	/** Stores the stored procedures associated with this database connection */
	public IStoredProcedure getIStoredProcedure(int index)
	{
		return (IStoredProcedure) getStoredProcedure(index);
	}

	/** Stores the stored procedures associated with this database connection */
	public void removeStoredProcedure(StoredProcedure item)
	{
		// Only the first element equal to item is removed. If nothing matches, the contents stay
		// the same but a new array replaces the old one, and a null array becomes empty.
		Vector v = new Vector();
		
		//Add the array elements to the vector if not null
		if (storedProcedures != null)
		{
			for (int i = 0; i < storedProcedures.length; i++)
			{
				v.addElement(storedProcedures[i]);
			}            
		}
		v.remove(item);
		//Clear the old array by creating a new one
		storedProcedures = new StoredProcedure[0];
		//Convert the vector back into an array 
		storedProcedures = (StoredProcedure[]) v.toArray(storedProcedures);
	}

	/** Stores the stored procedures associated with this database connection */
	public void setStoredProcedure(int index, StoredProcedure value)
	{
		// This writes in place, so copies made with copyFrom see the change.
		storedProcedures[index] = value;
	}

	/** Stores the stored procedures associated with this database connection */
	public int getNumberStoredProcedures()
	{
		return (storedProcedures != null) ? storedProcedures.length : 0;
	}
}

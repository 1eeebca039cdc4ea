package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.base.initialise.ColourTableInitialiser;
import com.norlabex.common.bpd.base.initialise.InitialisationException;
import com.norlabex.common.bpd.base.initialise.Initialiser;
import com.norlabex.common.bpd.interfaces.IColourDefinition;
import com.norlabex.common.bpd.interfaces.IColourTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Methods for working with the ColourTable complex type in the BPD.
 *
 */
public class ColourTable extends TypeDefinition implements IColourTable
{
	/**
	 * Constructs a ColourTable object.
	 */

	public ColourTable()
	{
		super();
	}

	/**
	 * Constructs a ColourTable based on existing XML data.
	 * @param element XML data for ColourTable.
	 * @param converter For importing XML data into an internal XML Schema form.
	 */
	public ColourTable( Node element, Converter converter )
	{
		// Inherited fields are parsed first; then the children are read as colour definitions in
		// document order.
		super( element, converter );
		Vector colourDefinitionsV = new Vector();
		colourDefinitions = new ColourDefinition[ 0 ];
		// Start adding colourDefinitions.
		Node child = element.getFirstChild();
		while( child != null )
		{
			String name = child.getNodeName();
			// Children whose names end in "_loc" are skipped, as are DOM pseudo-nodes such as
			// "#text".
			if (( ! name.endsWith("_loc") ) && ( name.charAt(0)!='#' ))
			{
				Object converted = getConverted( child );
				if ( converted == null  )
				{
					converted = converter.elementToObject( name, child );
					putConverted( child, converted );
				}
				// A child that converts to nothing is retried as a nested type, for example
				// "Colour" becomes "ColourTable$Colour".
				if ( ( converted == null ) || ( ! ( converted instanceof Definition ) ) )
				{
					name = "ColourTable$" + name;
					if ( converted == null  )
					{
						converted = converter.elementToNestedObject( this, ColourTable.class, name, child );
						putConverted( child, converted );
					}
				}

				// Children of other types are dropped without error.
				if ( converted instanceof ColourDefinition )
				{
					colourDefinitionsV.addElement( converted );
				}
			}
			child = child.getNextSibling();
		}
		// The typed zero-length array makes toArray return a ColourDefinition[], which is empty
		// rather than null when there are no matches.
		colourDefinitions = (ColourDefinition []) colourDefinitionsV.toArray(colourDefinitions);
	}


	public String getTypeName()
	{
		return "ColourTable";
	}


	public void copyFrom( Object from )
	{
		super.copyFrom( from );
		ColourTable fromObject = (ColourTable)from;
		colourDefinitions = fromObject.colourDefinitions;
		// The array and the map are both shared with the source object, not copied.
		colourMap = fromObject.colourMap;
	}

	/**
	 * @return A copy of this object - it is not yet validated. (Not a deep copy - the subobjects
	 * are not copied.)
	 */

	public ColourTable cloneShallow()
	{
		ColourTable cloned = new ColourTable();
		cloned.copyFrom( this );
		return cloned;
	}

	/**
	 * Adds attributes for this node to the string buffer.
	 * Attributes are of the form 'name="value"', not an XML representation.
	 * @param buffer The string buffer in which to add.
	 */
	protected void addAttributes( StringBuffer buffer )
	{
		super.addAttributes( buffer );	}

	/**
	 * Adds elements contained by this node to the string buffer.
	 * Elements are represented as would be found in XML. Example 'name="value"'. Note that this
	 * method must be overridden if this complex object contains simple types that are represented
	 * by XML elements, not attributes (Reference objects for example).
	 * @param buffer The string buffer in which to add.
	 * @param localeWritten Whether the locale has been written already.
	 */
	protected void addElements( StringBuffer buffer, boolean localeWritten )
	{
		super.addElements( buffer, false );
		addArrayOfElements( buffer, colourDefinitions );
	}

	/** initialiser for the colour table. */
    private static Initialiser initialiser = new ColourTableInitialiser();

	/** This is the array view of the colour definitions. */
	private ColourDefinition[] colourDefinitions;

	/** This is a table used to also find the colour definitions. */
	private Map colourMap;

	/** Initialises the colour table. */
    protected void initialiseDefinition() throws InitialisationException
    {
        // Only initialise once.
        if (!initialised)
        {
            // Inherited initialisation runs before the table-specific step. The initialiser is a
            // single static instance shared by every ColourTable.
            super.initialiseDefinition();
            initialiser.initialise( this );
        }
    }

	public Node getElementNode( Document document )
	{
		Node _element = document.createElement( "ColourTable" );
		getElementContents(document, (Element) _element);
		return _element;
	}


	protected void getElementContents( Document document, Element _element )
	{
		super.getElementContents(document, _element);
		if ( colourDefinitions != null )

		{
			for (int i=0; i<colourDefinitions.length; i++)
			{
				// Every entry must be non-null; arrays from newColourDefinitions hold nulls until
				// filled.
				_element.appendChild( colourDefinitions[i].getElementNode( document ) );
			}
		}
	}


	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
		// A null colourDefinitions array adds no results.
		if ( colourDefinitions != null )
		{
			for (int i=0;i<colourDefinitions.length;i++)
			{
				// The location gains ".colourDefinitions", for example "table" becomes
				// "table.colourDefinitions".
				addToResults(criterion, analyserFactory, _results, colourDefinitions[i], (location+".colourDefinitions"), objectType);
			}
		}

	return _results;
	}


    public boolean equals( Object o )
    {
    	return super.equals( o );
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	/**
	 * Returns the array of colour definitions in the colour table.
	 * @return The array of colour definitions in the colour table.
	 */
	public ColourDefinition [] getColourDefinitions()
	{
	// This returns the live array, so writes to it change this table.
	return  colourDefinitions;
	}

	/**
	* Sets the value of the 'colourDefinitions' field.
	* @param newValue The new value of this field.
	*/
	public void setColourDefinitions( ColourDefinition [] newValue )
	{
		// colourMap is not updated here, so the array and the map can hold different definitions.
		colourDefinitions = newValue;
	}


	/**
	 * @return The colour definitions as instances of IColourDefinition.
	 */
	public IColourDefinition [] getIColourDefinitions()
	{
		return  getColourDefinitions();
	}

	/**
	 * Returns a new array for the colourDefinitions field.
	 * @param numberElements The number of elements required in this array.
	 */
	public ColourDefinition [] newColourDefinitions( int numberElements )
	{
		colourDefinitions = new ColourDefinition [ numberElements ];
		return colourDefinitions;
	}

	/**
	 * Adds an element to the array of colourDefinitions field.
	 * @param addObject The object to add.
	 */
	public void addColourDefinition( ColourDefinition  addObject )
	{
		ColourDefinition []newArray;
		if ( colourDefinitions == null )
		{
			newArray = new ColourDefinition [1];
		}
		else
		{
			// The array grows by exactly one per call. colourMap is left untouched.
			newArray = new ColourDefinition [ colourDefinitions.length +1 ];
			System.arraycopy( colourDefinitions, 0, newArray, 0, colourDefinitions.length );
		}
		colourDefinitions = newArray;
		colourDefinitions[ colourDefinitions.length -1 ] = addObject;
	}

	/**
	 * Returns the value of the colourDefinitions field.
	 * @param elementNumber The number of the element in this array.
	 * @return The value of elementNumber of this field.
	 */
	public ColourDefinition  getColourDefinition( int elementNumber )
	{
		return colourDefinitions[ elementNumber ];
	}

	/**
	 * @return The colour definition as an instance of IColourDefinition.
	 * @param elementNumber The element to return.
	 */
	public IColourDefinition  getIColourDefinition( int elementNumber )
	{
		return getColourDefinition( elementNumber );
	}

	/**
	 * Removes the specified colour definition object from the array.
	 * @param removeObject The object to remove from the array.
	 */
	public void removeColourDefinition( ColourDefinition  removeObject)
	{
		Vector colourDefinitionsV = new Vector();
		if (colourDefinitions != null)

		{
			for (int i=0; i<colourDefinitions.length;i++)
			{
				colourDefinitionsV.addElement(colourDefinitions[i]);
			}
		}
		// Only the first entry equal to removeObject is removed, and colourMap still holds it.
		colourDefinitionsV.remove(removeObject);
		colourDefinitions = new ColourDefinition [0];
		colourDefinitions = (ColourDefinition []) colourDefinitionsV.toArray(colourDefinitions);
	}

	/**
	* Sets the value of a specified entry in the 'colourDefinitions' field.
	* @param elementNumber The number of the element in this array to set.
	* @param newValue The new value for this element.
	*/
	public void setColourDefinition( int elementNumber, ColourDefinition  newValue )
	{
		colourDefinitions[ elementNumber ] = newValue;
	}

	/**
	 * @return The number of colour definitions.
	 */
	public int getNumberColourDefinitions()
	{
		// A null array counts as zero definitions.
		return colourDefinitions!=null?colourDefinitions.length:0;
	}


	/**
	 * @return the colour map.
	 */
	public Map getColourMap()
	{
		// This returns the live map, not a copy.
		return colourMap;
	}

	/**
	 * Sets the colour map.
	 * @param colourMap The colour map.
	 */
	public void setColourMap( Map colourMap )
	{
		this.colourMap = colourMap;
	}


}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClientRule;
import com.norlabex.common.bpd.interfaces.IClientRuleBook;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Methods for working with the ClientRuleBook complex type in the BPD.
 *
 */
public class ClientRuleBook extends Definition implements IClientRuleBook
{
	/**
	 * Constructs a ClientRuleBook object.
	 */

	public ClientRuleBook()
	{
		super();
	}

	/**
	 * Constructs a ClientRuleBook based on existing XML data.
	 * @param element XML data for ClientRuleBook.
	 * @param converter For importing XML data into an internal XML Schema form.
	 */
	public ClientRuleBook( Node element, Converter converter )
	{
		// The ClientRuleBook element's children are read in document order, and only those that
		// convert to a ClientRule are kept.
		Vector rulesV = new Vector();
		rules = new ClientRule[ 0 ];
		// Start adding rules.
		Node child = element.getFirstChild();
		while( child != null )
		{
			String name = child.getNodeName();
			// Children whose names end in "_loc" are skipped, as are DOM pseudo-nodes such as
			// "#text" and "#comment".
			if (( ! name.endsWith("_loc") ) && ( name.charAt(0)!='#' ))
			{
				// A node already converted is reused from the converter cache, so it yields one
				// object and is not built again.
				Object converted = getConverted( child );
				if ( converted == null  )
				{
					converted = converter.elementToObject( name, child );
					putConverted( child, converted );
				}
				// A child that converts to nothing is retried as a nested type, for example "Rule"
				// becomes "ClientRuleBook$Rule".
				if ( ( converted == null ) || ( ! ( converted instanceof Definition ) ) )
				{
					name = "ClientRuleBook$" + name;
					if ( converted == null  )
					{
						converted = converter.elementToNestedObject( this, ClientRuleBook.class, name, child );
						putConverted( child, converted );
					}
				}

				// Other child types are dropped without error.
				if ( converted instanceof ClientRule )
				{
					rulesV.addElement( converted );
				}
			}
			child = child.getNextSibling();
		}
		// Passing the zero-length typed array lets toArray allocate a ClientRule[] of the right
		// size, so the cast holds. With no matching children, rules is empty, not null.
		rules = (ClientRule []) rulesV.toArray(rules);
	}


	public String getTypeName()
	{
		return "ClientRuleBook";
	}


	public void copyFrom( Object from )
	{
		ClientRuleBook fromObject = (ClientRuleBook)from;
		// Only the rules array is taken, and by reference, so setRule on either object shows in
		// both.
		rules = fromObject.rules;
	}

	/**
	 * @return A copy of this object - it is not yet validated. (Not a deep copy - the subobjects
	 * are not copied.)
	 */

	public ClientRuleBook cloneShallow()
	{
		ClientRuleBook cloned = new ClientRuleBook();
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
		addArrayOfElements( buffer, rules );
	}

	public Node getElementNode( Document document )
	{
		Node _element = document.createElement( "ClientRuleBook" );
		getElementContents(document, (Element) _element);
		return _element;
	}


	protected void getElementContents( Document document, Element _element )
	{
		if ( rules != null )

		{
			for (int i=0; i<rules.length; i++)
			{
				_element.appendChild( rules[i].getElementNode( document ) );
			}
		}
	}


	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
			// rules may be null here, in which case there is nothing to search.
			if ( rules != null )
			for (int i=0;i<rules.length;i++)
			{
				// The location gains ".rules", for example "book" becomes "book.rules".
				addToResults(criterion, analyserFactory, _results, rules[i], (location+".rules"), objectType);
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


private ClientRule [] rules;



	


	/**
	 * Returns the value of the rules field.
	 * @return The value of the field.
	 */
	public ClientRule [] getRules()
	{
	return  rules;
	}

	/**
	* Sets the value of the 'rules' field.
	* @param newValue The new value of this field.
	*/
	public void setRules( ClientRule [] newValue )
	{
		rules = newValue;
	}


	/**
	 * @return The rules as instances of IClientRule.
	 */
	public IClientRule [] getIRules()
	{
		return  getRules();
	}

	/**
	 * Returns a new array for the rules field.
	 * @param numberElements The number of elements required in this array.
	 */

	public ClientRule [] newRules( int numberElements )
	{
		// The old array is replaced, and every entry is null until set.
		rules = new ClientRule [ numberElements ];
		return rules;
	}

	/**
	 * Adds an element to the array of rules field.
	 * @param addObject The object to add.
	 */
	public void addRule( ClientRule  addObject )
	{
		ClientRule []newArray;
		if ( rules == null )
		{
			newArray = new ClientRule [1];
		}
		else
		{
			// The array grows by exactly one per call and copies every existing entry. A null
			// array becomes length 1.
			newArray = new ClientRule [ rules.length +1 ];
			System.arraycopy( rules, 0, newArray, 0, rules.length );
		}
		rules = newArray;
		rules[ rules.length -1 ] = addObject;
	}

	/**
	 * Returns the value of the rules field.
	 * @param elementNumber The number of the element in this array.
	 * @return The value of elementNumber of this field.
	 */
	public ClientRule  getRule( int elementNumber )
	{
		return rules[ elementNumber ];
	}

	/**
	 * @return The rule as an instance of IClientRule.
	 * @param elementNumber The element to return.
	 */
	public IClientRule  getIRule( int elementNumber )
	{
		return getRule( elementNumber );
	}


	/**
	 * Removes the specified object from the array.
	 * @param removeObject The object to remove from the array.
	 */
	public void removeRule(ClientRule  removeObject)
	{
		Vector rulesV = new Vector();
		if (rules != null)

		{
			for (int i=0; i<rules.length;i++)
			{
				rulesV.addElement(rules[i]);
			}
		}
		// Only the first entry equal to removeObject is removed. If it is absent, the contents are
		// unchanged but the array is still a new one.
		rulesV.remove(removeObject);
		rules = new ClientRule [0];
		rules = (ClientRule []) rulesV.toArray(rules);
	}


	/**
	* Sets the value of a specified entry in the 'rules' field.
	* @param elementNumber The number of the element in this array to set.
	* @param newValue The new value for this element.
	*/
	public void setRule( int elementNumber, ClientRule  newValue )
	{
		rules[ elementNumber ] = newValue;
	}






	/**
	 * @return The number of entries in the rules field.
	 */
	public int getNumberRules()
	{
		// A null array counts as zero rules.
		return rules!=null?rules.length:0;
	}











	}

package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IClobField;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Methods for working with the ClobField complex type in the BPD.
 *
 */
public class ClobField extends FieldDefinition implements IClobField
{
	/**
	 * Constructs a ClobField object.
	 */

	public ClobField()
	{
		super();
	}

	/**
	 * Constructs a ClobField based on existing XML data.
	 * @param element XML data for ClobField.
	 * @param converter For importing XML data into an internal XML Schema form.
	 */
	public ClobField( Node element, Converter converter )
	{
		// FieldDefinition does all the XML parsing, since ClobField has no fields of its own.
		super( element, converter );
	}


	public String getTypeName()
	{
		return "ClobField";
	}


	public void copyFrom( Object from )
	{
		super.copyFrom( from );
	}

	/**
	 * @return A copy of this object - it is not yet validated. (Not a deep copy - the subobjects
	 * are not copied.)
	 */

	public ClobField cloneShallow()
	{
		// The clone comes from the default constructor and then copyFrom, so it shares subobjects
		// with this one.
		ClobField cloned = new ClobField();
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
	}

	public Node getElementNode( Document document )
	{
		// The tag written here matches getTypeName.
		Node _element = document.createElement( "ClobField" );
		getElementContents(document, (Element) _element);
		return _element;
	}


	protected void getElementContents( Document document, Element _element )
	{
		super.getElementContents(document, _element);
	}


	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// No references are added beyond the inherited ones, because ClobField holds nothing
		// further to search.
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	return _results;
	}


    public boolean equals( Object o )
    {
    	// Equality and hash both come from the superclass, which keeps them consistent with each
    	// other.
    	return super.equals( o );
    }

    public int hashCode()
    {
    	return super.hashCode();
    }

	}

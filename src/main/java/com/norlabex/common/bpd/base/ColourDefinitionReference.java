package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IColourDefinition;
import com.norlabex.common.bpd.interfaces.IColourDefinitionReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  Methods for working with the ColourDefinitionReference complex type in the BPD.
 *
 */
public class ColourDefinitionReference extends Reference implements IColourDefinitionReference
{
	/**
	 * Constructs a ColourDefinitionReference object.
	 */

	public ColourDefinitionReference()
	{
		super();
	}

	/**
	 * Constructs a ColourDefinitionReference based on existing XML data.
	 * @param element XML data for ColourDefinitionReference.
	 * @param converter For importing XML data into an internal XML Schema form.
	 */
	public ColourDefinitionReference( Node element, Converter converter )
	{
		// All parsing is done by Reference; this type only narrows the referenced object.
		super( element, converter );
	}


	public String getTypeName()
	{
		return "ColourDefinitionReference";
	}


	public void copyFrom( Object from )
	{
		super.copyFrom( from );
	}

	/**
	 * @return A copy of this object - it is not yet validated. (Not a deep copy - the subobjects
	 * are not copied.)
	 */

	public ColourDefinitionReference cloneShallow()
	{
		ColourDefinitionReference cloned = new ColourDefinitionReference();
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
		Node _element = document.createElement( "ColourDefinitionReference" );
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
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	return _results;
	}






    /**
     * @return The ColourDefinition object referenced.
     */
    public final ColourDefinition getColourDefinition(  )
    {
		// Throws ClassCastException if the referenced object is not a ColourDefinition. A null
		// object is returned as null.
		return (ColourDefinition) getObject(  );
    }

	/**
	 * @return The referenced object.
	 */
	public IColourDefinition getIColourDefinition(  )
	{
		// This is the same object as getColourDefinition, returned through its interface type.
		return getColourDefinition(  );
	}

}

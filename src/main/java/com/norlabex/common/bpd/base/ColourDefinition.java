package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IColourDefinition;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *  Methods for working with the ColourDefinition complex type in the BPD.
 *
 */
public class ColourDefinition extends Referenceable implements IColourDefinition
{
	/**
	 * Constructs a ColourDefinition object.
	 */

	public ColourDefinition()
	{
		super();
	}

	/**
	 * Constructs a ColourDefinition based on existing XML data.
	 * @param element XML data for ColourDefinition.
	 * @param converter For importing XML data into an internal XML Schema form.
	 */
	public ColourDefinition( Node element, Converter converter )
	{
		super( element, converter );
		// Each colour attribute is optional, and a missing one leaves the field at 0.
		NamedNodeMap _attribs = element.getAttributes ();
		Node _attrib = null;
		_attrib = _attribs.getNamedItem("red");
		if (_attrib != null)
		{
			// Integer.parseInt throws NumberFormatException on text that is not a whole number,
			// such as "12.5" or "". No range is enforced.
			red = Integer.parseInt(_attrib.getNodeValue());
		}
		_attrib = _attribs.getNamedItem("green");
		if (_attrib != null)
		{
			green = Integer.parseInt(_attrib.getNodeValue());
		}
		_attrib = _attribs.getNamedItem("blue");
		if (_attrib != null)
		{
			blue = Integer.parseInt(_attrib.getNodeValue());
		}
	}


	public String getTypeName()
	{
		return "ColourDefinition";
	}


	public void copyFrom( Object from )
	{
		super.copyFrom( from );
		ColourDefinition fromObject = (ColourDefinition)from;
		red = fromObject.red;
		// All three components are copied after the inherited state.
		green = fromObject.green;
		blue = fromObject.blue;
	}

	/**
	 * @return A copy of this object - it is not yet validated. (Not a deep copy - the subobjects
	 * are not copied.)
	 */

	public ColourDefinition cloneShallow()
	{
		ColourDefinition cloned = new ColourDefinition();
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
		super.addAttributes( buffer );
		addAttribute( buffer, "red", red );
		addAttribute( buffer, "green", green );
		addAttribute( buffer, "blue", blue );
	}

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
		Node _element = document.createElement( "ColourDefinition" );
		getElementContents(document, (Element) _element);
		return _element;
	}


	protected void getElementContents( Document document, Element _element )
	{
		super.getElementContents(document, _element);
		// All three components are always written, so a definition read without colour attributes
		// writes them back as "0".
		_element.setAttribute("red", red + "");		
		_element.setAttribute("green", green + "");		
		_element.setAttribute("blue", blue + "");		
	}


	public List<IReference> findReferences(ISearchCriterion criterion, IAnalyserFactory analyserFactory, String location, String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		_results.addAll(super.findReferences(criterion, analyserFactory, location, objectType));
	return _results;
	}


    public boolean equals( Object o )
    {
    	// red, green and blue are not compared here, and two definitions that differ only in
    	// colour are decided by the superclass alone.
    	return super.equals( o );
    }

    public int hashCode()
    {
    	return super.hashCode();
    }


private int red;
private int green;
private int blue;



	

	/**
	 * Returns the value of the red attribute.
	 * @return The value of the attribute.
	 */
	public int getRed()
	{
	return  red;
	}

	/**
	* Sets the value of the 'red' attribute.
	* @param newValue The new value of this attribute.
	*/
	public void setRed( int newValue )
	{
		// No range check is made on the value.
		red = newValue;
	}



	/**
	 * Returns the value of the green attribute.
	 * @return The value of the attribute.
	 */
	public int getGreen()
	{
	return  green;
	}

	/**
	* Sets the value of the 'green' attribute.
	* @param newValue The new value of this attribute.
	*/
	public void setGreen( int newValue )
	{
		green = newValue;
	}



	/**
	 * Returns the value of the blue attribute.
	 * @return The value of the attribute.
	 */
	public int getBlue()
	{
	return  blue;
	}

	/**
	* Sets the value of the 'blue' attribute.
	* @param newValue The new value of this attribute.
	*/
	public void setBlue( int newValue )
	{
		blue = newValue;
	}

	}

package com.norlabex.common.util;

import com.norlabex.common.bpd.base.ColourDefinition;
import com.norlabex.common.bpd.base.ColourDefinitionReference;
import com.norlabex.common.bpd.base.ILocator;
import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.Referenceable;
import com.norlabex.common.bpd.interfaces.IColourDefinition;
import com.norlabex.common.bpd.interfaces.IColourDefinitionReference;

import java.awt.Color;
import java.util.Map;

/**
 * Converts between colour references and client side Colour types.
 *
 */
public class ColourResolver
{
	/**
	 * Add the HEX value of the int, with leading zeros if required.
	 */
	private static void append( StringBuilder sb, int n)
	{
		String s = Integer.toHexString( n);
		// Values up to 15 get a leading zero, e.g. 10 gives "0a" and 31 gives "1f". Values above
		// 255 give more than two digits.
		if( n <= 15)
		{
			sb.append( "0");
			sb.append( s);
		}
		else
			sb.append( s);
	}


	/**
	 * Get an instance of a colour name given the name of the colour.
	 * @param colourName The name of the colour.
	 * @return The instance of a colour definition reference.
	 */
	public static ColourDefinitionReference getColourDefinitionReferenceForColourName(String colourName)
	{
		// A null or empty name gives null, not a reference with no name.
		if (colourName == null || colourName.equals(""))
		{
			return null;
		}
		ColourDefinitionReference ref = new ColourDefinitionReference();
		ref.setName(colourName);
		return ref;
	}

	/**
	 * Produce a string from an AWT Color.
	 * @param c the colour
	 * @return A string representation
	 */
	public static String convertColourToStringValue(Color c)
	{
		// AWT components lie in 0 to 255, so each gives exactly two digits, e.g. (31,47,63) gives
		// "1f2f3f". Unlike get, there is no leading '#'.
		StringBuilder colourBuffer = new StringBuilder(6);

		colourBuffer.append(convertColourComponent(c.getRed()));
		colourBuffer.append(convertColourComponent(c.getGreen()));
		colourBuffer.append(convertColourComponent(c.getBlue()));

		return colourBuffer.toString();
	}

	private static String convertColourComponent(int component)
	{
		String componentAsHex = Integer.toHexString(component);
		if (componentAsHex.length() == 1)
		{
			componentAsHex = "0" + componentAsHex;
		}
		return componentAsHex;
	}

	/**
		 * Return the colour reference's current value as a string. If a name, look it up in the colour map.
		 * @param foregroundColour The colour reference.
		 * @return The name if it already starts with '#', or "#RRGGBB" from the colour definition. Otherwise, return "".
		 */
	public static String get(IColourDefinitionReference foregroundColour)
	{
		String retval = "";

		if (foregroundColour != null)
		{	
			IColourDefinition colourDefinition = foregroundColour.getIColourDefinition();

			if (colourDefinition == null && foregroundColour.getName() != null)
			{
				String colourDefinitionName = foregroundColour.getName();
				// A name starting with '#' is returned as-is without checking its length or
				// digits. An empty name gives "" with no map lookup.
				if (colourDefinitionName.length() > 0 && colourDefinitionName.charAt(0) == '#')
				{
					retval = foregroundColour.getName();
				}
				else
				{
					colourDefinition = findInColourMap(foregroundColour);

				}
			}

			// A definition, whether held by the reference or found in the map, gives "#" followed
			// by the components in hex.
			if (colourDefinition != null)
			{
				StringBuilder sb = new StringBuilder("#");
				getColourRGBString(colourDefinition, sb);
				retval = sb.toString();
			}
		}

		return retval;
	}

	private static void getColourRGBString(IColourDefinition colourDefinition, StringBuilder sb)
	{
		append(sb, colourDefinition.getRed());
		append(sb, colourDefinition.getGreen());
		append(sb, colourDefinition.getBlue());
	}

	public static Color getAwtColor(ColourDefinitionReference colourDefinitionReference)
	{
		String rgbString = get(colourDefinitionReference);
		int rgbInt = 0;
		try
		{
			// An empty string or a lone "#" gives 0 (black). Hex that does not fit an int, such as
			// "#3fff3fff3fff", throws, is printed, and also gives black.
			if (rgbString.length() > 1)
			{
				rgbInt = Integer.parseInt(rgbString.substring(1), 16);
			}
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		// The Color(int) constructor uses only the low 24 bits as RGB and sets alpha to opaque.
		return new Color(rgbInt);
	}

	/**
	 * Look for the colour in the locator's colour map.
	 * @param colour The colour reference we're interested in.
	 * @return The colour definition, or null.
	 */
	private static IColourDefinition findInColourMap( IColourDefinitionReference colour)
	{
		IColourDefinition colourDefinition = null;
		ILocator locator = Locator.getInstance();
		if (locator != null)
		{			
			Map<ColourDefinition, ColourDefinition> colourMap = locator.getColourMap();
			if (colourMap != null)
			{
				// The reference is locked while its definition is read and the map consulted. Any
				// definition found is returned but not stored on the reference here.
				synchronized( colour)
				{
					colourDefinition = colour.getIColourDefinition();
					if( colourDefinition == null)	// Lookup if we've not done it yet.
					{
						// The map is keyed by ColourDefinition, but the lookup key is a plain
						// Referenceable with only a name and its hash. It finds an entry only if
						// the keys compare equal on those fields.
						Referenceable key = new Referenceable();
						key.setName( colour.getName());
						key.setNameHash( key.getName().hashCode());
						colourDefinition = colourMap.get( key);
					}
				}
			}
		}
		return colourDefinition;
	}
}

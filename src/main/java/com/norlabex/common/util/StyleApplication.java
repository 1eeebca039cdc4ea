/*
 * Holds a StyleDefinition together with an overwrite flag, with no setters. Two instances are
 * equal only with the same flag and the very same StyleDefinition instance (compared with ==, not
 * equals). hashCode uses only the definition's hash, which agrees with equals because equal pairs
 * share that instance.
 */
package com.norlabex.common.util;

import com.norlabex.common.bpd.base.StyleDefinition;

public class StyleApplication
{
	private StyleDefinition styleDef;
	private boolean overwrite;

	public StyleApplication( StyleDefinition styleDef, boolean overwrite )
	{
		this.styleDef = styleDef;
		this.overwrite = overwrite;
	}

	public StyleDefinition getStyleDefinition()
	{
		return styleDef;
	}

	public boolean getOverwrite()
	{
		return overwrite;
	}

	public boolean equals( Object object )
	{
		if ( object != null && object instanceof StyleApplication )
		{
			StyleApplication otherStyleApp = (StyleApplication)object;

			return overwrite == otherStyleApp.getOverwrite() && styleDef == otherStyleApp.getStyleDefinition();
		}
		else
		{
			return false;
		}
	}

	public int hashCode()
	{
		return styleDef.hashCode();
	}
}

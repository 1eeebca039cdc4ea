/*
 * Location of a named rule inside the resource at the inherited URL, linked to the rulebook debug
 * tool. compareWith matches one-sidedly, with a null rule name on the receiver accepting any rule,
 * while equals requires the same name, with null matching only null. compareTo orders by the
 * inherited key and then by rule name through compareStrings.
 */
package com.norlabex.common.kdi.locations;

public class RuleLocation 
extends TypeLocation 
{
	private static final long serialVersionUID = 8316784647722940027L;
	
	protected String ruleName;
	
	public RuleLocation(String URL, String ruleName)
	{
		super(URL);
		this.ruleName = ruleName;
	}

	public String getRuleName() 
	{
		return ruleName;
	}

	public boolean compareWith(Location object)
	{
		if(super.compareWith(object) && object instanceof RuleLocation)
		{
			RuleLocation location = (RuleLocation)object;
		    // A set rule name must equal the other's exactly; a null on the argument then fails.
		    return ruleName == null || ruleName.equals(location.ruleName);
		}
		else
			return false;
	}

	public boolean equals(Object object)
	{
		if(super.equals(object) && object instanceof RuleLocation)
		{
			RuleLocation location = (RuleLocation)object;
		    return ruleName == null ? location.ruleName == null : ruleName.equals(location.ruleName);
		}
		else
			return false;
	}
	
	public int hashCode()
	{
		   // Adds the rule name's hash to the inherited hash, using 0 for null, so it agrees with
		   // the fields that equals compares.
		   return super.hashCode() + (ruleName == null ? 0 : ruleName.hashCode());
	}
	
	public int compareTo(Location object)
	{
		int superCompare = super.compareTo(object);
			    if(superCompare == 0)
				{
					RuleLocation location = (RuleLocation)object;
					// The rule name only decides when the inherited ordering ties.
					return compareStrings(ruleName, location.ruleName);
				}
				else
					return superCompare;
	}

	public String toString()
	{
		return getDescription();
	}

	public String getDescription()
	{
		// Example: URL r and rule name check give r:check; a null name prints as null.
		return super.URL + ":" + ruleName;
	}

	public String getCurrentIconName()
	{
		return "rule-location-on";
	}
	
	public String getDisbledIconName()
	{
		return "rule-location-dis";
	}
	
	public String getEnabledIconName()
	{
		return "rule-location";
	}
	
	public String getAssociatedDebugTool()
	{
		return "rulebook";
	}
}

package com.norlabex.common.bizrules.util;

/**
 * Holds basic information about a procedure
 */
public class BasicProcedureDescriptor implements IBasicProcedureDescriptor
{
	/** The parent name */
	private String parentName;
	
	/** The method name */
	private String name;
	
	/** The return type */
	private Class<?> returnType;
	
	/** The parameter types */
	private Class<?> [] parameterTypes;


	/**
	 * @param parentName
	 * @param name
	 * @param returnType
	 * @param arguments
	 */
	public BasicProcedureDescriptor (String parentName, String name, Class<?> returnType, Class<?> [] arguments)
	{
		// The arguments array is stored as given, not copied, so later changes by the caller show
		// through getParameterTypes.
		this.parentName = parentName;
		this.name = name;
		this.returnType = returnType;
		this.parameterTypes = arguments;
	}


	/**
	 * @see com.norlabex.common.bizrules.util.IBasicProcedureDescriptor#getParameterTypes()
	 */
	public Class<?> [] getParameterTypes ()
	{
		return this.parameterTypes;
	}


	/**
	 * @see com.norlabex.common.bizrules.util.IBasicProcedureDescriptor#getName()
	 */
	public String getName ()
	{
		return this.name;
	}


	/**
	 * @see com.norlabex.common.bizrules.util.IBasicProcedureDescriptor#getParentName()
	 */
	public String getParentName ()
	{
		return this.parentName;
	}


	/**
	 * @see com.norlabex.common.bizrules.util.IBasicProcedureDescriptor#getReturnType()
	 */
	public Class<?> getReturnType ()
	{
		return this.returnType;
	}


	/**
	 * @see Comparable#compareTo(Object)
	 */
	public int compareTo (IBasicProcedureDescriptor o)
	{
		// Return and parameter types are ignored, so overloads with the same parent and name
		// compare as 0.
		int compareParent;
		
		if (o != null && o instanceof BasicProcedureDescriptor)
		{
			BasicProcedureDescriptor bpd = (BasicProcedureDescriptor)o;
			
			// sort comparison is based on parent and then name. there is no
			//  sorting done for any other items
			compareParent = compareStrings(this.parentName, bpd.getParentName());
			if (compareParent != 0)
			{
				return compareParent;
			}
			
			return compareStrings (this.name, bpd.getName());
		}
		else
		{
			// This instance sorts before null or a descriptor of another class, whatever their
			// names.
			return -1;
		}
	}
	
	
	/**
	 * @see Object#equals(Object)
	 */
	public boolean equals (Object obj)
	{
		if (obj instanceof IBasicProcedureDescriptor)
		{
			// Equality follows compareTo, so descriptors differing only in types are equal.
			return compareTo ((IBasicProcedureDescriptor)obj) == 0;
		}
		else
		{
			return false;
		}
	}
	
	
	/**
	 * @see Object#hashCode()
	 */
	public int hashCode()
	{
		// Uses the same two names as equals, so equal descriptors hash alike. Both names must be
		// non-null here.
		return this.name.hashCode() + this.parentName.hashCode();
	}
	
	
	/**
	 * Helper method for comparing strings; null sorts after any other value
	 * 
	 * @param a
	 * @param b
	 * @return int
	 */
	private int compareStrings (String a, String b)
	{
		// For example, compareStrings(null, "x") is 1 and compareStrings("x", null) is -1.
		if (a == null)
		{
			return b == null ? 0 : 1;
		}
		else if (b == null)
		{
			return -1;
		}
		else
		{
			return a.compareTo(b);
		}
	}
}

package com.norlabex.common.bpd.interfaces;

/**
 * Base for objects that references reach by their eid name.
 */
public interface IReferenceable
{

        public interface ILocale extends ILocalisedData
	{
	}

   	/**
   	 * name is the String eid of the referenceable object.
   	 */
	public String getName();

}

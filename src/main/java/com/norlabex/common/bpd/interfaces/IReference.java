package com.norlabex.common.bpd.interfaces;

/**
 * Points at a referenceable object by its name, the same eid string IReferenceable exposes.
 */
public interface IReference
{

   /**
    * name is  the String eid of the referenceable object.
    */
	public String getName();
}

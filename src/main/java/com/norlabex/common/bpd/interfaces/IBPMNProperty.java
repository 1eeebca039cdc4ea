/*
 * Property with name and type strings and flags for input-set and output-set membership.
 */
package com.norlabex.common.bpd.interfaces;

public interface IBPMNProperty 
{
 // Primitive attributes

	public String getName();
	public String getType();
	public boolean getInInputSet();
	public boolean getInOutputSet();

}

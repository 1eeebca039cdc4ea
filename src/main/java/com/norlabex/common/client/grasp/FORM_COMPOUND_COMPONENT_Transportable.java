/*
 * Reuses all of COMPOUND_COMPONENT_Transportable's behaviour as its own distinct type, adding only
 * a serialization version identifier.
 */
package com.norlabex.common.client.grasp;

public class FORM_COMPOUND_COMPONENT_Transportable extends COMPOUND_COMPONENT_Transportable {

	private static final long serialVersionUID = 409996737095637836L;

}

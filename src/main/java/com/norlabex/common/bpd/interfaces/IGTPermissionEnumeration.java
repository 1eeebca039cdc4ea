/*
 * Object definition exposing IGTPermission entries as an array, by index, or by count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPermissionEnumeration extends IObjectDefinition {

	public IGTPermission[] getIPermissionss();

	public IGTPermission getIPermissions(int index);

	public int getNumberPermissionss();
}

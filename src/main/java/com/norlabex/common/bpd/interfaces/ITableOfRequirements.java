/*
 * Marks a type definition as a table of requirements, adding no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITableOfRequirements extends ITypeDefinition {
}

/*
 * Type definition holding style definitions, readable as an array, by int index, as a count, or
 * through a raw untyped Map.
 */
package com.norlabex.common.bpd.interfaces;

public interface IStyleTable extends com.norlabex.common.bpd.interfaces.ITypeDefinition {
   public com.norlabex.common.bpd.interfaces.IStyleDefinition[] getIStyleDefinitions();
   public com.norlabex.common.bpd.interfaces.IStyleDefinition getIStyleDefinition(int i);
   public int getNumberStyleDefinitions();
   public java.util.Map getStyleDefinitionMap();
}

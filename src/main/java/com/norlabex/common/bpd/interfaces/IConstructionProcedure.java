/*
 * Marker subtype of IProcedure that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IConstructionProcedure  extends IProcedure {}

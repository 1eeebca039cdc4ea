/*
 * Object definition subtype that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTReflection extends IObjectDefinition {

}

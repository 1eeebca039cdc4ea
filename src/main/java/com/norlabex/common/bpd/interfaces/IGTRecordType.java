/*
 * Empty subtype of IObjectDefinition and the root of this package's object type chain.
 */
package com.norlabex.common.bpd.interfaces;

public  interface IGTRecordType extends IObjectDefinition {
}

/*
 * Empty subtype of IGTField and, through that, of IObjectDefinition.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTReferenceField extends IGTField {

}

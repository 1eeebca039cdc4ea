/*
 * Standard page definition subtype that declares nothing further.
 */
package com.norlabex.common.bpd.interfaces;

public interface IErrorPageDefinition extends IStandardPageDefinition{
}

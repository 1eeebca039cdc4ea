/*
 * Declares no methods, so implementers gain only this type itself.
 */
package com.norlabex.common.bpd.interfaces;

public interface IRegularExpressionMatch
{
}

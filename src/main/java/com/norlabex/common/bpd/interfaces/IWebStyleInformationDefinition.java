package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to reference web style data.
 *
 * @see IStyleInformationDefinition
 */
public interface IWebStyleInformationDefinition extends IStyleInformationDefinition {
}

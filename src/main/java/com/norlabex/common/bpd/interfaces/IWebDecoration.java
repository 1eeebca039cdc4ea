package com.norlabex.common.bpd.interfaces;

/**
 * This interface specifies the API that is applicable to web decoration
 * objects.
 */
public interface IWebDecoration extends ITypeDefinition {

}

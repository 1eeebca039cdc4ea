/*
 * An empty interface that requires no methods from implementers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTHtmlParserUtils {

}

/*
 * Has no methods; implementing it supplies only this type.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTHtmlParser {
}

/*
 * Marker type shared by both fetch kinds, so that addFieldToFetch accepts either one.
 */
package com.norlabex.common.tpl.parser.interfaces;

public interface IParsedHasFieldList {

}

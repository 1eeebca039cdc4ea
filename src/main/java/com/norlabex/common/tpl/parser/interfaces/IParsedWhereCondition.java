/*
 * Marker type for WHERE clauses, built from SQL text or from one parsed condition.
 */
package com.norlabex.common.tpl.parser.interfaces;

public interface IParsedWhereCondition {

}

package com.norlabex.common.tpl.parser.interfaces;

/**
 * I am an expression that will have a value that needs it's type checked before it can be assigned
 * or used in a condition.  I may be a field, a string literal, or a record (if SUBSTITUTE etc has
 * been used).
 */
public interface IParsedValue {

}

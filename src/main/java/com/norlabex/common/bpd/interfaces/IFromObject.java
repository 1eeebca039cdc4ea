/*
 * Subtypes an object-definition reference as a from object without adding members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFromObject extends IObjectDefinitionReference
{
}

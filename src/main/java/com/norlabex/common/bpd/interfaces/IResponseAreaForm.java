/*
 * Form reference subtype that adds no members of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IResponseAreaForm extends IFormReference
{
}

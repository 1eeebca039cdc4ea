package com.norlabex.common.bpd.interfaces;

/**
 * @meta exclude.edit
 */
public interface IInField
    extends IFieldDefinitionReference
{

}

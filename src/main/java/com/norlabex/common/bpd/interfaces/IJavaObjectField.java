package com.norlabex.common.bpd.interfaces;

/**
 * @meta exclude.edit
 */
public interface IJavaObjectField
    extends IFieldDefinition
{

}

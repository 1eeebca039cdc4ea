package com.norlabex.common.bpd.interfaces;

/**
* A reference to a target IObjectDefinition.
*/
public interface IToObject extends IObjectDefinitionReference {
}

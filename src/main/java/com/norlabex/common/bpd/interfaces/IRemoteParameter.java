package com.norlabex.common.bpd.interfaces;

/**
 * Typed parameter with an int direction code and its field definition.
 */
public interface IRemoteParameter extends ITypeDefinition
{

    /**
     * The direction for this parameter.
    */
	public int getDirection();


    /**
     * A reference to either an anonymous field definition or a local field definition that defines this parameter
     */
	public IFieldDefinition getIValue();
}

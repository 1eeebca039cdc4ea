package com.norlabex.common.bpd.interfaces;

/*!
	The interface to be implmented by all data-manipulation classes that represent
	references to objects that implement the 'ICookieDefinition' interface.
*/
public interface ICookieDefinitionReference extends ITypeDefinitionReference
{
    /*!
        The reference object for ICookieDefinition
    */
    public ICookieDefinition getICookieDefinition();
}

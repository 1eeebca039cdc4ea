package com.norlabex.common.bpd.interfaces;

/** An object that allows an arbitrary block of JavaScript to be declared. */
public interface ILibraryProcedure extends ITypeDefinition 
{
    /**
     * The whole JavaScript block declared by this procedure, as one string.
     */
    String getText() ;
}

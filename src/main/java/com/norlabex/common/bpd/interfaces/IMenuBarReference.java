package com.norlabex.common.bpd.interfaces;

/** A reference to a menubar. */
public interface IMenuBarReference extends IFormComponentReference 
{
    /** Get the matching IMenuBar Object from the given IMenuBarRefence. */
    IMenuBar getIMenuBar() ;
}

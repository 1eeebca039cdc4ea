package com.norlabex.common.bpd.interfaces;

/** This form will provide by default the main window for a User, including an area for tasks and a main menu.  This is linked to a User when the User has logged in. */
public interface IMainAreaForm extends IFormReference 
{
}

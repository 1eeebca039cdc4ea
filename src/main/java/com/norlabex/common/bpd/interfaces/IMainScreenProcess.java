package com.norlabex.common.bpd.interfaces;

/** Which task groups can be used stand alone to represent a User?  Which process puts them together into the main window? */
public interface IMainScreenProcess extends IProcessDefinition 
{
    /**
     * The form is held by reference, not as the form object.
     */
    IFormReference getIFormReference() ;
    /** The locale specific properties for this element. */
    IMainScreenProcess.ILocale getIMainScreenProcessLocale() ;
    interface ILocale extends IObjectDefinition.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        IMainScreenProcess.ILocale matchIMainScreenProcessVariant( String standardLocale ) ;
        /**
         * Brief text and its colour both vary by locale. The colour is held as a reference.
         */
        String getBrief() ;
        IColourDefinitionReference getIBriefColour() ;
    }
}

package com.norlabex.common.bpd.interfaces;

/** A text label on a form. This is a piece of static text. */
public interface ILabel extends IFormComponent 
{
    /** The locale specific properties for this element. */
    ILabel.ILocale getILabelLocale() ;
    interface ILocale extends IFormComponent.ILocale 
    {
        /** Adjust the given standard locale using the variant found in this locale. */
        ILabel.ILocale matchILabelVariant( String standardLocale ) ;
        /**
         * The static text of the label, as held by this locale variant.
         */
        String getLabel() ;
    }
}

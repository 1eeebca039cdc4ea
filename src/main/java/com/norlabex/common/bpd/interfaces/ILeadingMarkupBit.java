package com.norlabex.common.bpd.interfaces;

/** Self-describing resources for a web project. */
public interface ILeadingMarkupBit extends IURLResource 
{
    /**
     * The markup carried by this URL resource, returned as one string.
     */
    String getMarkup() ;
}

package com.norlabex.common.bpd.interfaces;

/** Self-describing resources for a web project. */
public interface ILoginErrorPage extends IURLResource 
{
    /**
     * The markup of the login error page, returned as one string.
     */
    String getMarkup() ;
}

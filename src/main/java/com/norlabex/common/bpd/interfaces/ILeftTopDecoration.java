package com.norlabex.common.bpd.interfaces;

/** Self-describing resources for a web project. */
public interface ILeftTopDecoration extends IWebDecoration 
{
    /**
     * Left and top markup are returned separately, as two strings.
     */
    String getLeftMarkup() ;
    String getTopMarkup() ;
}

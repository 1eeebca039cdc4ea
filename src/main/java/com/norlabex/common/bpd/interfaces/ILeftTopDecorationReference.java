package com.norlabex.common.bpd.interfaces;

/** A reference to a WebDecoration. A WebDecoration references an image that can be placed into the window decorations of a web page or web site. */
public interface ILeftTopDecorationReference extends IWebDecorationReference 
{
    /** Get the matching ILeftTopDecoration Object from the given ILeftTopDecorationRefence. */
    ILeftTopDecoration getILeftTopDecoration() ;
}

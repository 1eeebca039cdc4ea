package com.norlabex.common.bpd.interfaces;

/**
 * This interface represents an appinfo element of an XML schema annotation.
 */
public interface IXSappInfo extends IObjectModelElement
{

}

/*
 * Documentation entry giving its source, its language and its text content.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSdocumentation extends IObjectModelElement
{
	String getSource() ;
	String getLanguage() ;
	String getContent( ) ;
}

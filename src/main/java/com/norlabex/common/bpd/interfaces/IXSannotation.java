/*
 * Schema annotation exposing its appinfo and documentation children, each through an array, an
 * indexed getter and a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSannotation extends IXSattributedElement
{
	IXSappInfo[] getIAppInfos();
	IXSappInfo getIAppInfo( int childNo );
	int getNumberAppInfos();

	IXSdocumentation[] getIDocumentations();
	IXSdocumentation getIDocumentation( int childNo );
	int getNumberDocumentations();
}

/*
 * Read-only view of a web site node with a status, a form reference, forms and assets.
 */
package com.norlabex.common.bpd.interfaces;

/**
 * This interface is used to represent a webSiteNode.
 */
public interface IWebSiteNode extends IObjectDefinition {
	String getStatus();
	IFormReference getIFRef();
	IForm[] getIForms();
	IForm getIForm(int childNo);
	int getNumberForms();
	IAsset[] getIAssets();
	IAsset getIAsset(int childNo);
	int getNumberAssets();
	/**
	 * Children share this type, so nodes nest into a tree of any depth.
	 */
	IWebSiteNode[] getIWebSiteNodes();
	IWebSiteNode getIWebSiteNode(int childNo);
	int getNumberWebSiteNodes();
}

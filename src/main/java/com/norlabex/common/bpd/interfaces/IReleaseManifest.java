package com.norlabex.common.bpd.interfaces;

/**
 * Runtime configuration for a product: a customer tag plus the imported object definitions it
 * configures.
 */
public interface IReleaseManifest
{

    /**
     * Product name
     */
	public IProductDefinitionReference getIProductName();


    /**
     * A customer defined tag.
     */
	public String getTag();


    /**
     * List of imported Object's for which this release manifest defines a runtime configuraiton.
     */
	public IImportDeclaration[] getIObjectDefinitions();


	public IImportDeclaration getIObjectDefinition(int index);


	public int getNumberObjectDefinitions();
}

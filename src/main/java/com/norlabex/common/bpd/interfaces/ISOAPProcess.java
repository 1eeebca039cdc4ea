package com.norlabex.common.bpd.interfaces;

/**
 * Exposes processes over SOAP. Activation mode, version, style, encoding and element form are int
 * codes listed on each getter; other values have no stated meaning.
 */
public interface ISOAPProcess extends IProcessDefinition
{

    /**
     * Attribute indicating which actiovation mode to use (0-childless document, 1-elementless document, 2-search, 3-none)
     */
	public int getActivationMode();


    /**
     * Attribute indicating which SOAP version to use (0- SOAP 1.1, 1 - SOAP 1.2)
     */
	public int getSoapVersion();


    /**
     * Attribute indicating which SOAP message style (0-RPC, 1- document)
     */
	public int getSoapStyle();


    /**
     * Attribute indicating the message encoding mode (0-literal, 1-encoded)
     */
	public int getMessageEncoding();


    /**
     * Attribute indicating the Element form default (0-QUALIFIED, 1- UNQUALIFIED)
     */
	public int getElementFormDefault();


    /**
     * The Name space for mapping the method calls to process definition
     */
	public String getNamespace();


    /**
     * List of method definitions to be exposed as XML messages
     */
	public IProcessDefinitionReference[] getIMappedProcessess();


	/**
	 * Implementers must keep all three names as declared: the array and count getters end in a
	 * doubled s and the indexed getter does not.
	 */
	public IProcessDefinitionReference getIMappedProcesses(int index);


	public int getNumberMappedProcessess();


    /**
     * List of method name mappings
     */
	public IMessageNameMapping[] getIMessageMappingss();


	public IMessageNameMapping getIMessageMappings(int index);


	public int getNumberMessageMappingss();
}

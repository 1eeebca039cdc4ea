package com.norlabex.common.bpd.interfaces;

/**
 * Base type for XML schema object definitions, exposing their base, id, ref and parent schema.
 */
public interface IXMLObjectDefinition extends IObjectDefinition
{
	/**
	 * This method returns the value of the base attribute of a
	 * particular XSD object
	 *
	 *@return the value of the base
	 */
	String getBase( );
	String getParentSchemaNamespace( );
	String getParentSchema( );
	String getXsName( ) ;
	String getId( ) ;
	String getRef( ) ;
}

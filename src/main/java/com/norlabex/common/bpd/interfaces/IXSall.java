package com.norlabex.common.bpd.interfaces;

/**
 * This interface represents an XML schema <b>all</b> group.
 */
public interface IXSall extends IXSannotatedElement {


	/**
	 * Unlike IXSchoice, this group holds only elements and its maxOccurs is an int.
	 */
	IXSelement[] getITheElements();
	IXSelement getITheElement( int childNo );
	int getNumberTheElements();

	/**
	* Returns the maxOccurs property associated with this IXSall
	*
	*@return the maxOccurs value
	*/
	int getMaxOccurs( );
	/**
	* Returns the minOccurs property associated with this IXSall
	*
	*@return the minOccurs value
	*/
	int getMinOccurs( );
}

package com.norlabex.common.bpd.interfaces;

public interface IXSchoice extends IXSannotatedElement {

	/**
	 * Elements, groups, choices, sequences and anys are kept in separate lists, each read as an
	 * array, by index or by count.
	 */
	IXSelement[] getITheElements();
	IXSelement getITheElement( int childNo );
	int getNumberTheElements();

	IXSgroup[] getIGroups();
	IXSgroup getIGroup( int childNo );
	int getNumberGroups();

	/**
	 * A choice can contain further choices, so walking it recurses.
	 */
	IXSchoice[] getIChoices();
	IXSchoice getIChoice( int childNo );
	int getNumberChoices();

	IXSsequence[] getISequences();
	IXSsequence getISequence( int childNo );
	int getNumberSequences();

	IXSany[] getIAnys();
	IXSany getIAny( int childNo );
	int getNumberAnys();

	/**
	* Returns the maxOccurs property associated with this IXSchoice
	*
	*@return the maxOccurs value
	*/
	String getMaxOccurs( );

	/**
	* Returns the minOccurs property associated with this IXSchoice
	*
	*@return the minOccurs value
	*/
	int getMinOccurs( );
}

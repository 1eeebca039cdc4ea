/*
 * Declares a read-only view of a sequence node with its occurrence bounds and its nested elements,
 * groups, choices, sequences and anys, each offered as an array, an indexed item and a count.
 */
package com.norlabex.common.bpd.interfaces;

public interface IXSsequence extends IXSannotatedElement {
	
	/**
	 * maxOccurs is a String while minOccurs is an int, so the upper bound is not limited to
	 * numbers.
	 */
	public String getMaxOccurs();
	
	public int getMinOccurs();
	
	public IXSelement[] getITheElements();

	public IXSelement getITheElement(int i);

	public int getNumberTheElements();

	public IXSgroup[] getIGroups();

	public IXSgroup getIGroup(int i);

	public int getNumberGroups();

	public IXSchoice[] getIChoices();

	public IXSchoice getIChoice(int i);

	public int getNumberChoices();

	public IXSsequence[] getISequences();

	public IXSsequence getISequence(int i);

	public int getNumberSequences();

	public IXSany[] getIAnys();

	public IXSany getIAny(int i);

	public int getNumberAnys();
	
}

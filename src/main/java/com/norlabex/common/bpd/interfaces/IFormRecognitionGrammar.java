/*
 * Defines a grammar tied to a form through a form reference.
 */
package com.norlabex.common.bpd.interfaces;

public interface IFormRecognitionGrammar extends IGrammar
{
	IFormReference getIForm();

}

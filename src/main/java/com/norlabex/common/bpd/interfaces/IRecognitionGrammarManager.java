/*
 * Declares no members, so any class can implement it without adding methods.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IRecognitionGrammarManager
{
}

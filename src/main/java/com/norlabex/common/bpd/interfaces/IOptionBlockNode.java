/*
 * Icon node whose one added method returns its option block grammar diagram.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOptionBlockNode extends IIconNode
{
	public IOptionBlockGrammarDiagram getIDiagram();
}

/*
 * Grammar diagram subtype that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

@SuppressWarnings("unused")

public interface IOptionBlockGrammarDiagram extends IGrammarDiagram
{
}

/*
 * Empty subtype of IBaseProcess that adds no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGrammarDiagram extends IBaseProcess {
}

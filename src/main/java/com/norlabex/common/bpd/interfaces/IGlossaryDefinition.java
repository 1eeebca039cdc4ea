/*
 * Plain term and definition pair, with both values returned as Strings.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGlossaryDefinition {

    public String getTerm();

    public String getDefinition();
}

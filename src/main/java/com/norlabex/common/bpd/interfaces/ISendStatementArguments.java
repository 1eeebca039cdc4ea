/*
 * Fixed set of three string arguments, each read through its own getter.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISendStatementArguments {
   public String getArgument1();
   public String getArgument2();
   public String getArgument3();
}

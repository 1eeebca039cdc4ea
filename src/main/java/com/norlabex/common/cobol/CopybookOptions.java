/*
 * Carries the switches passed to the numeric field parse and format calls.
 */
package com.norlabex.common.cobol;

public class CopybookOptions {
  
  public boolean truncbin = false;
  public boolean trimStrings = false;

}

/*
 * Defines an empty class holding no state or behaviour of its own.
 */
package com.norlabex.common.cobol;

public class CopybookCompiler {
}

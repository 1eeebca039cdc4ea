/*
 * Empty interface that declares no methods and so imposes no contract on implementers.
 */
package com.norlabex.common.cobol;

public interface ICopybook
{
}

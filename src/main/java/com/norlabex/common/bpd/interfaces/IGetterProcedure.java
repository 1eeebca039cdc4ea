/*
 * Empty subtype of IProcedure that declares no methods of its own.
 */
package com.norlabex.common.bpd.interfaces;

public  interface IGetterProcedure extends IProcedure {
}

/*
 * Procedure subtype that declares nothing beyond the IProcedure contract.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISetterProcedure extends com.norlabex.common.bpd.interfaces.IProcedure {
}

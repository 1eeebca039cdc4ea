/*
 * Has no method declarations and requires nothing from implementers.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTSorter {
}

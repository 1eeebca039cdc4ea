/*
 * Declares nothing, so implementing it requires no method bodies at all.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDynamicListView {
}

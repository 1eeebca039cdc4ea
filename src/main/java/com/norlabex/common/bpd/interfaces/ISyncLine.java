/*
 * Vertice subtype that declares no members beyond those of IVertice.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISyncLine extends com.norlabex.common.bpd.interfaces.IVertice {
}

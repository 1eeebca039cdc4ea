/*
 * Referenceable subtype that declares no members beyond those of IReferenceable.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISuperInterface extends com.norlabex.common.bpd.interfaces.IReferenceable {
}

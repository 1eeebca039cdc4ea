/*
 * Empty interface that extends IGTFormat without adding any methods.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDateFormat extends IGTFormat {
}

/*
 * Empty interface that extends IGTFormat and adds nothing else.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTPrintFormat extends IGTFormat {
}

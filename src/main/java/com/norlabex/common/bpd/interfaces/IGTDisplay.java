/*
 * Empty interface; implementing it adds a type tag and nothing else.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTDisplay {
}

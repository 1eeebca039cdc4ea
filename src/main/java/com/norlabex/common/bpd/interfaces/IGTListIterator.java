/*
 * Declares nothing, so any class can implement it without code.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTListIterator {

}

/*
 * Declares no members, so any class may implement it freely.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGTSoapFaultObject {

}

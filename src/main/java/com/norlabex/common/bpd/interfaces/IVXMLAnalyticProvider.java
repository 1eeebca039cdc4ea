/*
 * Empty marker interface for a VXML analytic provider; it declares no members.
 */
package com.norlabex.common.bpd.interfaces;

public interface IVXMLAnalyticProvider {
}

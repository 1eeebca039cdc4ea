/*
 * JDBC source subtype that declares no additional members.
 */
package com.norlabex.common.bpd.interfaces;

public interface ISecurityJdbcSource extends IJdbcSource
{
}

/*
 * Statement definition carrying agent, URL, username and password strings for an HTTP connection.
 */
package com.norlabex.common.bpd.interfaces;

public interface IHttpConnectStatementDefinition
    extends IStatementDefinition
{
  String getAgent();

  String getUrl();

  String getUsername();

  String getPassword();
}

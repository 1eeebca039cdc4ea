/*
 * Flat settings for a JDBC source: integer source type and case sensitivity, location, URL,
 * credentials, schema, stored procedure provider, connection name, and auto-commit and tooling
 * defaults.
 */
package com.norlabex.common.bpd.interfaces;

public interface IJdbcSource
{
  int getSourceType();

  int getCaseSense();

  String getLocation();

  String getUrl();

  String getUsername();

  String getPassword();

  boolean getAutoCommitDefault();

  String getStoredProcedureProvider();

  boolean getToolingDefault();

  String getSchema();

  String getLogicalDatabaseConnection();
}

/*
 * Describes a catalog with a name, a repository connection, a logging file name, a persistence
 * handler and options, a user mode, a bulk-load flag and two JDBC sources, the users one typed as
 * ISecurityJdbcSource.
 */
package com.norlabex.common.bpd.interfaces;

public
interface IProductCatalogDescriptor
{
  String    getName                            ();
  IRepositoryConnection     getIRepositoryConnection           ();
  String    getLog4jfile                       ();
  String    getPersistenceHandler              ();
  String    getPersistenceOptions              ();
  String    getUserMode                        ();
  boolean   getBulkload                        ();
  IJdbcSource      getIJdbcSource        ();
  ISecurityJdbcSource      getIUsersSource       ();
}

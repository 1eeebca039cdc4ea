package com.norlabex.common.security;

import java.sql.Connection;

/**
 * Supplies JDBC connections, either for a named data source or a default one.
 */
public abstract interface IDatabaseConnectionProvider {
	public abstract Connection getJdbcConnection(String dsname);

	public abstract Connection getJdbcConnection();
}

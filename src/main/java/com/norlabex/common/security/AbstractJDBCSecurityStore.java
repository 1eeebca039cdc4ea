package com.norlabex.common.security;

import com.norlabex.common.util.logging.IBasicLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The AbstractJDBCSecurityStore class is the base of all instances of a JDBC based security store. It is not intended to be used directly.
 * It is used to access the database through provided DBUsername/Password as well as by using a logical database connection.
 */
public abstract class AbstractJDBCSecurityStore implements ISecurityStoreV1
{
    /**
     * A database connection provider.
     * It is used for connecting to the database
     * either via JDBC or a logical database connection.
     */
    protected IDatabaseConnectionProvider dbProvider = null;

    /**
     * A security argument provider.
     * It is used for getting database login credentials.
     */
    protected ISecurityArgumentProvider argProvider = null;

    /**
     * A logger.
     */
    protected IBasicLogger logger = null;

    /**
     * Checks if database tables were initialized for this security store.
     */
    protected abstract boolean doTablesExist();

    /**
     * Checks if database tables needs to be upgraded for this security store.
     */
    protected abstract boolean needToUpgradeTables();

    /**
     * Connects to the database and checks if tables for this security store exist in the database.
     * @return 0 if no connection, 1 if the tables exist and need no upgrade, -6 otherwise.
     * @throws SecurityStoreException
     */
    @Override
    public int login() throws SecurityStoreException
    {
        // If no connection, then report a failure
        if (!this.testConnection())
        {
            // Return codes are 0 when the connection cannot be made, 1 when the store is usable,
            // and -6 when tables are missing or need an upgrade.
            return 0;
        }

        // Succeed only if the tables exist and need no upgrade
        else if (doTablesExist() && !needToUpgradeTables())
        {
            // Because of short-circuit evaluation, needToUpgradeTables runs only after
            // doTablesExist returns true.
            return 1;
        }
        else
        {
            return ISecurityStore.SECURITY_STORE_INVALID;
        }
    }

    /**
     * Tests the connection to the database.
     * Tries to make connection, and if error, then will return false.
     * If connection is successful, then the connection will be closed.
     * @return a boolean, true if connection is successfull, false otherwise.
     */
    private boolean testConnection()
    {
        try
        {
            // getConnection throws instead of returning null, and the catch below turns that
            // exception into false.
            Connection conn = this.getConnection();

            // close the connection;
            this.close(conn);

            // close(conn) above returns early on null, so closing before this check does not
            // throw.
            if (conn == null)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        catch (Exception exc)
        {
            return false;
        }
    }

    /**
     * Logs a message.
     * @param message String containing the message to log.
     */
    protected void log(String message)
    {
        if (this.logger != null)
        {
            this.logger.log(message);
        }
    }

    /**
     * Sets a parameter value in a parameter storage.
     * @param parameterName name of a parameter.
     * @param parameterValue value of a parameter.
     * @throws SecurityStoreException if any error occurs.
     */
    @Override
    public void setParameter(String parameterName, String parameterValue) throws SecurityStoreException
    {
        // argProvider must be set before this is called; it starts out null and is dereferenced
        // here.
        argProvider.setValue(parameterName, parameterValue);
    }

    /**
     * Gets a parameter value from a parameter storage.
     * @param parameterName name of a parameter.
     * @return a String, value of a parameter.
     * @throws SecurityStoreException if any error occurs.
     */
    @Override
    public String getParameter(String parameterName) throws SecurityStoreException
    {
        // A missing parameter comes back as "" rather than null.
        return argProvider.getValue(parameterName, "");
    }

    /**
     * Creates a db connection provider, preferring a logical database connection when one is configured.
     */
    protected void createDBProvider()
    {
        // The null default lets an absent setting be told apart from a set one; both null and ""
        // fall through to the explicit-credentials branch.
        String logicalDatabaseConnection = argProvider.getValue("logicalDatabaseConnection", (String)null);

        if((logicalDatabaseConnection != null) && (logicalDatabaseConnection.length() > 0))
        {
            this.dbProvider = new SecurityStoreConnectionProvider(logicalDatabaseConnection);
        }
        else
        {
            // Each connection setting defaults to "" when it is not configured.
            this.dbProvider = new SecurityStoreConnectionProvider(argProvider.getValue("providerClass", ""), argProvider.getValue("URL", ""),
                                                                  argProvider.getValue("DBusername", ""), argProvider.getValue("DBpassword", ""));
        }
    }

    /**
     * Gets a database connection.
     */
    protected Connection getConnection() throws SecurityStoreException
    {
       // The provider is built on first use and kept afterwards, so setDbProvider before the first
       // call replaces it; building it needs argProvider.
       if (this.dbProvider == null )
       {
           this.createDBProvider();
       }

       Connection conn = this.dbProvider.getJdbcConnection();
       if (conn == null)
       {
           if (this.logger != null)
           {
               this.logger.log("No database connection available, throwing SecurityStoreException ...");
           }
           // Callers never receive a null connection; they get this exception instead.
           throw new SecurityStoreException("No database connection available");
       }
       else
       {
           return conn;
       }
    }

   /**
    * Closes a prepared statement.
    * @param pStmt a prepared statement, to be closed.
    */
    protected void close(PreparedStatement pStmt)
    {
        // The close helpers ignore null and log any SQLException without rethrowing, so cleanup of
        // the remaining resources continues.
        if (pStmt == null)
        {
            return;
        }
        try
        {
            pStmt.close();
        }
        catch (SQLException exc)
        {
            if (this.logger != null)
            {
                this.logger.log("Prepared statement close error " + exc);
            }
        }
    }

   /**
    * Closes a database statement.
    * @param stmt a statement, to be closed.
    */
    protected void close(Statement stmt)
    {
        if (stmt == null)
        {
            return;
        }
        try
        {
            stmt.close();
        }
        catch (SQLException exc)
        {
            if (this.logger != null)
            {
                this.logger.log("Statement close error " + exc);
            }
        }
    }

   /**
    * Closes a database result set.
    * @param rs a result set, to be closed.
    */
    protected void close(ResultSet rs)
    {
        if (rs == null)
        {
            return;
        }

        try
        {
            rs.close();
        }
        catch (SQLException exc)
        {
            if (this.logger != null)
            {
                this.logger.log("ResultSet close error" + exc);
            }
        }
    }

    /**
     * Closes a database connection.
     * @param conn a connection, to be closed.
     */
    protected void close(Connection conn)
    {
        if (conn == null)
        {
            return;
        }

        try
        {
            conn.close();
        }
        catch (SQLException exc)
        {
            if (this.logger != null)
            {
                this.logger.log("Connection close error" + exc);
            }
        }
    }

    @Override
    public int logout()
    {
        // Logout holds no state here and always reports 0.
        return 0;
    }

    /**
     * Sets the database connection provider.
     */
    protected void setDbProvider(IDatabaseConnectionProvider dbProvider)
    {
        this.dbProvider = dbProvider;
    }

    @Override
    public int resetPassword(String username, String newPassword) throws Exception
    {
        // Password reset is always refused in this store.
        throw new SecurityStoreException("resetPassword no supported");
    }

}

package com.norlabex.common.bpd.interfaces;

/**
 * 
 * JMS connections are established with a JMS connection factory.
 * <P>
 * Once a JMS connection has been opened, JMS sessions are opened from it in much
 * the same way as sessions are opened from JDBC database connections.
 * 
 * 
 */
public interface IJMSConnection
{
}

package com.norlabex.common.util.logging.jdbc;

/**
 * Interface to support the storage of messages to be logged at a later time
 */
public interface IDelayedLog
{

    void add( Object obj );

    void add( int integ );

    void add( long theLong );

    void add( double theDouble );

    void add( float theFloat );

    /**
     * Every object already has toString. It is declared here as the way to read back the joined
     * messages.
     */
    public String toString();

    public void clear();
}

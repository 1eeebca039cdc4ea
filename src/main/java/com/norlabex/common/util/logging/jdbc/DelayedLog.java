package com.norlabex.common.util.logging.jdbc;

import java.util.ArrayList;
import java.util.Iterator;

/*

 The method toString()concatinates all the logged messages. This allows for the batch processed
 messages to be logged as a single log message.

 */


/**
 * Stores messages to be logged at a later time.
 */
public class DelayedLog implements IDelayedLog
{
    /**
     * Entries are kept in insertion order. toString joins them with no separator, so callers
     * supply their own newlines.
     */
    ArrayList<Object> messagesVec = new ArrayList<Object>();
    int length = 0;

    public void add( Object obj )
    {
        messagesVec.add( obj );
    }

    public void add( int integ )
    {
        messagesVec.add( Integer.valueOf( integ ) );
    }

    public void add( long theLong )
    {
        messagesVec.add( Long.valueOf( theLong ) );
    }

    public void add( double theDouble )
    {
        messagesVec.add( new Double( theDouble ) );
    }

    public void add( float theFloat )
    {
        messagesVec.add( new Float( theFloat ) );
    }


    /**
     * concatinate the contained messages into a single message
     * @return String the concatenated messages
     */
    public String toString()
    {
        StringBuilder retVal = new StringBuilder();
        Iterator<Object> it = messagesVec.iterator();

        while ( it.hasNext() )
        {
            // Each entry is rendered by its own toString. add(Object) accepts null, and a null
            // entry makes this line throw NullPointerException.
            retVal.append( it.next().toString() );
        }
        return retVal.toString();
    }

    /**
     * Clear the log contents
     */
    public void clear()
    {
        // Only the entries are emptied, so the same instance can collect the next batch.
        messagesVec.clear();
    }
}

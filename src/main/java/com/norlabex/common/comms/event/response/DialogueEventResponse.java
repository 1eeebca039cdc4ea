/*
 * Holds one mutable return value for a dialogue event response. The value can be read and replaced
 * through the response accessors, and is rendered for logging by the short name of its class.
 */
package com.norlabex.common.comms.event.response;

import com.norlabex.common.channel.dialogue.events.IDialogueEventResponse;
import com.norlabex.common.channel.multiClient.DotStripper;

/**
 * The dialogue response
 * 
 */
public class DialogueEventResponse implements IDialogueEventResponse
{

    /**
     * The return value
     */
    private Object retval;

    /**
     * Construct the response object
     * @param retval
     */
    public DialogueEventResponse(Object retval)
    {
        this.retval = retval;	
    }
    
    /*
    (non-Javadoc)
    @see com.norlabex.common.comms.event.IEventResponse#getReturnValue()
    */
    @Override
    public Object getReturnValue()
    {
        return retval;
    }
    
    /*
    (non-Javadoc)
    @see com.norlabex.common.comms.event.IEventResponse#setReturnValue(java.lang.Object)
    */
    @Override
    public void setReturnValue(Object returnValue)
    {
        this.retval = returnValue;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        String retvalName = "NULL";
        if (retval != null)
        {
            // Only the runtime class of the value is printed, shortened by DotStripper, not the
            // value's contents; a null value prints as NULL.
            DotStripper ds = new DotStripper(retval.getClass());
            retvalName = ds.getShortString();
        }
        
        return "DialogueEventReponse - retval [" + retvalName + "]";
    }

}

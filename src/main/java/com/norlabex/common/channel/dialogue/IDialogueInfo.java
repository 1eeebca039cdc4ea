package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.Grammar;
import com.norlabex.common.bpd.base.Prompt;
import com.norlabex.common.bpd.base.StandardPrompt;

/**
 * Interface defining the  contract that user dialogue objects should
 * follow.  
 *
 */
public interface IDialogueInfo {
    
    /**
     * Prompts are addressed by index; getNumPrompts reports how many the dialogue holds.
     */
    public StandardPrompt getPrompt(int idx);
    
    public void setPrompt(int idx, Prompt prompt);
    
    public Grammar getDialogueGrammar();
    
    /**
     * Expected to agree with the indices accepted by getPrompt and setPrompt.
     */
    public int getNumPrompts();
    
    public boolean permitLookAhead();
    
    /**
     * Returns a string representation of this object
     */
    public String getDebugString(String indent);
    
    /**
     * Returns the status message header for this dialogue 
     * info 
     * 
     */    
    public String getStatusMessage();
    
    /**
     * Returns the name used for this dialogue's semantic results.
     */
    public String getSemanticName();

	/**
	 * Intended to count the number of seconds until (relative to 'now') the grammar should be rebuilt.
	 * 
	 */
	long getRecognitionGrammarExpiry();

}

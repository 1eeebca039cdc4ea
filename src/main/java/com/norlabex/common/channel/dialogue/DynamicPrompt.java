package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.Prompt;

/**
 * Container for a prompt set by external application logic.
 */
public class DynamicPrompt {

    private int cmpID;
    
    private int position;
    
    private Prompt basePrompt;
    
    /**
     * Form level prompts are assigned a constant component ID.
     * This should never be a valid component ID.
     */
    public static final int FORM_PROMPT = -1;
    
    /**
     * Constructor.
     * @param cmpID id of component to set prompt for
     * @param position position of prompt for component
     * @param basePrompt master prompt to use to build prompt
     */
    public DynamicPrompt(int cmpID, int position, Prompt basePrompt) {
        this.cmpID = cmpID;
        this.position = position;
        this.basePrompt = basePrompt;
    }
    
    /**
     * Constructor for form level prompts.
     * @param position position of prompt
     * @param basePrompt master prompt to use to build prompt
     */
    public DynamicPrompt(int position, Prompt basePrompt) {
        this.cmpID = FORM_PROMPT;
        this.position = position;
        this.basePrompt = basePrompt;
    }
    
    /**
     * Associates this dynamic prompt with the specified dialogue info.
     * @param info DialogueInfo to add prompt to.
     */
    public void setDialogueInfo(FormDialogueInfo info) {
        // For a form prompt (ID -1), or an ID with no component, nothing is set and the prompt is
        // dropped. Form prompts are applied by FormDialogueInfo instead.
        ComponentDialogueInfo cmpInfo = info.getComponentInfo(cmpID);
        if (cmpInfo != null) {                  // have valid component
            cmpInfo.setPrompt(position, basePrompt);
        }
    }
    
    /**
     * @return base prompt for this dynamic prompt
     */
    public Prompt getBasePrompt() {
        return basePrompt;
    }

    /**
     * @return component ID
     */
    public int getCmpID() {
        return cmpID;
    }
    
    /**
     * @return position
     */
    public int getPosition() {
        return position;
    }
    
    /**
     * Determines if the specified object is equal to this dynamic prompt.
     * @param arg0 object to compare to
     * @return true if the specified object represents the same dynamic prompt
     */
    public boolean equals(Object arg0) {
        if (arg0 == null) {
            return false;
        }
        boolean same = false;
        // An argument that is not a DynamicPrompt gives false through the caught
        // ClassCastException.
        try {
            DynamicPrompt compare = (DynamicPrompt) arg0;
            // Only component and position count. Two prompts for the same slot are equal even when
            // their base prompts differ.
            if ((cmpID == compare.getCmpID()) && (position == compare.getPosition())) {
                same = true;
            }
        } catch (ClassCastException cce) {
            // not a dynamic prompt
        }
        return same;
    }
    
    /**
     * Returns the hash code for this dynamic prompt.
     * @return hash code
     */
    public int hashCode() {
        // This agrees with equals because it uses the same two fields. Different pairs can
        // collide, e.g. (1,0) and (0,1) both give 1.
        return (cmpID + position);
    }
    
    /**
     * Indicates whether this is a form level dynamic prompt.
     * @return true if this is a form level prompt
     */
    public boolean isFormPrompt() {
        return (cmpID == FORM_PROMPT);
    }
}

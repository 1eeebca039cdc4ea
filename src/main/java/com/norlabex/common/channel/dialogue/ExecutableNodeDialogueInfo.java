package com.norlabex.common.channel.dialogue;

/**
 * Dialogue information for an executable node.
 */
public class ExecutableNodeDialogueInfo extends NavigableDialogueInfo {

    /**
     * The only constructor always overwrites this default.
     */
    private int navigableID = INVALID_EXEC_NODE_ID;
    private ThreadIdentifier threadID;
    private String name;
    
    /** Invalid executable node DialogueID. */
    public static final int INVALID_EXEC_NODE_ID = -1;
    
    /**
     * Construct an ExecutableNodeDialogueInfo object.
     * @param navigableID executable node ID
     * @param threadID ThreadID
     * @param name executable node name
     */
    public ExecutableNodeDialogueInfo(int navigableID, ThreadIdentifier threadID, String name) {
        // The parent gets no scope and no extension. This node carries only its ID, thread and
        // name.
        super(null, null);
        this.navigableID = navigableID;
        this.threadID = threadID;
        this.name = name;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getNavigableID() {
        return navigableID;
    }
    
    /**
     * {@inheritDoc}
     */
    public int getType() {
        return 3;
    }
    
    /**
     * {@inheritDoc}
     */
    public ThreadIdentifier getThread() {
        return this.threadID;
    }
    
    public String getName() {
        return name;
    }
}

/*
 * Collects the threads that share one thread group id and acts as a navigable node identified by
 * that group. addThread admits only threads of the same group that are not already listed.
 * findThreadGroup hands the search to each thread's own groups, which lets ThreadDialogueInfo walk
 * a nested tree. equals compares against a ThreadIdentifier rather than another group, and
 * hashCode uses the group id. The two sibling flags are only stored and read here.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.util.dialogue.ExternalDialoguePropertiesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThreadGroupDialogueInfo extends NavigableDialogueInfo {

	protected List<ThreadDialogueInfo> threads = new ArrayList<ThreadDialogueInfo>();
	protected ThreadIdentifier threadGroupID = null;
	
	protected boolean siblingsAdded = false;
	protected boolean siblingsUpdated = false;

	/**
	 * Leaves threadGroupID null, and checkGroup, toString, hashCode and getNavigableID all
	 * dereference it, so a group id must be set before those are used.
	 */
	public ThreadGroupDialogueInfo() {
		
	}
	
	public ThreadGroupDialogueInfo(ThreadIdentifier threadGroupID) {
		// The dialogue extension is looked up from the fork of the group identifier, so
		// threadGroupID must not be null.
		super(null, ExternalDialoguePropertiesUtil.getDialogueExtension(threadGroupID.getFork()));
		this.threadGroupID = threadGroupID;
	}
	
	/**
	 * Adds a thread only when its group id matches this group's and no thread with equal thread
	 * and group ids is listed. Either rejection is printed to standard output and the thread is
	 * dropped, with no exception. For a group with id 11, a thread in group 12 is rejected.
	 */
	public void addThread(ThreadDialogueInfo thread) {
		if(checkGroup(thread.getThreadID())) {
			ThreadDialogueInfo existingThread = findThread(thread.getThreadID());
			if(existingThread == null) {
				threads.add(thread);
			}
			else {
				System.out.println("**ERROR** "+thread.getThreadID().toString()+" already exists in threads for "+this);
			}
		}
		else {
			System.out.println("**ERROR** attempt to add "+thread.getThreadID().toString()+" to "+this);
		}
	}

	private boolean checkGroup(ThreadIdentifier threadID) {
		return (threadGroupID.getGroupThreadID() == threadID.getGroupThreadID());
	}

	protected ThreadDialogueInfo findThread(ThreadIdentifier threadID) {
		ThreadDialogueInfo thread = null;
		ThreadDialogueInfo localThread = null;	
		ThreadIdentifier localThreadID = null;
		for(Iterator<ThreadDialogueInfo> it = threads.iterator(); it.hasNext();) {
			localThread = it.next();
			localThreadID = localThread.getThreadID();
			if(localThreadID.equals(threadID)) {
				thread = localThread;
				break;
			}
		}
		return thread;
	}

	/**
	 * Searches only the groups nested inside each listed thread, not this group itself;
	 * ThreadDialogueInfo.findThreadGroup compares the group before calling this.
	 */
	protected ThreadGroupDialogueInfo findThreadGroup(ThreadIdentifier threadID) {
		ThreadGroupDialogueInfo threadGroup = null;
		ThreadDialogueInfo localThread = null;
		for(Iterator<ThreadDialogueInfo> it = threads.iterator(); it.hasNext();) {
			localThread = it.next();
			threadGroup = localThread.findThreadGroup(threadID);
			if(threadGroup != null) {
				break;
			}
		}
		return threadGroup;
	}
	
	public String toString() {
		return "ThreadGroup ["+threadGroupID.getGroupThreadID()+"]";
	}

	/**
	 * Equality is against a ThreadIdentifier matched by group id alone: a thread (group 11, thread
	 * 112) equals a group built from (11, 111). Any other argument, including another
	 * ThreadGroupDialogueInfo, gives false.
	 */
	public boolean equals(Object obj) {
		boolean isEqual = false;
		ThreadIdentifier objThreadID = null;
		if(obj instanceof ThreadIdentifier) {
			objThreadID = (ThreadIdentifier)obj;
			isEqual = (threadGroupID.getGroupThreadID() == objThreadID.getGroupThreadID());
		}
		return isEqual;
	}
	
	/**
	 * Uses the group id, the only value equals compares.
	 */
	public int hashCode() {
		return threadGroupID.getGroupThreadID();
	}
	
	public List<ThreadDialogueInfo> getThreads() {
		return threads;
	}
	
	public ThreadIdentifier getThreadGroupID() {
		return threadGroupID;
	}

	/**
	 * @param siblingsAdded the siblingsAdded to set
	 */
	public void setSiblingsAdded(boolean siblingsAdded) {
		this.siblingsAdded = siblingsAdded;
	}

	/**
	 * @return the siblingsAdded
	 */
	public boolean haveSiblingsBeenAdded() {
		return siblingsAdded;
	}
	
	/************************* Navigable Dialogue Info overrides ***************************/
	/**
	 * Get the id of the id wrapped by this object.
	 * @return id of the ID wrapped by this object.
	 */
	public int getNavigableID()
	{
		// Returns the thread id held in the group identifier, not its group id.
		return getThreadGroupID().getThreadID();
	}
	
	public int getType()
	{
		return 1;
	}
	
	/**
	 * @return the siblingsUpdated
	 */
	public boolean haveSiblingsBeenUpdated() {
		return siblingsUpdated;
	}

	/**
	 * @param siblingsUpdated the siblingsUpdated to set
	 */
	public void setSiblingsUpdated(boolean siblingsUpdated) {
		this.siblingsUpdated = siblingsUpdated;
	}


	public ThreadIdentifier getThread()
	{
		// The thread of a group is the parent of its identifier, which is null when that
		// identifier was built with no parent.
		return threadGroupID.getParent();
	}

	public String getName()
	{
		return "thread_group";
	}	
}

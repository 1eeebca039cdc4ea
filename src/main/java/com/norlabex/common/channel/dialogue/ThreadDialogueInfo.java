/*
 * Tracks the current process of one thread and the thread groups listed under it. Each
 * ThreadGroupDialogueInfo in turn holds threads of this type, so findThreadGroup recurses between
 * the two classes and searches the whole tree depth first.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThreadDialogueInfo extends DialogueInfo {
	
	public static final int MAIN_THREAD_GROUP_ID = 0;
	public static final int MAIN_THREAD_ID = 0;
	
	protected ProcessDialogueInfo currentProcess = null;
	protected List<ThreadGroupDialogueInfo> threadGroups = new ArrayList<ThreadGroupDialogueInfo>();
	ThreadIdentifier threadID = null;

	public ThreadDialogueInfo(ProcessDialogueInfo currentProcess)
	{
		super(null,null);
		
		// The thread id is copied from the process passed in, so a null process throws
		// NullPointerException here; setThreadCurrentProcess later swaps the process but never
		// changes this id.
		threadID = currentProcess.getThreadID();
		
		setThreadCurrentProcess(currentProcess);
		
		ShipsLog.out.asDebug("Making new threadDialogueInfo: "+threadID+" current process ["+currentProcess.getProcessName()+"]");
	}


	/**
	 * This method will set the current process to newCurrent
	 * @param newCurrent process to set to current
	 */
	public void setThreadCurrentProcess(ProcessDialogueInfo newCurrent) {
		currentProcess = newCurrent;
	}

	/**
	 * This method will return the current process for this thread
	 */
	public ProcessDialogueInfo getThreadCurrentProcess() {
		return currentProcess;
	}
	
	/**
	 * @return the id of this thread
	 */
	public ThreadIdentifier getThreadID() {
		return threadID;
	}

	/**
	 * Checks each group in list order: a group matches when its group id equals that of threadID,
	 * otherwise that group's own threads are searched. The first hit ends the loop, and null comes
	 * back for an empty list or no match.
	 */
	protected ThreadGroupDialogueInfo findThreadGroup(ThreadIdentifier threadID) {
		ThreadGroupDialogueInfo threadGroup = null;
		ThreadGroupDialogueInfo localThreadGroup = null;
		for(Iterator<ThreadGroupDialogueInfo> it = threadGroups.iterator(); it.hasNext();) {
			localThreadGroup = it.next();
			if(localThreadGroup.equals(threadID)) {
				threadGroup = localThreadGroup;
			}
			else {
				threadGroup = localThreadGroup.findThreadGroup(threadID);
			}
			
			if(threadGroup != null) {
				break;
			}
		}
		return threadGroup;
	}
	
	/**
	 * Appends without checking for an existing group with the same id; with duplicates,
	 * findThreadGroup returns the earliest one.
	 */
	public ThreadGroupDialogueInfo addThreadGroup(ThreadIdentifier threadGroupID) {
		ThreadGroupDialogueInfo threadGroup = new ThreadGroupDialogueInfo(threadGroupID);
		threadGroups.add(threadGroup);
		return threadGroup;
	}
	
	public List<ThreadGroupDialogueInfo> getThreadGroups() {
		return threadGroups;
	}


}

package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.Fork;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Identifies a thread by its group ID and thread ID. Parent links and child lists form a tree, and
 * ownership is decided by walking up the parent links.
 */
public class ThreadIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int INVALID_THREAD_GROUP_ID = -1;
	
	public static final int INVALID_THREAD_ID = -1;
	/**
	 * Main IDs are 1 here, but 0 in ThreadDialogueInfo.
	 */
	public static final int MAIN_THREAD_GROUP_ID = 1;
	public static final int MAIN_THREAD_ID = 1;
	
	private int threadGroupID = INVALID_THREAD_GROUP_ID;
	
	private int threadID = INVALID_THREAD_ID;
	private ThreadIdentifier parentThread;
	private List<ThreadIdentifier> threads;
	
	private Fork fork;
	private String name;

	
	/**
	 * @param fork the fork this thread is associated with
	 * @param parent the parent thread
	 * @param threadGroupID the id of the thread group
	 * @param threadID the id of the thread
	 */
	public ThreadIdentifier(Fork fork, ThreadIdentifier parent, int threadGroupID, int threadID) {
		this.threads = new ArrayList<ThreadIdentifier>();
		this.parentThread = parent;
		this.threadGroupID = threadGroupID;
		this.threadID = threadID;
		this.name = "thread_"+threadID;
		this.fork = fork;
	}

	/**
	 * Leaves the child list null and both IDs at -1. createFromElement fills in only the IDs.
	 */
	public ThreadIdentifier() {
	}

	/**
	 * This method will find or create the specified thread object and add it to the list of threads.
	 * @param fork the fork this thread is associated with
	 * @param threadGroupID the id of the thread group
	 * @param threadID the id of the thread
	 * @return the existing or newly created thread
	 */
	public ThreadIdentifier addThread(Fork fork, int threadGroupID, int threadID) {
		// Find or create among direct children only. A repeat call with the same IDs returns the
		// existing child and ignores the fork argument.
		ThreadIdentifier thread = findThread(threadGroupID, threadID);
		if(thread == null) {
			thread = new ThreadIdentifier(fork, this, threadGroupID, threadID);
			threads.add(thread);
		}
		return thread;
	}
	
	/**
	 * This method will find the specified ThreadIdentifier by ID from the list of already created threads
	 * @param threadGroupID the id of the thread group
	 * @param threadID the id of the thread
	 * @return the matching thread, or null if none exists
	 */
	private ThreadIdentifier findThread(int threadGroupID, int threadID) {
		ThreadIdentifier thread = null;
		ThreadIdentifier localThread = null;
		for(Iterator<ThreadIdentifier> it=threads.iterator(); it.hasNext();) {
			localThread = it.next();
			if(localThread.equals(threadGroupID, threadID)) {
				thread = localThread;
			}
		}
		return thread;
	}

	public int getGroupThreadID() {
		return threadGroupID;
	}
	
	public int getThreadID() {
		return threadID;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public ThreadIdentifier getParent() {
		return parentThread;
	}
	
	public Fork getFork() {
		return fork;
	}
	
	public boolean equals(Object obj) {
		boolean isEqual = false;
		ThreadIdentifier objThreadID = null;
		if(obj instanceof ThreadIdentifier) {
			objThreadID = (ThreadIdentifier)obj;
			// Only the thread ID and group ID are compared. Parent, fork and name are ignored, so
			// identical IDs under different parents are equal.
			if(threadID == objThreadID.getThreadID() && 
			   threadGroupID == objThreadID.getGroupThreadID()) {
				isEqual = true;
			}
		}
		return isEqual;
	}
	
	public boolean equals(int igroupID, int ithreadID) {
		boolean isEqual = (threadGroupID == igroupID && threadID == ithreadID);
		return isEqual;
	}
	
	public boolean isSameGroup(ThreadIdentifier t) {
		boolean sameGroup = false;
		if (t != null) {
			sameGroup = (threadGroupID == t.getGroupThreadID());
		}
		return sameGroup;
	}

	public String toString() {
		return "Thread - ID ["+threadID+"] groupID ["+threadGroupID+"] name ["+name+"]";
	}

	
	public boolean isOwnerOf(ThreadIdentifier threadID) {
		boolean owner = false;
		ThreadIdentifier id = threadID;
		// Walks up from the argument through its parents. It returns true if this identifier
		// equals the argument or any of its ancestors, so a thread owns itself.
		while(!owner && id != null) {
			owner = this.equals(id);
			id = id.getParent();
		}
		return owner;
	}
	
	public int hashCode() {
		// The sum of the two IDs; for example, (1, 2) and (2, 1) both hash to 3. Equal identifiers
		// always give equal sums.
		return (threadID+threadGroupID);
	}
	
	public Element createElement(Document doc) {
		Element element = doc.createElement("ThreadIdentifier");
		element.setAttribute("threadID", threadID+"");
		element.setAttribute("threadGroupID", threadGroupID+"");
		// A root identifier writes -1 as parentThreadID.
		int parentThreadID = INVALID_THREAD_ID;
		if(parentThread != null) {
			parentThreadID = parentThread.getThreadID();
		}
		element.setAttribute("parentThreadID", parentThreadID+"");
		return element;
	}
	
	public void createFromElement(Element element) {
		// a missing attribute is returned as an empty string
		String threadGroupIDString = element.getAttribute("threadGroupID");
		// An empty attribute keeps the current value. Non-numeric text makes parseInt throw
		// NumberFormatException.
		if(threadGroupIDString!=null && !threadGroupIDString.isEmpty()) {
			threadGroupID = Integer.parseInt(threadGroupIDString); 
		}
		String threadIDString = element.getAttribute("threadID");
		if(threadIDString != null && !threadIDString.isEmpty()) {
			threadID = Integer.parseInt(threadIDString);
		}
	}
	
	/**
	 * @return the threads
	 */
	public List<ThreadIdentifier> getChildren() {
		// Returns the live child list, so changes made through it affect this identifier.
		return threads;
	}
}

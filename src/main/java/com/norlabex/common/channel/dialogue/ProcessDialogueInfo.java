package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.TypeDefinition;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
  ProcessDialogueInfo encapsulates all the forms displayed for a particular
  process. This dialogue info does not represent form hierarchy relations nor
  parent child relations, it is a simple collection of FormDialogueInfos that 
  may have simple parent child relationships themselves.
  
  A ProcessDialogueInfo object cannot be created successfully using its no-arg
  constructor. A name for the process must be provided to create a valid
  ProcessDialogueInfo.
 */
public class ProcessDialogueInfo extends NavigableDialogueInfo 
{
	public static final int INVALID_PROCESS_ID = -1;
	
	/**
	 * Forms keyed by their dialogue ID. Only the full constructor creates this map; the no-arg
	 * constructor leaves it null.
	 */
	protected HashMap<Integer,FormDialogueInfo> formsDialogueInfo = null;
	
	
	// for tabbed form holders we add a marker in the process dialogue info for
	// tabbed holders that changed active form.
	private TabbedFormHolderReference tfhInfo = null; 
	
	protected NavigableDialogueInfo childDialogueInfo = null;
	protected String processName = null;
	protected int processID = INVALID_PROCESS_ID;
	protected int stackInstanceID = -1;
	protected ThreadIdentifier threadID;
		
	private boolean isLookAhead;

	/**
	 * Leaves the form map null and the process name unset. The form methods need the map, so only
	 * the full constructor gives a usable instance.
	 */
	protected ProcessDialogueInfo() 
	{
	}

	/**
	  Constructor
	  @param scopeType information about the current scope
	  @param dlgExt info about the dialogue extension
	  @param processNm the name of the process
	  @param processID id of the process assigned
	  @param stackInstanceID id of the stack the process belongs to
	  @param threadID - the thread that this node is on
	  @param isLookAhead - is the node a lookahead node?
	 */
	public ProcessDialogueInfo(TypeDefinition scopeType,
			DialogueExtension dlgExt,
			String processNm,
			int processID,
			int stackInstanceID,
			ThreadIdentifier threadID,
			boolean isLookAhead)
	{
		super(scopeType,dlgExt);

		formsDialogueInfo = new HashMap<Integer,FormDialogueInfo>();
		this.processName = processNm;		
		this.processID = processID;
		this.stackInstanceID = stackInstanceID;
		this.threadID = threadID;
		
		this.isLookAhead = isLookAhead;
	}

	public FormDialogueInfo[] getFormsDialogueInfo() {		
		Collection<FormDialogueInfo> values = formsDialogueInfo.values();
		// Builds a new array on each call. The order follows HashMap iteration, not the order the
		// forms were added.
		return values.toArray(new FormDialogueInfo[values.size()]);
	}
	
	/**
	 * @return the childDialogueInfo
	 */
	public NavigableDialogueInfo getChildDialogueInfo() {
		return childDialogueInfo;
	}


	/**
	 * @param tfhInfo the tfhInfo to set
	 */
	public void setTabbedFormHolderReference(TabbedFormHolderReference tfhInfo) {
		this.tfhInfo = tfhInfo;
	}


	/**
	 * @return the tfhInfo
	 */
	public TabbedFormHolderReference getTabbedFormHolderReference() {
		return tfhInfo;
	}


	/**
	  Adds a new dialogue info instance.
	  @param form the FormDialogueInfo object to be added.
	 */
	public void addFormDialogueInfo(
			FormDialogueInfo form) 
	{
		if (form != null) {
			// A second form with the same dialogue ID replaces the first. Null forms are ignored.
			formsDialogueInfo.put(form.getDialogueID(),form);
		}
		
	}

	/**
	  Adds new multiple dialogue info instance.
	  @param forms the FormDialogueInfo objects to be added to the collection
	 */
	public void addFormDialogueInfo(
			Collection<FormDialogueInfo> forms) 
	{
		FormDialogueInfo form = null;
		
		// The collection itself must not be null. Null elements are skipped by the single-form
		// overload.
		for (Iterator<FormDialogueInfo> i = forms.iterator(); i.hasNext(); ) {
			form = i.next();
			addFormDialogueInfo(form);
		}		
	}

	/**
	  Sets a child dialogue info instance.
	  @param child the child info object for this process. May be null.
	 */
	public void setChildDialogueInfo(
			NavigableDialogueInfo child) 
	{
		this.childDialogueInfo = child;
	}

	public String getProcessName() {
		return processName;
	}
		
	public int getProcessID() {
		return processID;
	}

	public int getStackInstanceID() {
		return stackInstanceID;
	}

	/**
	  Convenience method.
	  @return the keySet of the formsDialogueInfo data structure.
	 */
	public Set<Integer> getFormIDs() {
		// This is the map's live key view, so removing an ID from it also removes that form from
		// this process.
		return formsDialogueInfo.keySet();
	}

	/**
	  Convenience method.
	  @return the FormDialogueInfo specified by the formID.
	 */
	public FormDialogueInfo getFormDialogueInfo(int formID) {
		// Returns null when no form has that ID.
		return formsDialogueInfo.get(formID);
	}

	public String getDebugString(String indent){
		StringBuilder buff = new StringBuilder(64);
		buff.append(indent).append("Process Name: [").append(getProcessName()).append("]\n");
		buff.append(super.getDebugString(indent));
		buff.append(indent).append("Forms [").append(formsDialogueInfo.size()).append("]:\n");
		
		Collection<FormDialogueInfo> forms = formsDialogueInfo.values();
		FormDialogueInfo formDlgInfo = null;
		for (Iterator<FormDialogueInfo> i = forms.iterator(); i.hasNext(); ) {
			formDlgInfo = i.next();
			buff.append(formDlgInfo.getDebugString(indent+"\t"));
		}
		
		// sibling processes
		buff.append(indent).append("Siblings [").append(getSiblings().size()).append("]:\n");
		ProcessDialogueInfo sibling = null;
		for (Iterator<NavigableDialogueInfo> i = getSiblings().iterator(); i.hasNext(); ) {
			// Siblings of a process must be ProcessDialogueInfo instances, because the cast fails
			// for any other kind.
			sibling = (ProcessDialogueInfo) i.next();
			buff.append(sibling.getDebugString(indent));
		}
		
		return buff.toString();
	}
	
	/**
	 * @return the threadID
	 */
	public ThreadIdentifier getThreadID() {
		return threadID;
	}


	/**
	 * @return the isLookAhead
	 */
	public boolean isLookAhead() {
		return isLookAhead;
	}	
	
	/************************* Navigable Dialogue Info overrides ***************************/
	/**
	 * Get the id of the id wrapped by this object.
	 * @return id of the ID wrapped by this object.
	 */
	public int getNavigableID()
	{
		// The navigable ID is the process ID. It is INVALID_PROCESS_ID (-1) when the no-arg
		// constructor was used.
		return processID;
	}
	
	public int getType()
	{
		// Type code 2 marks a process node. ThreadGroupDialogueInfo reports 1.
		return 2;
	}	
	
	public ThreadIdentifier getThread()
	{
		return threadID;
	}

	public String getName()
	{
		return getProcessName();
	}
}

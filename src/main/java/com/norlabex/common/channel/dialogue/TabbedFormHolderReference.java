package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.MultipleFormHolder;

import java.io.Serializable;

/**
  Holds a reference to a FormHolder that can be used as a parent. This is
  to support "tabbed forms" where, at runtime, the tab the form is on 
  determines if its a parent or a child but otherwise they are the same. 
 */
public class TabbedFormHolderReference implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * -1 marks an ID that was never assigned.
	 */
	public static final int INVALID_ID = -1;
	public static final String INVALID_NM = "invalid_name";
	
	// the owning thread stack ID for this tab
	private ThreadIdentifier owningThreadID = null;
	private int owningProcessID = INVALID_ID;

	// the dialogueID assigned to the form...for determining equality
	private int formID = INVALID_ID;
	
	// the dialogueID assigned to the uiform...for determining equality
	private int formDlgID = INVALID_ID;
	
	// the dialogueID assigned to the holder...for determining equality
	private int cmpDlgID = INVALID_ID;
	
	// the id assigned to the holder...for determining equality
	private int holderID = INVALID_ID;
	private int tabID = INVALID_ID;
	private int activeTabID = INVALID_ID;
	
	private String formNm = INVALID_NM;
	private String holderNm = INVALID_NM;

	/**
	  constructor.
	  @param parentForm the form that this information represents
	  @param holder the multiple form holder that we need a reference to
	  @param formID the id of the form to which the passed holder belongs
	  @param holderID the id of the holder this object is referencing
	  @param tabID the id of the tab that this reference represents
	  @param activeTabID the id of the active tab in the holder at the time that this reference is made
	  @param owningProcessID the id of the process.	  
	 */
	public TabbedFormHolderReference(Form parentForm, MultipleFormHolder holder,
			int formID, int holderID, int tabID, int activeTabID, 
			int owningProcessID, ThreadIdentifier owningThreadID)
	{
		this.owningProcessID = owningProcessID;
		this.owningThreadID = owningThreadID;
		this.formID = formID;
		this.holderID = holderID;
		this.tabID = tabID;
		this.activeTabID = activeTabID;
		
		// These two IDs come from the hashCode() of the form and holder objects, not from dialogue
		// IDs. The setters can replace them later. Both arguments must be non-null.
		formDlgID = parentForm.hashCode();
		cmpDlgID = holder.hashCode();
		
		// accessed for informational use only
		formNm = parentForm.getName();
		holderNm = holder.getName();
	}
	
	public int getFormID() {
		return formID;
	}


	public int getHolderID() {
		return holderID;
	}


	public int getTabID() {
		return tabID;
	}


	public int getActiveTabID() {
		return activeTabID;
	}


	public String toString()
	{
		String result = "form ["+formNm+":"+formID+"] holder ["+holderNm+":"+holderID
						+"] tab ["+tabID+"] activeTab ["+activeTabID+"]";
		return result;
	}


	/**
	  compare two TabbedFormHolderReference objects for equality.
	  @return true if they are, false otherwise.
	 */
	public boolean isSameFormHolder(TabbedFormHolderReference tfhInfo)
	{
		boolean isSame = false;
		// Only formID, holderID and activeTabID are compared. tabID, the owning process and
		// thread, and the hash-based IDs are ignored. Two references to different tabs therefore
		// match when the same tab was active. A null argument gives false.
		if (tfhInfo != null) {
			isSame = tfhInfo.formID == this.formID
					 && tfhInfo.holderID == this.holderID
					 && tfhInfo.activeTabID == this.activeTabID;
		}
		return isSame;
	}
	
	public int getOwningProcessID() {
		return owningProcessID;
	}

	public ThreadIdentifier getOwningThreadID() {
		return owningThreadID;
	}

	/**
	 * @return Returns the cmpDlgID.
	 */
	public int getCmpDlgID() {
		return cmpDlgID;
	}

	/**
	 * @param cmpDlgID The cmpDlgID to set.
	 */
	public void setCmpDlgID(int cmpDlgID) {
		this.cmpDlgID = cmpDlgID;
	}

	/**
	 * @return Returns the formDlgID.
	 */
	public int getFormDlgID() {
		return formDlgID;
	}

	/**
	 * @param formDlgID The formDlgID to set.
	 */
	public void setFormDlgID(int formDlgID) {
		this.formDlgID = formDlgID;
	}
	
	
	
}

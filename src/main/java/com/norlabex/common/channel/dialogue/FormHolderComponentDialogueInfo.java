/*
 * Carries the dialogue data for a form-holder component, plus the identity of the process it
 * displays: its numeric ID, name and thread identifier. The constructor passes the form item's own
 * object ID up to the parent and fixes the other parent arguments as null or false. The three
 * displayed-process values can be changed afterwards through setters.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormItem;

/**
 * ComponentDialogueInfo subtype for a FormHolder component (which represents a form)
 */
public class FormHolderComponentDialogueInfo extends ComponentDialogueInfo{
	
	private int displayedProcessID;
	private String displayedProcessNm;
	private ThreadIdentifier displayedProcessThreadID;
	

    public FormHolderComponentDialogueInfo(Form parentForm, FormItem cmp, int displayedProcessID, String displayedProcessNm, ThreadIdentifier displayedProcessThreadID) {
        // cmp must not be null, since its object ID is read in this call before any field is set.
        super(parentForm, cmp, null, cmp.getObjectId(), false, null);
		this.displayedProcessID = displayedProcessID;
		this.displayedProcessNm = displayedProcessNm;
		this.displayedProcessThreadID = displayedProcessThreadID;
    }


	public int getDisplayedProcessID() {
		return displayedProcessID;
	}


	public String getDisplayedProcessNm() {
		return displayedProcessNm;
	}


	public ThreadIdentifier getDisplayedProcessThreadID() {
		return displayedProcessThreadID;
	}


	public void setDisplayedProcessID(int displayedProcessID) {
		this.displayedProcessID = displayedProcessID;
	}


	public void setDisplayedProcessNm(String displayedProcessNm) {
		this.displayedProcessNm = displayedProcessNm;
	}


	public void setDisplayedProcessThreadID(ThreadIdentifier displayedProcessThreadID) {
		this.displayedProcessThreadID = displayedProcessThreadID;
	}

}

/*
 * Wraps one form item as dialogue information. The constructor classifies the item into one of
 * five component types and records its name, value, kernel ID and look-ahead flag. It also copies
 * item names from an optional ListItemMap, while the base class loads prompts and grammar from the
 * dialogue extension fetched for the item and form. Accessors then answer questions for the
 * dialogue, such as whether a value is present, which match action applies or whether an event is
 * supported. Parent form IDs stay at INVALID_COMPONENT_ID until their setters are called.
 */
package com.norlabex.common.channel.dialogue;

import FESI.Data.ESNull;
import FESI.Data.ESString;
import FESI.Data.ESValue;

import com.norlabex.common.api.bizrules.IListDefinitionPrototype;
import com.norlabex.common.bpd.base.Button;
import com.norlabex.common.bpd.base.Combo;
import com.norlabex.common.bpd.base.EventComponent;
import com.norlabex.common.bpd.base.Form;
import com.norlabex.common.bpd.base.FormItem;
import com.norlabex.common.bpd.base.ListBox;
import com.norlabex.common.bpd.base.ListComponent;
import com.norlabex.common.bpd.base.MatchAction;
import com.norlabex.common.bpd.base.TextField;
import com.norlabex.common.util.dialogue.ExternalDialoguePropertiesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a single ComponentDialogueInfo
 */
public class ComponentDialogueInfo extends DialogueInfo {

	private String componentName;
	private ESValue value;

	public static final int INVALID_COMPONENT_ID = -1;
	/**
	 * -1 marks an ID not yet assigned; the two form IDs keep it unless setParentFormDialogueID or
	 * setParentFormKernelID is called.
	 */
	private int componentDialogueID = INVALID_COMPONENT_ID;
	private int componentKernelID = INVALID_COMPONENT_ID;
	private int formDialogueID = INVALID_COMPONENT_ID;
	private int formKernelID = INVALID_COMPONENT_ID;

	private boolean allowMultipleSelect;
	//The following represent different types of components on a form.
	public static final int ACTION_COMPONENT = 1;
	public static final int INPUT_COMPONENT = 2;
	public static final int COMBO_COMPONENT = 3;
	public static final int LIST_COMPONENT = 4;
	public static final int OTHER_COMPONENT = 5;

	/**
	 * Flag used to determine whether component is within LookAhead scope
	 */
	private boolean isInLookAhead = false;

	/**
	 * The component type, one of the *_COMPONENT constants
	 */
	private int type;

	private List<String> itemList;

	private ListItemMap itemMap;

	private EventComponent evCmp; // used to call supportsEvent method

	public ComponentDialogueInfo() {
	}

	public ComponentDialogueInfo(final Form pForm, final FormItem cmp, final ESValue value, final int knlID,
			final boolean isInLA, final ListItemMap iMap) {
		super(pForm, ExternalDialoguePropertiesUtil.getDialogueExtension(cmp, pForm));
		componentName = cmp.getName();
		type = getType(cmp);
		this.value = value;
		if (cmp instanceof EventComponent) {
			evCmp = (EventComponent) cmp;
		} else {
			evCmp = null;
		}
		// The dialogue ID is the item's hashCode, so two infos built from the same item object
		// share it, and it is independent of the kernel ID passed in by the caller.
		componentDialogueID = cmp.hashCode();
		componentKernelID = knlID;
		isInLookAhead = isInLA;
		this.itemMap = iMap;
		// With no item map, itemList stays null and the list accessors return null; otherwise the
		// map's item names are copied into a new ArrayList, so that list does not change when the
		// map later changes.
		if (this.itemMap != null) {
			itemList = new ArrayList<String>();
			itemList.addAll(this.itemMap.getItemNames());
		}
		allowMultipleSelect = false;
		// Only list components read the multiple-select flag; every other type reports false.
		if (type == LIST_COMPONENT) {
			allowMultipleSelect = ((ListBox) cmp).getMultipleSelect();
		}
	}

	public ESValue getValue() {
		// List-definition values are reduced to presence: ESNull when the first selection is
		// ESNull, otherwise a fixed marker string, so callers learn whether something is selected
		// but not what.
		if (this.value instanceof IListDefinitionPrototype) {
			if (((IListDefinitionPrototype) this.value).firstSelected() instanceof ESNull)
				return ESNull.theNull;
			else
				return new ESString("hasValue");
		} else {
			return this.value;
		}
	}

	public String getDebugString(final String indent) {
		final StringBuilder buff = new StringBuilder();
		buff.append(indent).append("Component Name: [").append(componentName).append("] IDs [Knl:").append(
				componentKernelID).append(" - Dlg:").append(componentDialogueID).append("]\n");
		buff.append(super.getDebugString(indent));
		return buff.toString();
	}

	public void setParentFormDialogueID(final int formID) {
		formDialogueID = formID;
	}

	public int getParentFormDialogueID() {
		return formDialogueID;
	}

	public int getParentFormKernelID() {
		return formKernelID;
	}

	public void setParentFormKernelID(final int formKernelID) {
		this.formKernelID = formKernelID;
	}

	public int getDialogueID() {
		return componentDialogueID;
	}

	public int getKernelID() {
		return componentKernelID;
	}

	public String getComponentName() {
		return this.componentName;
	}

	public boolean isInLookAhead() {
		return this.isInLookAhead;
	}

	/**
	 * Whether this component is a button of the scoping form that requires confirmation.
	 */
	public boolean isConfirmButton() {
		boolean isConfirm = false;
		// Treats the kernel ID as a one-based item position in the scoping form, so kernel ID 3
		// reads item index 2; the scope type must be a Form or the cast fails.
		final FormItem btn = ((Form) this.scopeType).getItem(this.componentKernelID - 1);
		if (btn instanceof Button) {
			isConfirm = ((Button) btn).getConfirm();
		}
		return isConfirm;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Checks run in order and the first match wins; an item matching none becomes OTHER_COMPONENT.
	 */
	private int getType(final FormItem cmp) {
		if (cmp instanceof Button)
			return ACTION_COMPONENT;
		else if (cmp instanceof TextField)
			return INPUT_COMPONENT;
		else if (cmp instanceof Combo){
			return COMBO_COMPONENT;
		}else if (cmp instanceof ListComponent){
			return LIST_COMPONENT;
		}else{
			return OTHER_COMPONENT;
		}
	}

	public List<String> getItemList() {
		return this.itemList;
	}

	public MatchAction getMatchAction() {
		MatchAction matchAction = null;
		if (this.dlgExt != null) {
			matchAction = this.dlgExt.getMatchAction();
		}
		// A match action whose procedure has a null or empty name counts as absent, so callers get
		// null just as they would with no extension.
		if (matchAction != null) {
			String procName = matchAction.getProc().getName();
			if (procName == null || procName.equals("")) {
				matchAction = null;
			}
		}
		return matchAction;
	}

	public String getDTMFString() {
		// Requires a dialogue extension; an info built without one has dlgExt null and this call
		// throws NullPointerException.
		return this.dlgExt.getDtmfString();
	}

	/**
	 * Retrieve all the item list indices for the given
	 * item name specified.
	 * @param name
	 * @return int[] the indices for the given item,
	 *  <b>null</b> if the index it not available
	 */
	public int[] getListItemMapIndices(final String name) {
		if (this.itemMap == null)
			return null;
		return this.itemMap.getIndices(name);
	}

	/**
	 * @return the list of items displayed in the
	 * main view items.
	 * @return <b>null</b> if the original items list is not available
	 */
	public List<String> getMainViewItems() {
		if (this.itemMap == null)
			return null;
		return this.itemMap.getMainViewItems();
	}

	public ListItemMap getListItemMap(){
		return itemMap;
	}
	
	public boolean allowMultipleSelect(){
		return this.allowMultipleSelect;
	}
	
	public boolean supportsEvent(int event){
		// Components that are not EventComponents never support events.
		if (this.evCmp != null)
			return EventComponentUtils.supportsEvent(evCmp, event);
		else
			return false;
	}
	

	 
}

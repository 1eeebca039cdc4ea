package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.TypeDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DialogueInfo} implementation that represents a <code>Grammar</code>
 * for which we are able to traverse sibling <code>Grammar</code> by traversing
 * the {@link NavigableDialogueInfo#siblings siblings} list.
 * 
 *
 */
public abstract class NavigableDialogueInfo extends DialogueInfo {
	/**
	 * Navigable dialogue info scope node type Thread Group
	 */
	public static final int THREAD_GROUP = 1;

	/**
	 * Navigable dialogue info scope node type Process
	 */
	public static final int PROCESS = 2;

	/**
	 * Navigable dialogue info scope node type Exec Node
	 */
	public static final int EXEC_NODE = 3;

	/**
	 * Siblings that can be navigated
	 */
	private List<NavigableDialogueInfo> siblings;

	/**
	 * Constructor of the {@link NavigableDialogueInfo} dialogue.
	 * 
	 * @param scopeType
	 *            Scope Type.
	 * @param dlgExt
	 *            Dialogue extension.
	 */
	public NavigableDialogueInfo(TypeDefinition scopeType, DialogueExtension dlgExt) {
		super(scopeType, dlgExt);
		// Only this constructor creates the sibling list.
		siblings = new ArrayList<NavigableDialogueInfo>();
	}
	
	/**
	 * No-argument constructor; leaves the sibling list unset.
	 */
	protected NavigableDialogueInfo() {
	}

	/**
	 * Returns the list of siblings.
	 * 
	 * @return The list of siblings.
	 */
	public List<NavigableDialogueInfo> getSiblings() {
		// Returns the live list, so callers' changes affect this node.
		return siblings;
	}

	/**
	 * Adds a sibling.
	 * 
	 * @param sibling
	 *            Sibling.
	 */
	public void addSibling(NavigableDialogueInfo sibling) {
		// Siblings are kept in insertion order; duplicates are not checked.
		siblings.add(sibling);
	}

	/**
	 * Getter method for the navigable ID.
	 * 
	 * @return the navigable ID.
	 */
	public abstract int getNavigableID();

	/**
	 * Returns a type for this navigable dialogue node.
	 * 
	 * @return A type for this navigable dialogue node.
	 */
	public abstract int getType();

	public abstract ThreadIdentifier getThread();

	/**
	 * Returns the name of this NDN.
	 * 
	 * @return The name.
	 */
	public abstract String getName();
}

package com.norlabex.common.channel.dialogue;

import java.io.Serializable;

/**
 * This class contains all the dialogue information for the entire application.
 * The thread groups and threads are arranged in a hierarchy below the top thread group.
 */

public class AppDialogueInfo extends DialogueInfo implements Serializable {

	/**
	 * Kept fixed so previously serialized instances still deserialize. Changing it breaks reading
	 * them back.
	 */
	private static final long serialVersionUID = -8895670926048102202L;

	protected ThreadGroupDialogueInfo topThreadGroup = null;
	private DisabledGrammarRulesManager disabledGrammarRulesManager;

	public AppDialogueInfo(final DisabledGrammarRulesManager manager){
		// With a null extension the base constructor returns at once, so the application level
		// carries no prompts or grammar.
		super(null, null);
		this.disabledGrammarRulesManager = manager;
	}
	
	public AppDialogueInfo(){
		super(null, null);
		this.disabledGrammarRulesManager = new DisabledGrammarRulesManager();
	}

	/**
	 * Add a <code>ThreadDialogueInfo</code> - if its thread group doesn't exist, it is created
	 * @param dti
	 */
	public void addThread(final ThreadDialogueInfo dti) {
		final ThreadIdentifier tID = dti.getThreadID();
		// The group is looked up with the thread's own identifier.
		ThreadGroupDialogueInfo tgi = this.findThreadGroup(tID);
		if (tgi == null)
			tgi = this.addThreadGroup(tID);
		tgi.addThread(dti);
	}

	/**
	 * Find a <code>ThreadGroupDialogueInfo</code>
	 *
	 * @param threadGroupID
	 * @return ThreadGroupDialogueInfo - <b>NULL</b> if the thread group was not found
	 */
	public ThreadGroupDialogueInfo findThreadGroup(final ThreadIdentifier threadGroupID) {
		ThreadGroupDialogueInfo tgi = null;
		// Only the top group is compared directly. Deeper groups are found by its own search.
		if (this.topThreadGroup == null)
			return null;
		else if (this.topThreadGroup.equals(threadGroupID))
			tgi = this.topThreadGroup;
		else
			tgi = this.topThreadGroup.findThreadGroup(threadGroupID);
		return tgi;
	}

	/**
	 * Find a <code>ThreadDialogueInfo</code>
	 *
	 * @param tID
	 * @return ThreadDialogueInfo
	 */
	public ThreadDialogueInfo findThread(final ThreadIdentifier tID) {
		// A null identifier yields null, which is also how addThreadGroup treats a missing parent.
		if (tID == null)
			return null;
		ThreadDialogueInfo tdi = null;
		final ThreadGroupDialogueInfo tgi = this.findThreadGroup(tID);
		if (tgi != null)
			tdi = tgi.findThread(tID);
		return tdi;
	}

	/**
	 * Add a <code>ThreadGroupDialogueInfo</code>
	 * @param tgID
	 * @return ThreadGroupDialogueInfo
	 */
	private ThreadGroupDialogueInfo addThreadGroup(final ThreadIdentifier tgID) {
		final ThreadIdentifier PtID = tgID.getParent();
		ThreadDialogueInfo PdT = null;
		ThreadGroupDialogueInfo tgDI = null;
		// without a parent thread the new group becomes the top thread group
		if ((PdT = this.findThread(PtID)) == null) {
			// Any existing top group is replaced, so its hierarchy is no longer reachable from
			// here.
			this.topThreadGroup = new ThreadGroupDialogueInfo(tgID);
			tgDI = this.topThreadGroup;
		} else{
			tgDI = PdT.addThreadGroup(tgID);
		}
		return tgDI;
	}

	/**
	 * getter for topThreadGroup
	 * @return topThreadGroup
	 */
	public ThreadGroupDialogueInfo getTopThreadGroup() {
		return topThreadGroup;
	}

	/**
	 * Getter for disabledRulesManager.
	 * @return disabledRulesManager
	 */
	public DisabledGrammarRulesManager getDisabledGrammarRulesManager() {
		return disabledGrammarRulesManager;
	}


}

/*
 * Holds the prompts, ambiguous-selection prompts and dialogue extension of one scope, and gives
 * subclasses accessors over them. The constructor keeps the scope type and extension, fills both
 * prompt lists from the extension's locale, then resolves the dialogue grammar reference against
 * the scope type. When the extension is null nothing is stored or loaded, and the methods that
 * read dlgExt directly throw NullPointerException.
 */
package com.norlabex.common.channel.dialogue;

import com.norlabex.common.bpd.base.AllPrompts;
import com.norlabex.common.bpd.base.AmbiguousSelectionPrompt;
import com.norlabex.common.bpd.base.DialogueExtension;
import com.norlabex.common.bpd.base.Grammar;
import com.norlabex.common.bpd.base.GrammarReference;
import com.norlabex.common.bpd.base.NoMatch;
import com.norlabex.common.bpd.base.Prompt;
import com.norlabex.common.bpd.base.StandardPrompt;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.base.TypeDefinitionReference;
import com.norlabex.common.util.logging.ShipsLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class holding the dialogue information (prompts, grammar and
 * dialogue extension settings) of a single scope.
 */

public abstract class DialogueInfo implements IDialogueInfo, Serializable {

	private static final long serialVersionUID = 1L;

	protected List<StandardPrompt> prompts = new ArrayList<StandardPrompt>();
	protected List<AmbiguousSelectionPrompt> ambiguousSelectionPrompts = new ArrayList<AmbiguousSelectionPrompt>();
	protected DialogueExtension dlgExt = null;

	// scoping type used to resolve grammar references
	protected TypeDefinition scopeType = null;

	protected DialogueInfo() {
	}

	public DialogueInfo(final TypeDefinition pScopeType, final DialogueExtension dlgExt) {
		// With a null extension the constructor returns before storing anything, so scopeType also
		// stays null, even if one was passed.
		if (dlgExt == null)
			return;
		this.scopeType = pScopeType;
		this.dlgExt = dlgExt;
		this.loadAllPrompts();
		GrammarReference gramRef = this.getDialogueGrammarReference();
		if (gramRef != null)
			resolveGrammarReference(gramRef);
	}

	private void loadAllPrompts() {
		// No locale means both prompt lists stay empty.
		if (dlgExt.getLocale() == null)
			return;
		final AllPrompts allPrompts = dlgExt.getLocale().getAllPrompts();
		if (allPrompts != null) {
			// get no matches
			int numberNoMatches = allPrompts.getNumberNoMatches();
			for (int i = 0; i < numberNoMatches; i++) {
				NoMatch prompt = allPrompts.getNoMatche(i);
				this.prompts.add(i, prompt); 
			}
			
			// get prompts
			int numberPrompts = allPrompts.getNumberPrompts();
			// Each Prompt is inserted at index i, ahead of the no-match prompts already stored;
			// with no-matches N0, N1 and prompts P0, P1, the list ends as P0, P1, N0, N1.
			for (int i = 0; i < numberPrompts; i++){
				Prompt prompt = allPrompts.getPrompt(i);
				this.prompts.add(i,prompt);
			}
			
			// get ambiguous selection prompts
			int numberAmbiguousSelectionPrompts = allPrompts.getNumberAmbiguousSelectionPrompts();
			for (int i = 0; i < numberAmbiguousSelectionPrompts; i++){
				AmbiguousSelectionPrompt prompt = allPrompts.getAmbiguousSelectionPrompt(i);
				this.ambiguousSelectionPrompts.add(i,prompt);
			}	
		}
	}

	/**
	 * Get a specified StandardPrompt contained by this DialogueInfo
	 *
	 * @param i
	 * @return StandardPrompt
	 */
	public StandardPrompt getPrompt(final int i) {
		// Out-of-range indices log an error and return null instead of throwing; for example, with
		// 3 prompts, index 3 gives null.
		if (this.prompts.size() > i) {
			return this.prompts.get(i);
		} else {
			ShipsLog.out.asError("dialogue info has [" + this.prompts.size()
					+ "] prompts, request to prompt get at index [" + i + "]");
			return null;
		}
	}

	public void setPrompt(final int position, final Prompt promptToAdd) {
		// Positions past the end append rather than pad: with 2 prompts, position 5 stores the
		// prompt at index 2.
		if (position >= this.prompts.size()) {
			this.prompts.add(promptToAdd);
		} else {
			this.prompts.set(position, promptToAdd);
		}
	}

	protected boolean resolveGrammarReference(final TypeDefinitionReference grammarRef) {
		// The scoping type is set before any check, so the reference is scoped even when it is
		// then rejected. The method returns false for a null or blank name, or when the reference
		// resolves to no object, which also logs a warning.
		grammarRef.setScopingType(this.scopeType);
		if (grammarRef.getName() == null)
			return false;
		if (grammarRef.getName().trim().equals(""))
			return false;
		if (grammarRef.getObject() == null) {
			ShipsLog.out.asWarning("**WARN** cannot resolve grammar reference [" + grammarRef.getName() + "]");
			return false;
		}
		return true;
	}

	private GrammarReference getDialogueGrammarReference() {
		GrammarReference ref = null;
		if (this.dlgExt != null)
			ref = this.dlgExt.getDialogueGrammar();
		return ref;
	}

	public Grammar getDialogueGrammar() {
		Grammar grammarDesc = null;
		GrammarReference ref = this.getDialogueGrammarReference();
		// A reference with a null or empty name yields null rather than a grammar lookup.
		if (ref != null && ref.getName() != null && !ref.getName().equals(""))
			grammarDesc = ref.getGrammar();
		return grammarDesc;
	}

	/**
	 * Get the number of prompts
	 *
	 * @return count
	 */
	public int getNumPrompts() {
		return this.prompts.size();
	}

	public boolean permitLookAhead() {
		// Reads the extension directly, like the status, semantic name, expiry, verify and DTMF
		// accessors below; each of them needs a non-null dlgExt.
		return dlgExt.getLookAhead();
	}

	public String getDebugString(final String indent) {
		final StringBuilder buff = new StringBuilder();
		for (int i = 0; i < prompts.size(); i++)
			buff.append(indent).append("prompt[").append(i).append("]: value [").append(
					(prompts.get(i)).getPromptText()).append("]\n");

		for (int i = 0; i < ambiguousSelectionPrompts.size(); i++)
			buff.append(indent).append("ambiguousSelectionPrompt[").append(i).append("]: value [").append(
					((StandardPrompt) ambiguousSelectionPrompts.get(i)).getPromptText()).append("]\n");

		// When no grammar resolves, the debug output shows UNSPECIFIED.
		String grammarURL = "UNSPECIFIED";
		Grammar dialogueGrammar = getDialogueGrammar();
		if (dialogueGrammar != null)
			grammarURL = dialogueGrammar.getName();
		buff.append(indent).append("dialogueGrammar [").append(grammarURL).append("]\n");
		return buff.toString();
	}

	public String getStatusMessage() {
		return this.dlgExt.getLocale().getStatusMessage();
	}

	public String getSemanticName() {
		return this.dlgExt.getLocale().getSemanticName();
	}

	public long getRecognitionGrammarExpiry() {		
		return this.dlgExt.getRecognitionGrammarExpiry();
	}

	public boolean mandatoryVerify() {
		return dlgExt.getVerify();
	}

	public AmbiguousSelectionPrompt getAmbiguousSelectionPrompt(int index) {
		// Unlike getPrompt, there is no range check: an index at or past
		// getNumberAmbiguousSelectionPrompts throws IndexOutOfBoundsException.
		return ambiguousSelectionPrompts.get(index);
	}

	public boolean explicitDTMFEntry() {
		return this.dlgExt.getExplicitDTMFEntry();
	}

	public int getNumberAmbiguousSelectionPrompts() {
		return this.ambiguousSelectionPrompts.size();
	}
}

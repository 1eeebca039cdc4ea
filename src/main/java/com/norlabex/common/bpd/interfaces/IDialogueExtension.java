/*
 * Settings for a dialogue step: boolean switches, an int input type, dialogue and recognition
 * grammar references, a match action, a DTMF string, call transfer, recording and platform
 * properties, completion rules, a look-ahead procedure name and a long grammar expiry. Prompts,
 * status text and audio or grammar sources sit in the nested locale view, which matches variants
 * by string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IDialogueExtension {
	public boolean getVerify();
	public boolean getOnChange();
	public boolean getCallTransfer();
	public boolean getLookAhead();
	public boolean getUseDynamicGrammar();
	public boolean getVoiceEnabled();
	public boolean getExplicitDTMFEntry();
	public int getInputType();
	public IGrammarReference getIDialogueGrammar();
	public IFormRecognitionGrammarReference getIRecognitionGrammar();
	public IMatchAction getIMatchAction();
	public String getDtmfString();
	public ICallTransferProperties getICallTransferProperties();
	public IRecordingPropts getIRecordingPropts();
	public IPlatformProperties getIPlatformProperties();
	public IClientRuleBook getICompleteRules();
	public String getLookAheadFetchProcedure();
	public long getRecognitionGrammarExpiry();
	/**
	 * Alternative view definitions are read as an array, by int index, or as a count.
	 */
	public IViewDefinitionReference [] getIAlternativeViewDefs();
	public IViewDefinitionReference getIAlternativeViewDef(int i);
	public int getNumberAlternativeViewDefs();
	public ILocale getILocale();
	public interface ILocale extends ILocalisedData{
		public ILocale matchIDialogueExtensionVariant(String var);
		public String getStatusMessage();
		public String getSemanticName();
		public String getAudioSource();
		public String getGrammarSource();
		public IAllPrompts getIAllPrompts();
	}
}

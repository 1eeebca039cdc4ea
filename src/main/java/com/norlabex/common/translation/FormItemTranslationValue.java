/*
 * A translation value for a single form item, carrying label, hint text, script text, mnemonic and
 * error message, while the superclass holds the locale, key and localised list.
 * GTRuntimeTranslationProvider builds one from each message-catalogue form-item entry it finds.
 */
package com.norlabex.common.translation;

import java.util.List;

public class FormItemTranslationValue extends AbstractTranslationValue implements IFormItemTranslation {
	
	/**
	 * Each text field starts as the empty string. The constructor replaces a default only with a
	 * non-null argument, but the setters accept null.
	 */
	private String label = "";
	private String hintText = "";
	private String scriptText = "";
	private String mnemonic = "";
	private String errorMessage = "";

	public void setLabel(String label) {
		this.label = label;
	}

	public void setHintText(String hintText) {
		this.hintText = hintText;
	}

	public void setScriptText(String scriptText) {
		this.scriptText = scriptText;
	}

	public void setMnemonic(String mnemonic) {
		this.mnemonic = mnemonic;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public FormItemTranslationValue(String label, String hintText, String scriptText, String mnemonic, String errorMessage, String localeName, List<ITranslationValue> localisedData, String key) {
		super(localeName, localisedData, key);
		if(label != null)
			this.label = label;
		if(hintText != null)
			this.hintText = hintText;
		if(scriptText != null)
			this.scriptText = scriptText;
		if(mnemonic != null)
			this.mnemonic = mnemonic;
		if(errorMessage != null)
			this.errorMessage = errorMessage;
	}
	
	@Override
	public String getHintText() {
		return hintText;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public String getMnemonic() {
		return mnemonic;
	}

	@Override
	public String getScriptText() {
		return scriptText;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}
	
	/**
	 * The provider logs this text when an entry is found; an empty field shows as nothing after
	 * its equals sign, as in hintText=, for an entry with no hint.
	 */
	@Override
	public String toString() {
		return "label=" + label 
				+ ", hintText=" + hintText 
				+ ", scriptText=" + scriptText
						+ ", mnemonic=" + mnemonic
								+ ", errorMessage=" + errorMessage;
	}
}

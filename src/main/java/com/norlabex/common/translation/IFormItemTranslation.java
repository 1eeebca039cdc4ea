package com.norlabex.common.translation;

/**
 * Holds the five texts of one form item: label, hint, script, mnemonic and error message. Each can
 * be read and set, alongside the key and locale from ITranslationValue.
 */
public interface IFormItemTranslation extends ITranslationValue {
	
	
	public String getMnemonic();
	
	public String getLabel();
	
	public String getHintText();
	
	public String getScriptText();
	
	public String getErrorMessage();
	
	public void setLabel(String label);
	
	public void setHintText(String hintText);
	
	public void setScriptText(String scriptText);
	
	public void setMnemonic(String mnemonic);
	
	public void setErrorMessage(String errorMessage);

}

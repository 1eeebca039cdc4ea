package com.norlabex.common.translation;

/**
 * Title and tab button texts of a form translation; of the four getters, only the short title has
 * a setter.
 */
public interface IFormTranslation extends ITranslationValue {
	
	
	public String getShortTitle();

	public String getTitle();

	public String getTabButtonHintText();

	public String getTabButtonMnemonic();
	
	public void setShortTitle(String shortTitle);
	


}

package com.norlabex.common.translation;

/**
 * A translation value whose content is one string.
 */
public interface IStringTranslation extends ITranslationValue {
	
	
	public String getStringValue();
	
	

}

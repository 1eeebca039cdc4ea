package com.norlabex.common.translation;

import java.util.Map;

/**
 * Source of keyed, localised translations of three kinds: plain strings, forms and form items. It
 * is configured through init with named Arguments. Lookups take a key (a url action for forms) and
 * a locale string, and string lookups also take format arguments. addTranslation, prepare and
 * commitChanges cover writing, and the count methods report how many of each kind exist.
 */
public interface ITranslationProvider {


	public abstract void init(Argument[] args);


	public abstract IStringTranslation getStringTranslation(String key, String localeString, Object[] args);


	public abstract IStringTranslation getStringTranslationEx(String key, String localeString);


	public abstract IFormItemTranslation getFormItemTranslation(String key, String localeString);


	public abstract IFormItemTranslation getFormItemTranslation(String key, String label, String localeString, String hintText, String mnemonic, String errorMessage);


	public abstract IFormTranslation getFormTranslation(String url_action, String localeString);


	public abstract IFormTranslation getFormTranslation(String url_action, String localeString, String title, String tabButtonTitle, String tabButtonHintText);


	public abstract String addTranslation(ITranslationValue stringTranslation) throws AddTranslationException;


	public abstract void prepare();


	public abstract void commitChanges() throws CommitChangesException;
	
	public abstract int getFormTranslationCount();
	
	public abstract int getFormItemTranslationCount();
	
	public abstract int getStringTranslationCount();
	
	/**
	 * Tests call this with a locale string and expect each key mapped to its message, leaving out
	 * entries that have none.
	 */
	public abstract Map<String, String> getStringTranslationMap(String urlAction);
	
}

package com.norlabex.common.translation;

import java.util.List;

/**
 * Common interface of the values held by the translation system, identified by key and locale.
 */
public interface ITranslationValue {


	/**
	 * Locale this value belongs to.
	 */
	public abstract String getLocaleName();


	public abstract List<ITranslationValue> getLocalisedData();


	/**
	 * Key that identifies the value across locales.
	 */
	public abstract String getKey();


	public abstract void setKey(String key);

}

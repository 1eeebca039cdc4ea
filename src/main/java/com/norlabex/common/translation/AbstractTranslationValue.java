/*
 * Holds a translation's locale name, key and optional list of per-locale translation values,
 * turning an empty list into null so callers need only test for null. getLocalisedLocaleNames
 * walks that list and collects each entry's locale name, in list order.
 */
package com.norlabex.common.translation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AbstractTranslationValue implements ITranslationValue {
	private final String localeName;
	private List<ITranslationValue> localisedData;
	private String key;
	
	protected AbstractTranslationValue(String localeName, List<ITranslationValue> localisedData, String key) {
		this.localeName = localeName;
		// A null or empty list is stored as null, so getLocalisedData returns null, not an empty
		// list, when no entries were passed in.
		if(localisedData == null || localisedData.size() <= 0) {
			this.localisedData = null;
		}
		else {
			this.localisedData = localisedData;
		}
		this.key = key;
	}

	public String getLocaleName() {
		return this.localeName;
	}

	public List<ITranslationValue> getLocalisedData() {
		return this.localisedData;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<String> getLocalisedLocaleNames() {
		List<String> localisedLocaleNames = new ArrayList<String>();
		// localisedData is null when no localised values were given
		if(localisedData == null) {
			return localisedLocaleNames;
		}
		Iterator<ITranslationValue> iter = localisedData.iterator();
		while(iter.hasNext()) {
			ITranslationValue translationValue = iter.next();
			localisedLocaleNames.add(translationValue.getLocaleName());
		}
		return localisedLocaleNames;
	}
}

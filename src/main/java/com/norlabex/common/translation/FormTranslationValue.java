/*
 * A translation value for a whole form: title, short title, tab-button hint text and mnemonic,
 * with the locale, key and localised list held by the superclass. Unlike the form-item value, the
 * fields are stored exactly as given, so any of them may be null.
 */
package com.norlabex.common.translation;

import java.util.List;

public class FormTranslationValue extends AbstractTranslationValue implements IFormTranslation {

	private String title;
	private String shortTitle;
	private String tabButtonHintText;
	private String tabButtonMnemonic;

	public FormTranslationValue(String title, String shortTitle, String tabButtonHintText, String tabButtonMnemonic, String localeName, List<ITranslationValue> localisedData, String key) {
		super(localeName, localisedData, key);
		this.title = title;
		this.shortTitle = shortTitle;
		this.tabButtonHintText = tabButtonHintText;
		this.tabButtonMnemonic = tabButtonMnemonic;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getShortTitle() {
		return shortTitle;
	}

	@Override
	public String getTabButtonHintText() {
		return tabButtonHintText;
	}

	@Override
	public String getTabButtonMnemonic() {
		return tabButtonMnemonic;
	}
	
	/**
	 * A null field prints as the text null.
	 */
	@Override
	public String toString() {
		return "title=" + title 
				+ ", shortTitle=" + shortTitle
						+ ", tabButtonHintText=" + tabButtonHintText
								+ ", tabButtonMnemonic=" + tabButtonMnemonic;
	}

	/**
	 * Of the four form fields, only the short title has a setter.
	 */
	@Override
	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}
}

/*
 * Unit tests for GTRuntimeTranslationProvider lookups against a MessageCatalogue built in memory.
 * The tests fill messCat directly with string, form and form item entries and then query the
 * provider. No init call or Locator is needed for the lookups.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.MessageCatalogue;
import com.norlabex.common.bpd.base.MessageCatalogueEntry;
import com.norlabex.common.bpd.base.MessageCatalogueFormEntry;
import com.norlabex.common.bpd.base.MessageCatalogueFormItemEntry;

import java.util.Map;

import junit.framework.TestCase;

/**
 * Uses a MessageCatalogue populated programmatically and overrides getMessageCatalogue
 * to return that pre-populated catalogue so the provider can be tested without an
 * external file location.
 */
public class GTRuntimeTranslationProviderTest extends TestCase {

	private static final String KEY_ENTRY = "keyEntry";
	private static final String KEY_FORM_ITEM_ENTRY = "keyFormItemEntry";
	private static final String KEY_FORM_ENTRY = "keyFormEntry";
	private static final String EN_GB = "en-GB";
	/**
	 * Package-visible so the anonymous provider subclass can return it; setUp replaces it before
	 * each test, so entries never carry over between tests.
	 */
	MessageCatalogue messCat;
	private GTRuntimeTranslationProvider provider;


	@Override
	public void setUp() throws Exception {

		messCat = new MessageCatalogue();

		// Overriding getMessageCatalogue makes every lookup read the current messCat, bypassing
		// the path-based resolution.
		provider = new GTRuntimeTranslationProvider() {
			@Override
			protected MessageCatalogue getMessageCatalogue() {
				return messCat;
			}
		};
	}

	/**
	 * The entry's locale has a message but no locale string, and the lookup passes "" as the
	 * locale; only a non-null result is asserted, not its text.
	 */
	public void testGetMessage() throws Exception {

		MessageCatalogueEntry mcEntry = new MessageCatalogueEntry();
		mcEntry.setKey(KEY_ENTRY);
		MessageCatalogueEntry.Locale mcEntryLocale = mcEntry.new Locale();
		mcEntry.setLocale(mcEntryLocale);
		
		mcEntryLocale.setMessage("yo");
		
		messCat.addMcEntrie(mcEntry);
		
		assertNotNull(provider.getStringTranslation(KEY_ENTRY, "", null));
	}

	/**
	 * No label or other text is set on the form item locale; the provider must still return a
	 * translation object for a known key.
	 */
	public void testGetFormItem() throws Exception {

		MessageCatalogueFormItemEntry mcFormItemEntry = new MessageCatalogueFormItemEntry();
		mcFormItemEntry.setKey(KEY_FORM_ITEM_ENTRY);
		MessageCatalogueFormItemEntry.Locale mcFormItemEntryLocale = mcFormItemEntry.new Locale();
		mcFormItemEntry.setLocale(mcFormItemEntryLocale);

		messCat.addMcFormItemEntrie(mcFormItemEntry);
		
		assertNotNull(provider.getFormItemTranslation(KEY_FORM_ITEM_ENTRY, ""));
		
		
	}
	
	/**
	 * Like the form item test, only the key and an empty Locale are set, and only presence is
	 * checked.
	 */
	public void testGetFormTranslation() throws Exception {

		MessageCatalogueFormEntry mcFormEntry = new MessageCatalogueFormEntry();
		mcFormEntry.setKey(KEY_FORM_ENTRY);
		MessageCatalogueFormEntry.Locale mcFormEntryLocale = mcFormEntry.new Locale();
		mcFormEntry.setLocale(mcFormEntryLocale);

		messCat.addMcFormEntrie(mcFormEntry);
		
		assertNotNull(provider.getFormTranslation(KEY_FORM_ENTRY, ""));

	}

	/**
	 * argumentMap is read directly; one Argument named "test" with value "val" must give exactly
	 * one name-to-value entry.
	 */
	public void testInit() {
		Argument[] initArguments = new Argument[1];
		Argument arg = new Argument();
		arg.setName("test");
		arg.setValue("val");
		initArguments[0] = arg;
		provider.init(initArguments);

		assertEquals(1, provider.argumentMap.size());
		assertTrue(provider.argumentMap.containsKey("test"));
		assertTrue(provider.argumentMap.containsValue("val"));
	}

	public void testGetStringTranslationMap() {
		addTranslation("key1", "message1", EN_GB);

		// The map is requested by locale string, and each key maps to its message for that locale.
		Map<String, String> translations = provider.getStringTranslationMap(EN_GB);

		assertNotNull("Translations should not be null.", translations);
		assertEquals("There should be 1 translation.", 1, translations.size());
		assertEquals("Translation is wrong.", "message1", translations.get("key1"));
	}

	public void testGetStringTranslationMap_entryWithoutLocale() {
		addTranslation("key1", "message1", EN_GB);
		// A null message makes key2 an entry that should not show up in the map.
		addTranslation("key2", null, EN_GB);

		// An entry with no string message for the locale is left out of the map.
		Map<String, String> translations = provider.getStringTranslationMap(EN_GB);

		assertEquals(1, translations.size());
		assertEquals("message1", translations.get("key1"));
	}

	/**
	 * Each entry gets exactly one Locale, created through entry.new Locale() so it belongs to that
	 * entry instance.
	 */
	private void addTranslation(String key, String message, String localeString) {
		MessageCatalogueEntry entry = new MessageCatalogueEntry();
		entry.setKey(key);
		MessageCatalogueEntry.Locale locale = entry.new Locale();
		locale.setLocaleString(localeString);
		locale.setMessage(message);
		entry.setLocale(locale);

		messCat.addMcEntrie(entry);
	}
}

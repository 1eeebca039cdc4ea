/*
 * Answers string, form and form-item lookups from a message catalogue. init must run first: it
 * copies the Argument pairs into argumentMap, and the MessageCatalogueLocation entry names the
 * catalogue. That catalogue is loaded on the first lookup and reloaded whenever it reports itself
 * deprecated. Each lookup goes through MessageCatalogueUtil, wraps a hit in a new value object
 * with no localised list, and logs a debug line on a hit or an error on a miss; the add, commit
 * and count methods do nothing and return null or zero.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.Locator;
import com.norlabex.common.bpd.base.MessageCatalogue;
import com.norlabex.common.bpd.base.MessageCatalogueFormEntry;
import com.norlabex.common.bpd.base.MessageCatalogueFormItemEntry;
import com.norlabex.common.bpd.base.TypeDefinition;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueEntry;
import com.norlabex.common.util.logging.ShipsLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GTRuntimeTranslationProvider implements ITranslationProvider {

	/**
	 * Argument name whose value gives the catalogue location; getPath turns that value into a
	 * qualified name.
	 */
	protected static final String MESSAGE_CATALOGUE_LOCATION = "MessageCatalogueLocation";

	/**
	 * Filled by init; a later argument with the same name overwrites an earlier one.
	 */
	protected Map<String, String> argumentMap = new HashMap<String, String>();
	
	/**
	 * Cached catalogue; it stays null until a load succeeds, so a failed load is tried again on
	 * every lookup.
	 */
	private MessageCatalogue messageCatalogue;
	/**
	 * The location last read from argumentMap, kept for reloads and log messages; log lines show
	 * null before the first lookup.
	 */
	private String path;
	
	/**
	 * Loads the message catalogue named by the MessageCatalogueLocation argument, reloading it once it is deprecated.
	 * @return the message catalogue, or null if it could not be loaded
	 */
	protected MessageCatalogue getMessageCatalogue() {
		if(messageCatalogue == null) {
			path = argumentMap.get(MESSAGE_CATALOGUE_LOCATION);
			if(path != null) {
				ShipsLog.kernel.asDebug("Attempting to load MessageCatalogue " + path + " for GTRuntimeTranslationProvider...");
				String qualifiedPath = getPath(path);
				TypeDefinition typeDef = Locator.getInstance().findQualifiedTypeDefinition(qualifiedPath);
				if (typeDef instanceof MessageCatalogue) {
					messageCatalogue = (MessageCatalogue) typeDef;
					ShipsLog.kernel.asDebug("MessageCatalogue " + path + " loaded successfully");
				}
				else {
					ShipsLog.kernel.asError("MessageCatalogue " + path + " loaded unsuccessfully");
				}
			}
			else {
				ShipsLog.kernel.asError("No " + MESSAGE_CATALOGUE_LOCATION + " property set for " + GTRuntimeTranslationProvider.class.getSimpleName() + ", MessageCatalogue initialisation failed");
			}
		}
		else {
			// A deprecated catalogue is replaced by a fresh lookup of the same path; if that
			// lookup fails, the deprecated one is still returned.
			if(messageCatalogue.getDeprecated()) {
				TypeDefinition typeDef = Locator.getInstance().findQualifiedTypeDefinition(getPath(path));
				if (typeDef instanceof MessageCatalogue) {
					messageCatalogue = (MessageCatalogue) typeDef;
					ShipsLog.kernel.asDebug("MessageCatalogue " + path + " reloaded successfully");
				}
			}
		}
		return messageCatalogue;
	}
	
	/**
	 * Turns a location into a dotted qualified name: a/b/Cat.xml has .xml at index 7, is cut to
	 * a/b/Cat, and becomes a.b.Cat.
	 */
	private String getPath(String locationString) {
		String path = locationString;
		// Strip off extension if it exists
		int extentionDotIndex = locationString.lastIndexOf(".xml");
		if (extentionDotIndex != -1)
			path = path.substring(0, extentionDotIndex);
		return path.replace('/', '.');
	}
	
	// *****************************************************************************************************
	// Implementations of ITranslationProvider
	// *****************************************************************************************************
	@Override
	public IStringTranslation getStringTranslation(String key, String locale, Object[] optionalArgs) {
		// getMessageCatalogue may return null, and that result is passed to MessageCatalogueUtil
		// as it is; a null message counts as not found.
		String message = MessageCatalogueUtil.getMessage(getMessageCatalogue(), key, locale, optionalArgs);
		
		if (message != null) {
			// No localised list is attached, so the value's getLocalisedData returns null.
			IStringTranslation value = new StringTranslationValue(message, locale, null, key);
			logEntryFound("String", key, locale, value.toString());
			return value;
		}
		else {
			logEntryNotFoundError("String", key, locale);
			return null;
		}
	}

	@Override
	public IStringTranslation getStringTranslationEx(String message, String locale) {
		return null;
	}
	
	@Override
	public Map<String, String> getStringTranslationMap(String locale) {
		Map<String, String> translationMap = new HashMap<String, String>();
		
		// Returns an empty map if the catalogue did not load. Entries without a string translation
		// for the locale are left out.
		MessageCatalogue catalogue = getMessageCatalogue();
		if (catalogue == null) {
			return translationMap;
		}
		IMessageCatalogueEntry[] entries = catalogue.getIMcEntries();
		Iterator<IMessageCatalogueEntry> iterator = Arrays.asList(entries).iterator();
		while(iterator.hasNext()) {
			IMessageCatalogueEntry next = iterator.next();
			String key = next.getKey();
			// Each key goes through getStringTranslation again with no format arguments, so every
			// key that is missing for this locale also logs an error.
			IStringTranslation translation = getStringTranslation(key, locale, null);
			if (translation != null) {
				String value = translation.getStringValue();
				// If two entries share a key, the later entry's value wins.
				translationMap.put(key, value);
			}
		}
		return translationMap;
	}
	
	@Override
	public IFormItemTranslation getFormItemTranslation(String key, String locale) {
		MessageCatalogueFormItemEntry.Locale formItemEntryLocale = MessageCatalogueUtil.getFormItemEntryLocale(getMessageCatalogue(), key, locale);
		
		if (formItemEntryLocale != null) {
			String label = formItemEntryLocale.getLabel();
			String hintText = formItemEntryLocale.getHintText();
			String scriptText = formItemEntryLocale.getScriptText();
			String mnemonic = formItemEntryLocale.getMnemonic();
			String errorMessage = formItemEntryLocale.getErrorMessage();
			
			// Null fields from the entry become empty strings inside FormItemTranslationValue,
			// while FormTranslationValue below keeps nulls.
			IFormItemTranslation value = new FormItemTranslationValue(label, hintText, scriptText, mnemonic, errorMessage, locale, null, key);
			logEntryFound("FormItem", key, locale, value.toString());
			return value;
		}
		else {
			logEntryNotFoundError("FormItem", key, locale);
			return null;
		}
	}

	/**
	 * Lookup by field values is not provided and returns null; the form overload below does the
	 * same.
	 */
	@Override
	public IFormItemTranslation getFormItemTranslation(String label, String hintText, String scriptText, String mnemonic,
			String errorMessage, String locale) {
		return null;
	}

	@Override
	public IFormTranslation getFormTranslation(String key, String locale) {
		MessageCatalogueFormEntry.Locale messageCatalogueFormEntryLocale = MessageCatalogueUtil.getFormEntryLocale(getMessageCatalogue(), key, locale);
		
		if (messageCatalogueFormEntryLocale != null) {
			String title = messageCatalogueFormEntryLocale.getTitle();
			String shortTitle = messageCatalogueFormEntryLocale.getShortTitle();
			String tabButtonHintText = messageCatalogueFormEntryLocale.getTabButtonHintText();
			String tabButtonMnemonic = messageCatalogueFormEntryLocale.getTabButtonMnemonic();
			
			IFormTranslation value = new FormTranslationValue(title, shortTitle, tabButtonHintText, tabButtonMnemonic, locale, null, key);
			logEntryFound("Form", key, locale, value.toString());
			return value;
		}
		else {
			logEntryNotFoundError("Form", key, locale);
			return null;
		}
	}

	@Override
	public IFormTranslation getFormTranslation(String formTitle, String shortTitle, String tabButtonHintText, String tabButtonMnemonic,
			String locale) {
		return null;
	}

	@Override
	public void init(Argument[] initArguments) {
		// A null array throws NullPointerException, and an argument with a null name is stored
		// under a null key, which HashMap allows. Calling init after the catalogue has loaded does
		// not change which catalogue is used, because the cached one is kept.
		for (int i = 0; i < initArguments.length; i++) {
			Argument arg = initArguments[i];
			argumentMap.put(arg.getName(), arg.getValue());
		}
	}

	@Override
	public void prepare() {
	}
	
	@Override
	public void commitChanges() throws CommitChangesException {
	}
	
	/**
	 * Adding is not supported here: it returns null and throws nothing.
	 */
	@Override
	public String addTranslation(ITranslationValue value) throws AddTranslationException {
		return null;
	}
	
	@Override
	public int getFormItemTranslationCount() {
		return 0;
	}

	@Override
	public int getFormTranslationCount() {
		return 0;
	}

	@Override
	public int getStringTranslationCount() {
		return 0;
	}
	
	/**
	 * Lookup misses go to ShipsLog.out, unlike the catalogue-loading messages, which go to
	 * ShipsLog.kernel.
	 */
	private void logEntryNotFoundError(String type, String key, String locale) {
		ShipsLog.out.asError(type + "Translation not found for key{" + key + "} and locale{" + locale + "} in message catalogue{" + path + "}.");
	}
	
	private void logEntryFound(String type, String key, String locale, String valueString) {
		ShipsLog.out.asDebug(type + "Translation found for key{" + key + "} and locale{" + locale + "} in message catalogue{" + path + "}. Values were{" + valueString + "}.");
	}

}

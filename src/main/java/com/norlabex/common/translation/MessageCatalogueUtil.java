package com.norlabex.common.translation;

import com.norlabex.common.bpd.base.MessageCatalogue;
import com.norlabex.common.bpd.base.MessageCatalogueFormEntry;
import com.norlabex.common.bpd.base.MessageCatalogueFormItemEntry;
import com.norlabex.common.bpd.interfaces.IMessageCatalogue;
import com.norlabex.common.bpd.interfaces.IMessageCatalogueEntry;

import java.text.MessageFormat;

/**
 * Class providing utility functions for the central translation system that take a MessageCatalogue instance as parameter
 */

public class MessageCatalogueUtil {


	/**
	 * Get the I18N message (translation) based on message text template, key, locale and arguments
	 * @param the message catalogue instance
	 * @param the key identifying the message
	 * @locale the locale string
	 * @param the message parameters
	 */
	public static String getMessage(final IMessageCatalogue messageCatalogue, final String key, final String locale, Object[] args) {

		// A null catalogue gives null, the same as an unknown key or locale, so callers cannot
		// tell these cases apart.
		if (messageCatalogue == null) {
			return null;
		}

		IMessageCatalogueEntry.ILocale locEntry = getMessageCatalogueEntryLocale(messageCatalogue, key, locale);

		String attribute = null;
		if (locEntry != null) {
			attribute = locEntry.getMessage();

			// Formatting runs only when args are given; with null args the stored text is returned
			// untouched, braces and quotes included.
			if (args != null) {
				// Escape any single quotes for the MessageFormat class.
				attribute = attribute.replaceAll("'", "''");
				attribute = MessageFormat.format(attribute, args);
			}
		}
		return attribute;
	}


	/**
	 * Convenience method for getting the I18N message (translation) based on message text template, key and locale 
	 * @param the message catalogue instance
	 * @param the key identifying the message
	 * @locale the locale string
	 */
	public static String getMessage(final MessageCatalogue messageCatalogue, final String key, final String locale) {

		// Passes null args, so no quote escaping or placeholder substitution takes place.
		return getMessage(messageCatalogue, key, locale, null);
	}


	/**
	 * Get MessageCatalogueFormItemEntry.Locale instance based on the current locale
	 * @param the message catalogue instance
	 * @param the key identifying the message
	 * @locale the locale string
	 */

	public static MessageCatalogueFormItemEntry.Locale getFormItemEntryLocale(final MessageCatalogue messageCatalogue, final String key,
			final String locale) {

		// Null catalogue gives null before any lookup.
		if (messageCatalogue == null) {
			return null;
		}
		MessageCatalogueFormItemEntry.Locale locEntry = getMessageCatalogueFormItemEntryLocale(messageCatalogue, key, locale);

		return locEntry;
	}


	private static IMessageCatalogueEntry.ILocale getMessageCatalogueEntryLocale(final IMessageCatalogue messageCatalogue, final String key,
			final String locale) {

		IMessageCatalogueEntry entry = messageCatalogue.lookupIMcEntrieByKey(key);

		IMessageCatalogueEntry.ILocale locEntry = null;
		if (entry != null) {
			// The entry is found by key first, then the locale is matched among its variants; an
			// unknown key gives null.
			locEntry = entry.getIMessageCatalogueEntryLocale().matchIMessageCatalogueEntryVariant(locale);
		}
		return locEntry;
	}
	

	private static MessageCatalogueFormItemEntry.Locale getMessageCatalogueFormItemEntryLocale(final MessageCatalogue messageCatalogue,
			final String key, final String locale) {

		MessageCatalogueFormItemEntry entry = messageCatalogue.lookupMcFormItemEntrieByKey(key);

		MessageCatalogueFormItemEntry.Locale locEntry = null;
		if (entry != null) {
			// getLocale is cast to the entry's own Locale type, which holds the variant matcher.
			locEntry = ((MessageCatalogueFormItemEntry.Locale) entry.getLocale()).matchMessageCatalogueFormItemEntryVariant(locale);
		}
		return locEntry;
	}
	
	private static MessageCatalogueFormEntry.Locale getMessageCatalogueFormEntryLocale(final MessageCatalogue messageCatalogue,
			final String key, final String locale) {
		
		MessageCatalogueFormEntry entry = messageCatalogue.lookupMcFormEntrieByKey(key);

		MessageCatalogueFormEntry.Locale locEntry = null;
		if (entry != null) {
			// Same two steps for form entries: key lookup, then variant match, with null for an
			// unknown key.
			locEntry = ((MessageCatalogueFormEntry.Locale) entry.getLocale()).matchMessageCatalogueFormEntryVariant(locale);
		}
		return locEntry;
	}

	
	public static MessageCatalogueFormEntry.Locale getFormEntryLocale(final MessageCatalogue messageCatalogue, final String key,
			final String locale) {

		// Null catalogue gives null before any lookup.
		if (messageCatalogue == null) {
			return null;
		}
		MessageCatalogueFormEntry.Locale locEntry = getMessageCatalogueFormEntryLocale(messageCatalogue, key, locale);

		return locEntry;
	}
	

}

/*
 * Keeps a locale string, a list of variant children that each point back to this node, and
 * per-instance flags recording which members were set. matchVariant parses a comma-separated
 * locale preference list with optional q weights, caches the parse in a static table, and walks
 * down the variant tree by locale prefix. addAttributes and addElements write the locale attribute
 * and then every variant.
 */
package com.norlabex.common.bpd.base;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This abstract class defines an extentible hirearchy of localised data.
 * Each locale has zero or more variants containing variations on the parent locale.
 * for example locale(en) might contain variants (coutry)US locale(es).
 * This allows us to specify the default value in lang(en) and then allow for
 * variations in further locales. eg: English spelling may vary between the US
 * and the UK. This class also implements the locale and variant searching
 * mechanism. This will search the appropriate variant tree to find the
 * locale data best suited for the locale string passed in to matchVariant()
 */
public abstract class LocalisedData extends XMLWriter
{
	private static final long serialVersionUID = 528622385806255105L;
	private List<LocalisedData> variants;
	protected LocalisedData parentLocalisedData;

	public LocalisedData getParentLocale()
	{
		return parentLocalisedData;
	}

	public void setParentLocale(LocalisedData parent)
	{
		this.parentLocalisedData = parent;
	}

	public LocalisedData()
	{
		super();
	}

	/**
	 * Reads only the "locale" attribute; variants are attached later through addVariant or
	 * setVariant.
	 */
	public LocalisedData(Node node, Converter conv)
	{
		NamedNodeMap attrs = node.getAttributes();
		Node attr = null;

		attr = attrs.getNamedItem("locale");
		if (attr != null)
		{
			setLocaleString(attr.getNodeValue());
		}
	}

	public void populateLocale(LocalisedData baseLocalisedData)
	{}	// default does nothing

	/**
	 * Only reserves capacity; the list is still empty, so setVariant(i, ...) needs elements
	 * already added with addVariant.
	 */
	public final List<LocalisedData> newVariants(int size)
	{
		variants = new ArrayList<LocalisedData>(size);
		return variants;
	}

	public final LocalisedData getVariant(int i)
	{
		return variants.get(i);
	}

	public final int getVariantsSize()
	{
		return (variants == null) ? 0 : variants.size();
	}

	public final void setVariant(int i, LocalisedData val)
	{
		// Also re-parents val to this node, so parent links stay consistent with the list.
		variants.set(i, val);
		val.setParentLocale(this);
	}

	public final void addVariant(LocalisedData val)
	{
		if (variants == null)
		{
			variants = new ArrayList<LocalisedData>();
		}
		variants.add(val);
		val.setParentLocale(this);
	}

	public final String getLocaleString()
	{
		return localeString;
	}

	public final void setLocaleString(String localeString)
	{
		this.localeString = localeString;
	}

	public final void allocateVariantArray(int size)
	{
		variants = new ArrayList<LocalisedData>(size);
	}

	protected void copyLocaleData(LocalisedData baseLocalisedData)
	{
		setLocaleString(baseLocalisedData.getLocaleString());
	}

	/**
	 * Prints this node's locale, then each variant's subtree depth-first, one locale per line with
	 * no indentation.
	 */
	public static final void dump(LocalisedData localeDefinition)
	{
		final int len = (localeDefinition.variants == null) ? 0 : localeDefinition.variants.size();
		if (len == 0) {
			System.out.println(localeDefinition.getLocaleString());
			return;
		}
		System.out.println(localeDefinition.getLocaleString());
		for (int i = 0; i < len; ++i)
		{
			LocalisedData.dump(localeDefinition.getVariant(i));
		}
	}

	static class LocaleEntry
	{
		String locale = "";
		double q = 0.0;

		LocaleEntry(String ls, double d)
		{
			locale = ls;
			q = d;
		}
	}

	/**
	 * Shared by all instances and keyed by the full input string; entries are never removed, and
	 * the cached lists are handed out directly, so callers must not change them.
	 */
	private static Hashtable<String, List<LocaleEntry>> parsedLocales = new Hashtable<String, List<LocaleEntry>>();

	/**
	 * Example: "en-GB;q=0.8, fr, de;q=0.5" gives en-GB 0.8, fr 1.0 and de 0.5, sorted to [fr,
	 * en-GB, de]. The q value is read after its first two characters ("q="); any parse failure
	 * falls back to 1.0.
	 */
	private List<LocaleEntry> getLocales(String locString)
	{
		if (locString == null)
			return null;
		List<LocaleEntry> locales = parsedLocales.get(locString);
		if (locales != null)
			return locales;

		locales = new ArrayList<LocaleEntry>();
		StringTokenizer locStringTokenizer = new StringTokenizer(locString, ",");

		while (locStringTokenizer.hasMoreTokens())
		{
			String currentLocaleString = locStringTokenizer.nextToken().trim();
			StringTokenizer localeTokenizer = new StringTokenizer(currentLocaleString, ";");
			String leString = "";
			if (localeTokenizer.hasMoreTokens())
			{
				leString = localeTokenizer.nextToken();
			}
			else
				leString = currentLocaleString;
			LocaleEntry le = null;
			try
			{
				if (localeTokenizer.hasMoreTokens())
				{
					String qStr = localeTokenizer.nextToken();
					le = new LocaleEntry(leString, Double.parseDouble(qStr.substring(2)));
				}
				else
					le = new LocaleEntry(leString, 1.0);
			}
			catch (Exception ex)
			{
				le = new LocaleEntry(leString, 1.0);
			}
			// Insertion sort by descending q: an entry goes before the first one with strictly
			// lower q, otherwise at the end, so equal weights keep their input order.
			if (locales.size() == 0)
			{
				locales.add(le);
			}
			else
				for (int i = 0; i < locales.size(); i++)
				{
					LocaleEntry currentLE = locales.get(i);
					if (currentLE.q < le.q)
					{
						locales.add(i, le);
						break;
					}
					else
						if (i == locales.size() - 1)
						{
							locales.add(le);
							break;
						}
				}
		}
		parsedLocales.put(locString, locales);
		return locales;
	}

	/**
	 * A null or empty preference list returns this node unchanged.
	 */
	public final LocalisedData matchVariant(String locString)
	{
		// match is not reset between preferences, so each later entry continues from the node the
		// earlier ones reached.
		LocalisedData match = this;
		List<LocaleEntry> parsedLocale = getLocales(locString);
		if (parsedLocale != null && parsedLocale.size() > 0)
			for (int l = 0; l < parsedLocale.size(); l++)
			{
				locString = parsedLocale.get(l).locale;
				// Each step takes the first variant whose locale is a prefix of the preference and
				// goes down again; with variants en containing en-US, "en-US" lands on en-US.
				while (true)
				{
					final int len = (match.variants == null) ? 0 : match.variants.size();
					boolean recurse = false;

					for (int i = 0; i < len; ++i)
					{
						LocalisedData variant = match.getVariant(i);
						if (locString.startsWith(variant.localeString))
						{
							match = variant;
							recurse = true;
							break;
						}
					}
					if (!recurse)
						break;
				}
			}
		return match;
	}

	/**
	 * Per instance: members never passed to memberSet report false from isSet.
	 */
	private Hashtable<String, Boolean> memberStatus = new Hashtable<String, Boolean>();


	public void memberSet(String member, boolean set)
	{
		memberStatus.put(member, Boolean.valueOf(set));
	}

	public boolean isSet(String member)
	{
		Boolean b = memberStatus.get(member);
		return ((b == null) ? false : b.booleanValue());
	}

	@Override
	protected void addAttributes(StringBuffer tag)
	{
		super.addAttributes(tag);
		addAttribute(tag, "locale", localeString);
	}

	@Override
	protected void addElements(StringBuffer buffer, boolean localeWritten)
	{
		super.addElements(buffer, localeWritten);
		for (int i = 0; i < getVariantsSize(); i++)
			addElement(buffer, getVariant(i));
	}

	/**
	 * Deep-copies the parent chain through no-argument constructors, but the new variants list
	 * holds the same variant objects, which still point to c as their parent. Any exception is
	 * printed and leaves the copy partly filled.
	 */
	protected void copyFrom(LocalisedData c)
	{
		try
		{
			if (c == null)
				return;
			localeString = c.getLocaleString();
			memberStatus = (Hashtable<String, Boolean>) c.memberStatus.clone();
			if (c.parentLocalisedData != null)
			{
				parentLocalisedData = (LocalisedData) c.parentLocalisedData.getClass().newInstance();
				parentLocalisedData.copyFrom(c.parentLocalisedData);
			}
			try
			{
				// When c.variants is null, getClass throws and the fallback gives an empty
				// ArrayList.
				variants = (List<LocalisedData>) c.variants.getClass().newInstance();
			}
			catch (Exception e)
			{
				variants = new ArrayList<LocalisedData>();
			}
			if (c.variants != null)
				variants.addAll(c.variants);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private String localeString;
}

/*
 * Creates one Values holder lazily on first access, and every static method here goes through it.
 * Values reads the bundled properties resource once, in its constructor. Each lookup then tries
 * the override map first, then the JVM system properties, then the defaults. List lookups merge
 * the default lists, the prefixed keys and the override lists, in that order. After construction,
 * every access to the holder's maps holds the holder's own lock, which getDefaultValue also takes.
 * clearInstance drops the holder, so the next call rereads the resource and starts with no
 * overrides.
 */
package com.norlabex.systemProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Static access to the platform's settings. The defaults are read from SystemProperties.properties
 * beside this class; a Java system property of the same name overrides a default, and a value set
 * with setOverrideValue beats both.
 */
public class SystemProperties
{
    private static final String DEFAULTS_RESOURCE = "SystemProperties.properties";

    /**
     * Null until the first getInstance call, and null again after clearInstance.
     */
    private static Values instance;

    /**
     * Synchronized on the class, so two threads arriving first cannot build two holders.
     */
    public static synchronized ISystemProperties getInstance()
    {
        if (instance == null) {
            instance = new Values();
        }
        return instance;
    }

    /**
     * A reference obtained earlier from getInstance keeps its old holder and its overrides; only
     * later calls get a fresh one.
     */
    public static synchronized void clearInstance()
    {
        instance = null;
    }

    public static String getValue(String key)
    {
        return getInstance().getValue(key);
    }

    /**
     * Gives the resource value alone, skipping system properties and overrides; an absent key
     * gives null.
     */
    public static String getDefaultValue(String key)
    {
        // The cast holds because getInstance only ever creates Values.
        Values values = (Values) getInstance();
        synchronized (values) {
            return values.defaults.get(key);
        }
    }

    public static boolean getValueAsBoolean(String key)
    {
        return getInstance().getValueAsBoolean(key);
    }

    public static int getValueAsInt(String key)
    {
        return getInstance().getValueAsInt(key);
    }

    public static long getValueAsLong(String key)
    {
        return getInstance().getValueAsLong(key);
    }

    public static Map<String, String> getPropertyMap(String key)
    {
        return getInstance().getPropertyMap(key);
    }

    public static void setOverrideValue(String key, String value)
    {
        getInstance().setOverrideValue(key, value);
    }

    /**
     * Adds name and value to the key's override list, which getPropertyMap applies last, so it
     * wins over every other source.
     */
    public static void setOverrideValueOnList(String key, String name, String value)
    {
        Values values = (Values) getInstance();
        values.put(values.overrideLists, key, name, value);
    }

    private static class Values implements ISystemProperties
    {
        private final Map<String, String> defaults = new HashMap<String, String>();
        private final Map<String, String> overrides = new HashMap<String, String>();
        private final Map<String, Map<String, String>> defaultLists = new HashMap<String, Map<String, String>>();
        private final Map<String, Map<String, String>> overrideLists = new HashMap<String, Map<String, String>>();

        Values()
        {
            Properties properties = new Properties();
            // A missing resource gives null here, which leaves the defaults empty instead of
            // failing.
            InputStream in = SystemProperties.class.getResourceAsStream(DEFAULTS_RESOURCE);
            if (in != null) {
                try {
                    properties.load(in);
                    in.close();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + DEFAULTS_RESOURCE, e);
                }
            }
            for (String key : properties.stringPropertyNames()) {
                defaults.put(key, properties.getProperty(key));
            }
        }

        public synchronized String getValue(String key)
        {
            // This tests containsKey rather than a null result, so an override set to null hides
            // both the system property and the default, and the lookup yields null.
            if (overrides.containsKey(key)) {
                return overrides.get(key);
            }
            String value = System.getProperty(key);
            return value != null ? value : defaults.get(key);
        }

        public boolean getValueAsBoolean(String key)
        {
            // After trimming, only "true" in any letter case gives true; a missing key or any
            // other text gives false.
            return Boolean.parseBoolean(trimmed(key));
        }

        public int getValueAsInt(String key)
        {
            // The long is narrowed, so a value outside int range wraps; for example, 4294967297
            // becomes 1.
            return (int) getValueAsLong(key);
        }

        public long getValueAsLong(String key)
        {
            try {
                // A missing key (parseLong throws NumberFormatException for null) or text such as
                // "12a" gives 0.
                return Long.parseLong(trimmed(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private String trimmed(String key)
        {
            String value = getValue(key);
            return value == null ? null : value.trim();
        }

        /**
         * Example: key "mail" with default list {a=1}, resource entry mail.b=2, system property
         * mail.a=3 and override list {b=4} gives {a=3, b=4}. The LinkedHashMap keeps the order in
         * which each name first appeared.
         */
        public synchronized Map<String, String> getPropertyMap(String key)
        {
            Map<String, String> map = new LinkedHashMap<String, String>();
            if (defaultLists.containsKey(key)) {
                map.putAll(defaultLists.get(key));
            }
            for (Map<?, ?> values : Arrays.<Map<?, ?>>asList(defaults, System.getProperties())) {
                for (Map.Entry<?, ?> entry : values.entrySet()) {
                    // The dot is required, so key "mail" does not pick up "mailer.x"; the text
                    // after "mail." becomes the entry name.
                    if (entry.getKey().toString().startsWith(key + ".")) {
                        map.put(entry.getKey().toString().substring(key.length() + 1), (String) entry.getValue());
                    }
                }
            }
            if (overrideLists.containsKey(key)) {
                map.putAll(overrideLists.get(key));
            }
            return map;
        }

        public synchronized void setOverrideValue(String key, String value)
        {
            overrides.put(key, value);
        }

        /**
         * Changes only this holder; after clearInstance the defaults are reloaded from the
         * resource and this value is gone.
         */
        public synchronized void setDefaultValue(String key, String value)
        {
            defaults.put(key, value);
        }

        public void setDefaultValueOnList(String key, String name, String value)
        {
            put(defaultLists, key, name, value);
        }

        /**
         * Creates the list on first use and keeps insertion order; setting a name again replaces
         * its value in place.
         */
        private synchronized void put(Map<String, Map<String, String>> lists, String key, String name, String value)
        {
            Map<String, String> map = lists.get(key);
            if (map == null) {
                map = new LinkedHashMap<String, String>();
                lists.put(key, map);
            }
            map.put(name, value);
        }
    }
}

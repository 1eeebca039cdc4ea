package com.norlabex.systemProperties;

import java.util.Map;

/**
 * The platform's settings: an override set in code beats a default. An unset key reads as null,
 * false, 0 or an empty map.
 */
public interface ISystemProperties
{
    String getValue(String key);

    boolean getValueAsBoolean(String key);

    int getValueAsInt(String key);

    long getValueAsLong(String key);

    Map<String, String> getPropertyMap(String key);

    void setOverrideValue(String key, String value);

    void setDefaultValue(String key, String value);

    void setDefaultValueOnList(String key, String name, String value);
}

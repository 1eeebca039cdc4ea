package com.norlabex.common.util.properties;

/**
 * Source of string properties by key; a key with no value gives null or the supplied default.
 */
public interface IPropertyProvider
{
      /*
       *  For the specified key, this method returns the associated value, or
       * <code>null</code> if no value could be found. For performance reasons
       * should bear in mind that implementation of this method may not cache
       * values. */
    public String getProperty(String key);

      /*
       *  For the specified key, this method returns the associated value, or the
       * supplied default value if no value could be found. For performance reasons
       * should bear in mind that implementation of this method may not cache
       * values. */
    public String getProperty(String key, String defaultValue);
}

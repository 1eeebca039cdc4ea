package com.norlabex.common.translation;

import java.util.List;

/**
 * Value object for storing item which can be returned from the ITranslationProvider
 * on a request for an IStringTranslation.
 */
public class StringTranslationValue extends AbstractTranslationValue implements IStringTranslation
{
   private String stringValue;
   
   /**
    * Constructor for StringTranslationValue.
    * @param stringValue the message with parameter tokens
    * @param localeName the locale
    * @param localisedData a list of ITranslationValues
    * @param key the translation key
    */
   public StringTranslationValue(String stringValue, String localeName,
            List<ITranslationValue> localisedData, String key)
   {
      super(localeName, localisedData, key);
      // Stored as given. Parameter tokens are not substituted here.
      this.stringValue = stringValue;
   }
   
   /**
    * @see com.norlabex.common.translation.IStringTranslation#getStringValue
    */
   public String getStringValue()
   {
      return stringValue;
   }
   
   public String toString()
   {
      // Shows only the string value, not the locale or key.
      return "stringValue=" + stringValue;
   }

}

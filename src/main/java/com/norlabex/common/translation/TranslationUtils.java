package com.norlabex.common.translation;

import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Static access to the translations. Until initialise is called, getInstance gives a
 * NullTranslationUtils, whose lookups all answer null.
 */
public class TranslationUtils
{
   private static ITranslationUtils instance;

   /**
    * Reads the translation providers from the properties file and sets up the namespace lookup
    * over them.
    */
   public static void initialise(URL translationPropertiesURL) throws TranslationPropertiesReaderException
   {
      ITranslationUtils translationUtils = new NamespaceTranslationUtils();
      translationUtils.initialise(TranslationPropertiesReader.load(translationPropertiesURL));
      instance = translationUtils;
   }

   public static ITranslationUtils getInstance()
   {
      if (instance == null)
      {
         return new NullTranslationUtils();
      }
      return instance;
   }

   /**
    * Replaces the instance; null returns to the uninitialised state.
    */
   public static void setTestInstance(ITranslationUtils testInstance)
   {
      instance = testInstance;
   }

   public static IFormTranslation getFormTranslation(ITranslationCatalogueKey key, String localeName)
   {
      return key == null ? null : getInstance().getFormTranslation(key, localeName);
   }

   public static IFormItemTranslation getFormItemTranslation(ITranslationCatalogueKey key, String localeName)
   {
      return key == null ? null : getInstance().getFormItemTranslation(key, localeName);
   }

   public static IStringTranslation getStringTranslation(ITranslationCatalogueKey key, String localeName,
            Object[] parameters)
   {
      return key == null ? null : getInstance().getStringTranslation(key, localeName, parameters);
   }

   public static List<String> getNamespaces()
   {
      return getInstance().getNamespaces();
   }

   public static Map<String, String> getStringTranslationMap(String namespace, String localeName)
   {
      return getInstance().getStringTranslationMap(namespace, localeName);
   }
}

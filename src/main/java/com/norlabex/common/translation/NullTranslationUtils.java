package com.norlabex.common.translation;

import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Null implementation of ITranslationUtils which should be used if the ITranslationUtils component 
 * has not initialised correctly.
 */
public class NullTranslationUtils implements ITranslationUtils
{

   /**
    * @return null
    */
   public IFormItemTranslation getFormItemTranslation(ITranslationCatalogueKey key,
            String localeName)
   {
      // Every getter in this class returns null, so callers must check for null. getNamespaces is
      // the exception.
      return null;
   }

   /**
    * Do nothing. 
    */
   public void initialise(TranslationProviders translationProviders)
   {
   }

   /**
    * @return null
    */
   public ITranslationProvider getProviderForNamespace(String namespace)
   {
      return null;
   }

   /**
    * @return an empty List of namespaces
    */
   public List<String> getNamespaces()
   {
      // A new empty list on each call, so a caller can iterate it or add to it without affecting
      // later calls.
      return new ArrayList<String>();
   }

   /**
    * @return null
    */
   public IFormTranslation getFormTranslation(ITranslationCatalogueKey key, String localeName)
   {
      return null;
   }

   /**
    * @return null
    */
   public IStringTranslation getStringTranslation(ITranslationCatalogueKey key,
            String localeName, Object[] parameters)
   {
      return null;
   }
   
   /**
    * @return null
    */
   public Map<String, String> getStringTranslationMap(String namespace, String localeName)
   {
      // Returns null, not an empty map, unlike getNamespaces.
      return null;
   }

}

/*
 * Routes each translation request to the ITranslationProvider that serves a namespace. initialise
 * loads the providers into a TranslationNamespaceLookup. Each lookup then takes the namespace from
 * the key (or from the argument, for the string map), asks the lookup for the provider, and
 * forwards the key's own key text and the locale to it.
 */
package com.norlabex.common.translation;

import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.util.List;
import java.util.Map;

/**
 * The translations of the configured providers: a key's namespace picks the provider that
 * answers for it. A key or namespace that no provider serves gives null.
 */
public class NamespaceTranslationUtils implements ITranslationUtils
{
   /**
    * Every lookup reads what initialise put into this object.
    */
   private final TranslationNamespaceLookup lookup = new TranslationNamespaceLookup();

   public void initialise(TranslationProviders translationProviders)
   {
      lookup.initialise(translationProviders);
   }

   public ITranslationProvider getProviderForNamespace(String namespace)
   {
      return lookup.lookUp(namespace);
   }

   public List<String> getNamespaces()
   {
      return lookup.getAvailableNamespaces();
   }

   public IFormItemTranslation getFormItemTranslation(ITranslationCatalogueKey key, String localeName)
   {
      ITranslationProvider provider = getProvider(key);
      // A null key, or a namespace that no provider serves, gives null without calling any
      // provider.
      return provider == null ? null : provider.getFormItemTranslation(key.getKey(), localeName);
   }

   public IFormTranslation getFormTranslation(ITranslationCatalogueKey key, String localeName)
   {
      ITranslationProvider provider = getProvider(key);
      return provider == null ? null : provider.getFormTranslation(key.getKey(), localeName);
   }

   public IStringTranslation getStringTranslation(ITranslationCatalogueKey key, String localeName,
            Object[] parameters)
   {
      ITranslationProvider provider = getProvider(key);
      return provider == null ? null : provider.getStringTranslation(key.getKey(), localeName, parameters);
   }

   public Map<String, String> getStringTranslationMap(String namespace, String localeName)
   {
      // Unlike the key-based methods, this one takes the namespace directly rather than from a
      // key.
      ITranslationProvider provider = lookup.lookUp(namespace);
      return provider == null ? null : provider.getStringTranslationMap(localeName);
   }

   /**
    * A null key gives null before its namespace is read, so the three key-based methods need no
    * null check of their own.
    */
   private ITranslationProvider getProvider(ITranslationCatalogueKey key)
   {
      return key == null ? null : lookup.lookUp(key.getNamespace());
   }
}

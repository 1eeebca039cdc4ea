package com.norlabex.common.translation;

import com.norlabex.common.util.logging.ShipsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a map of namespaces to translation providers
 * 
 * 
 */
public class TranslationNamespaceLookup 
{
   /**
    * One provider per namespace. A later configured provider with the same namespace replaces the
    * earlier one.
    */
   private Map<String,ITranslationProvider> providerMap = new HashMap<String,ITranslationProvider>();
   
   /**
    * Instantiates and initialises each configured translation provider and maps it to its namespace.
    * Providers which cannot be instantiated are logged and skipped.
    * @param translationProviders the configured translation providers
    */
   public void initialise(TranslationProviders translationProviders)
   {      
      // With no configured providers nothing is mapped, and every lookUp returns null.
      for (int i = 0; i < translationProviders.getNumberTranslationProviders(); i++)
      {
         TranslationProvider provider = translationProviders.getTranslationProvider(i);
         
         String className = provider.getClassname();
         String namespace = provider.getNamespace();
         Argument[] args = provider.getArguments();
         
         // Built before the try so that all the catch blocks log the same text.
         String errorLogMessage = "Error instantiating translation provider " + className + 
            " for namespace: " + namespace + ".";
         
         try
         {         
            Class<?> providerClass = Class.forName(className);
            // Needs an accessible no-argument constructor. An abstract class gives
            // InstantiationException and a private constructor gives IllegalAccessException, as
            // the tests check.
            ITranslationProvider providerInstance = (ITranslationProvider)providerClass.newInstance();
            // args is null when the provider has no arguments configured.
            providerInstance.init(args);
            // Registered only after init returns. A provider that fails to load leaves its
            // namespace unmapped, and the loop moves on to the next one.
            providerMap.put(namespace, providerInstance);
            ShipsLog.kernel.asDebug("Translation provider " + className + " initialised for namespace " + namespace + ".");
         }

         catch (InstantiationException e)
         {
            ShipsLog.kernel.asError(errorLogMessage);
            ShipsLog.kernel.asError(e);
         } 
         catch (IllegalAccessException e)
         {
            ShipsLog.kernel.asError(errorLogMessage);
            ShipsLog.kernel.asError(e);
         }
         catch (ClassNotFoundException e)
         {
            ShipsLog.kernel.asError(errorLogMessage);
            ShipsLog.kernel.asError(e);
         }
         catch (RuntimeException e)
         {
            ShipsLog.kernel.asError(errorLogMessage);
            ShipsLog.kernel.asError(e);
         }
      }
      
   }
   
   /**
    * Retrieves the provider for the specified namespace if the namespace is mapped 
    * to a valid provider. Will return null if the namespace is not found.
    * @param namespace The namespace used to identify the implementation/location of the translation data.  
    * @return providerClass an instance of the ITranslationProvider
    */
   public ITranslationProvider lookUp(String namespace)
   {
      // Null for a namespace that was never configured and for one whose provider failed to load.
      return providerMap.get(namespace);
   }
   
   /**
    * Return a List of all namespaces which have been initialised successfully.
    * @return List of namespaces which have been mapped to valid ITranslationProviders.
    */
   public List<String> getAvailableNamespaces()
   {
      // A copy, so callers may change it without touching the map. The order follows the HashMap
      // and is not defined.
      return new ArrayList<String>(providerMap.keySet());
   }
   
}

package com.norlabex.common.translation;

import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;

import java.util.List;
import java.util.Map;

/**
 * Lookup facade set up through initialise with a TranslationProviders instance. It exposes the
 * known namespaces and the provider for each, and its translation lookups take an
 * ITranslationCatalogueKey instead of a plain key.
 */
public interface ITranslationUtils {



	public void initialise(TranslationProviders mainProvider);


	public abstract IFormItemTranslation getFormItemTranslation(ITranslationCatalogueKey key, String locale);


	public List<String> getNamespaces();


	public ITranslationProvider getProviderForNamespace(String key);


	public abstract IFormTranslation getFormTranslation(ITranslationCatalogueKey key, String localeString);

	
	public abstract IStringTranslation getStringTranslation(ITranslationCatalogueKey key, String localeString, Object[] args);
	
	
	/**
	 * Unlike the provider-level map lookup, this one names the namespace as well as the locale.
	 */
	public Map<String, String> getStringTranslationMap(String namespace, String locale);


}

/*
 * String value paired with a translation catalogue key.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEnumerationValue{
	public String getValue();
	public ITranslationCatalogueKey getITranslationKey();
}

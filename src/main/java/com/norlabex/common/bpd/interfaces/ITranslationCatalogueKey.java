/*
 * Identifies a translation by a key within a namespace.
 */
package com.norlabex.common.bpd.interfaces;

public interface ITranslationCatalogueKey {
  public String getNamespace();
  public String getKey();
}

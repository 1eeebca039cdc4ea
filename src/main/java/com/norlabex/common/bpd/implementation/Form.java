/*
 * Form that can write translation key changes back to the XML node it was read from. The
 * node-based constructor creates an updater only when the updater class reports it is keeping
 * source nodes, and setTranslationKey passes each new key to that updater after storing it.
 */
package com.norlabex.common.bpd.implementation;

import com.norlabex.common.bpd.base.Converter;
import com.norlabex.common.bpd.base.TranslationCatalogueKey;

import org.w3c.dom.Node;

/**
 * Extended the base class with the ability to keep its source xml
 * document node {@link TranslationCatalogueKeySourceDocumentUpdater}
 */
public class Form extends com.norlabex.common.bpd.base.Form {

  private static final long serialVersionUID = -7042346265096110425L;

  private TranslationCatalogueKeySourceDocumentUpdater sourceUpdater = null;

  /**
   * No node is given, so the updater stays null and key changes affect only this object.
   */
  public Form() {
  }

  public Form( Node node, Converter converter ) {
    super(node, converter);

    if( TranslationCatalogueKeySourceDocumentUpdater
            .isKeepingSourceDocumentNode() ) {
      sourceUpdater = new TranslationCatalogueKeySourceDocumentUpdater(node);
    }
  }

  @Override
  public void setTranslationKey( TranslationCatalogueKey value ) {
    super.setTranslationKey(value);
    if( sourceUpdater != null ) {
      sourceUpdater.updateNode(value);
    }
  }

}

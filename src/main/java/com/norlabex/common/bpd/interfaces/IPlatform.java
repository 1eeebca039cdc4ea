/*
 * A type definition describing a platform through strings, boolean flags and an int identification
 * policy, plus a link to another platform returned by getIMotherFamily.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPlatform extends ITypeDefinition {
  String                  getAppComment();
  String                  getAppProduct();
  boolean                 getBasicFamily();
  String                  getContains();
  String                  getContainsStr();
  String                  getMatchRE();
  String                  getNotMatchRE();
  int                     getIdentificationPolicy();
  boolean                 getUsesRepresentations();
  boolean                 getAllowsValidation();
  boolean                 getAllowsClientRules();
  String                  getHttpContentType();
  /**
   * Returns an IPlatformReference rather than an IPlatform, so reaching the other platform takes a
   * further call to IPlatformReference.getIPlatform.
   */
  IPlatformReference      getIMotherFamily();
  boolean                 getResponsibleForCompleteForm();
  boolean                 getCssCapable();
  boolean                 getAjaxCapable();
  String                  getDoctype();
  String                  getHeadMarkup();
  String                  getNamespace();
  String                  getPath();
}

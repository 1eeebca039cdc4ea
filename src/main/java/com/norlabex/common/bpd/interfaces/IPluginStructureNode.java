/*
 * A referenceable tree node: it refers to a plugin process and an image, carries names, a
 * translation key and an auto-run flag, and returns children of its own type.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IPluginStructureNode extends IReferenceable
{
  IPluginProcessReference getIPlugin();
  IImageResourceDescriptorReference getIImage();
  IPluginStructureNode[]       getIChildPluginss();
  IPluginStructureNode         getIChildPlugins(int index);
  int getNumberChildPluginss();
  ITranslationCatalogueKey  getITranslationKey();
  String getAlias();
  String getNiceName();
  boolean   getAutoRun();

}

/*
 * Object definition that adds an encoding string.
 */
package com.norlabex.common.bpd.interfaces;

public interface IIntegrationObject
    extends IObjectDefinition
{
  String getEncoding();
}

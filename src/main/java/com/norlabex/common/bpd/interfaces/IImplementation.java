/*
 * Plain holder of platform, class ID and codebase strings.
 */
package com.norlabex.common.bpd.interfaces;

public interface IImplementation
{
  String getPlatform();

  String getClassID();

  String getCodebase();
}

package com.norlabex.common.bpd.interfaces;

/**
 * Defines informal interface for any part of the MetadataModel where
 * Javascript code may be specified (e.g. triggered by user actions).
 */
public interface IHandler {
  /**
   * Javascript code to be evaluated when the user action is performed.
   */
  String getText();
}

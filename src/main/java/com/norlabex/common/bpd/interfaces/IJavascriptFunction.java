package com.norlabex.common.bpd.interfaces;

/**
 * A Javascript function is a block of script code, with its exception handlers,
 * that can be attached to platform structures.
 * 
 */
public interface IJavascriptFunction extends IRepositoryDocument {
  /**
   * The script code of this function.
   */
  String getText();

  /**
   * The handlers are exposed three ways: as an array, by index, and as a count.
   */
  IExceptionHandler[] getIExceptionHandlers();

  IExceptionHandler getIExceptionHandler(int index);

  int getNumberExceptionHandlers();

  /**
   * Strategy and language are plain ints whose codes this interface does not define.
   */
  int getExceptionStrategy();

  int getLanguage();

  boolean getIsParsed();

  /**
   * Typed as Object; this interface does not fix the parsed form's type.
   */
  Object getParsed();
}

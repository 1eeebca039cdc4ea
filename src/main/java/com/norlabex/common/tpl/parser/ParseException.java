package com.norlabex.common.tpl.parser;

/**
 * Thrown when a TPL procedure cannot be parsed, for example by the IParserConstructor factories for
 * a bad literal or procedure name.
 */
public class ParseException extends Exception {
  private static final long serialVersionUID = 1L;

  public ParseException() {
    super();
  }

  public ParseException(String message) {
    super(message);
  }
}

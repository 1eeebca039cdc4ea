/*
 * Holds the numeric token kinds and lexical states used by the Gen parser, plus tokenImage, a
 * printable form of each token kind for messages. Kind numbers and tokenImage positions must stay
 * in step, because tokenImage[k] describes kind k.
 */
package com.norlabex.common.bpd.gen;

public interface GenConstants
{
  public int EOF = 0;
  public int SINGLE_LINE_COMMENT = 7;
  public int MULTI_LINE_COMMENT = 8;
  public int STARTDOC = 10;
  public int ENDDOC = 11;
  public int TEXT = 12;
  public int DEFINE = 13;
  public int ABSTRACT = 14;
  public int ORDERABLE = 15;
  public int EXTENDS = 16;
  public int IMPLEMENTS = 17;
  public int IMPLEMENTOR = 18;
  public int LOCALISED = 19;
  public int DESIGN = 20;
  public int VERBATIM = 21;
  public int RUNTIME = 22;
  public int ECMASCRIPT = 23;
  public int CLASS = 24;
  public int EVENTS = 25;
  public int TRANSIENT = 26;
  public int INSTANCE = 27;
  public int METHODS = 28;
  public int CONSTRUCTOR = 29;
  public int FIELDS = 30;
  public int PACKAGE = 31;
  public int IMPORT = 32;
  public int ENUM = 33;
  public int FLAGS = 34;
  public int INDEX = 35;
  public int INHERITABLE = 36;
  public int ID = 37;
  public int PACKAGE_QUALIFIER = 38;
  public int IMPORT_QUALIFIER = 39;
  public int STRING_LITERAL = 40;
  public int LETTER = 41;
  public int DIGIT = 42;
  public int INTEGER_LITERAL = 43;
  public int DECIMAL_LITERAL = 44;
  public int HEX_LITERAL = 45;
  public int OCTAL_LITERAL = 46;
  public int FLOATING_POINT_LITERAL = 47;
  public int EXPONENT = 48;
  public int CHARACTER_LITERAL = 49;

  /**
   * Lexical states are numbered apart from token kinds, so DEFAULT and EOF can both be 0 without a
   * clash.
   */
  public int DEFAULT = 0;
  public int IN_SINGLE_LINE_COMMENT = 1;
  public int IN_MULTI_LINE_COMMENT = 2;
  public int IN_DOC = 3;

  /**
   * Has 61 entries, indexes 0 to 60. Kinds 50 to 60 are punctuation with no named constant, from
   * "{" at 50 to "," at 60. Quoted entries are literal text and angle-bracketed ones name a token
   * class, so kind 14 shows as "ABSTRACT" and kind 37 as <ID>.
   */
  public String[] tokenImage =
  {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"//\"",
    "\"/*\"",
    "<SINGLE_LINE_COMMENT>",
    "\"*/\"",
    "<token of kind 9>",
    "\"<!--\"",
    "\"-->\"",
    "<TEXT>",
    "\"DEFINE\"",
    "\"ABSTRACT\"",
    "\"ORDERABLE\"",
    "\"EXTENDS\"",
    "\"IMPLEMENTS\"",
    "\"IMPLEMENTOR\"",
    "\"LOCALISED\"",
    "\"DESIGN\"",
    "\"VERBATIM\"",
    "\"RUNTIME\"",
    "\"ECMASCRIPT\"",
    "\"CLASS\"",
    "\"EVENTS\"",
    "\"TRANSIENT\"",
    "\"INSTANCE\"",
    "\"METHODS\"",
    "\"CONSTRUCTOR\"",
    "\"FIELDS\"",
    "\"PACKAGE\"",
    "\"IMPORT\"",
    "\"ENUM\"",
    "\"FLAGS\"",
    "\"INDEX\"",
    "\"INHERITABLE\"",
    "<ID>",
    "<PACKAGE_QUALIFIER>",
    "<IMPORT_QUALIFIER>",
    "<STRING_LITERAL>",
    "<LETTER>",
    "<DIGIT>",
    "<INTEGER_LITERAL>",
    "<DECIMAL_LITERAL>",
    "<HEX_LITERAL>",
    "<OCTAL_LITERAL>",
    "<FLOATING_POINT_LITERAL>",
    "<EXPONENT>",
    "<CHARACTER_LITERAL>",
    "\"{\"",
    "\"}\"",
    "\"=\"",
    "\"(\"",
    "\")\"",
    "\"<\"",
    "\"[\"",
    "\"]\"",
    "\">\"",
    "\"[]\"",
    "\",\"",
  };

}

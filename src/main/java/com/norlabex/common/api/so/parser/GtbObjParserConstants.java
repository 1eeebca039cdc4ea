package com.norlabex.common.api.so.parser;

/** Token literal values. */
public interface GtbObjParserConstants {

  /** End of File. */
  int EOF = 0;

  /** RegularExpression Id. */
  int DEFINE = 5;
  /** RegularExpression Id. */
  int FUNCTIONS = 6;
  /** RegularExpression Id. */
  int DATA = 7;
  /** RegularExpression Id. */
  int TABLE = 8;
  /** RegularExpression Id. */
  int LIST = 9;
  /** RegularExpression Id. */
  int TYPE = 10;
  /** RegularExpression Id. */
  int RETURN = 11;

  /** RegularExpression Id. */
  int IN = 12;
  /** RegularExpression Id. */
  int INOUT = 13;
  /** RegularExpression Id. */
  int OUT = 14;

  /** RegularExpression Id. */
  int INTEGER = 15;
  /** RegularExpression Id. */
  int FLOAT = 16;
  /** RegularExpression Id. */
  int CHARACTER = 17;

  /** RegularExpression Id. */
  int REGISTER = 18;
  /** RegularExpression Id. */
  int CHAR = 19;
  /** RegularExpression Id. */
  int INT = 20;

  /** RegularExpression Id. */
  int STARTUP = 21;
  /** RegularExpression Id. */
  int LOCAL_ID = 22;
  /** RegularExpression Id. */
  int WINDOWS = 23;
  /** RegularExpression Id. */
  int JAVA = 24;
  /** RegularExpression Id. */
  int WEB = 25;
  /** RegularExpression Id. */
  int ADVERTISE_LOCALLY = 26;
  /** RegularExpression Id. */
  int ADVERTISE_GLOBALLY = 27;
  /** RegularExpression Id. */
  int WEED_NEVER = 28;
  /** RegularExpression Id. */
  int WEED_ALWAYS = 29;
  /** RegularExpression Id. */
  int PROXY = 30;

  /** RegularExpression Id. */
  int LPAREN = 31;
  /** RegularExpression Id. */
  int RPAREN = 32;
  /** RegularExpression Id. */
  int LBRACE = 33;
  /** RegularExpression Id. */
  int RBRACE = 34;
  /** RegularExpression Id. */
  int LBRACKET = 35;
  /** RegularExpression Id. */
  int RBRACKET = 36;
  /** RegularExpression Id. */
  int SEMICOLON = 37;
  /** RegularExpression Id. */
  int COMMA = 38;
  /** RegularExpression Id. */
  int DOT = 39;
  /** RegularExpression Id. */
  int SEPARATOR = 40;
  /** RegularExpression Id. */
  int QUOTE = 41;
  /** RegularExpression Id. */
  int IDENTIFIER = 45;
  /** RegularExpression Id. */
  int DECIMAL_LITERAL = 46;

  /** Lexical state. */
  int DEFAULT = 0;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\n\"",
    "\"\\r\"",
    "\"DEFINE\"",
    "\"@GT_FUNCTIONS\"",
    "\"@GT_DATA\"",
    "\"@GT_TABLE\"",
    "\"LIST\"",
    "\"TYPE\"",
    "\"RETURNS\"",
    "\"IN\"",
    "\"INOUT\"",
    "\"OUT\"",
    "\"INTEGER\"",
    "\"FLOAT\"",
    "\"CHARACTER\"",
    "\"REGISTER\"",
    "\"CHAR\"",
    "\"INT\"",
    "\"STARTUP\"",
    "\"@GT_LOCAL_ID\"",
    "\"GT_WINDOWS\"",
    "\"GT_JAVA\"",
    "\"GT_WEB\"",
    "\"ADVERTISE LOCALLY\"",
    "\"ADVERTISE GLOBALLY\"",
    "\"WEED NEVER\"",
    "\"WEED ALWAYS\"",
    "\"AS PROXY\"",
    "\"(\"",
    "\")\"",
    "\"{\"",
    "\"}\"",
    "\"[\"",
    "\"]\"",
    "\";\"",
    "\",\"",
    "\".\"",
    "\"/\"",
    "\"\\\"\"",
    "\"IDENTIFY BROKER\"",
    "\"HOST\"",
    "\"SERVICE\"",
    "<IDENTIFIER>",
    "<DECIMAL_LITERAL>",
  };

}

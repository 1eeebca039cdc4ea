/*
 * Numbers every token kind the TPL parser uses and pairs each number with a printable image. A
 * token's kind is both its constant here and its index into tokenImage, so the two must stay in
 * step: T_END is 5 and tokenImage[5] is "END". Quoted images give the exact keyword or symbol
 * text. Images in angle brackets name tokens that are matched by a pattern rather than by fixed
 * text.
 */
package com.norlabex.common.tpl.parser;

public interface ParserConstants {

  /**
   * EOF and DEFAULT both equal 0 but are separate constants; DEFAULT is not listed as a token, and
   * index 0 of tokenImage is "<EOF>".
   */
  int EOF = 0;
  /**
   * Kinds 1 to 4 are the space, tab, carriage return and newline images in tokenImage and have no
   * named constant, so the keywords start at 5.
   */
  int T_END = 5;
  int T_LET = 6;
  int T_CALL = 7;
  int T_NULL = 8;
  int T_AS = 9;
  int T_TIME = 10;
  int T_IF = 11;
  int T_THEN = 12;
  int T_AND = 13;
  int T_OR = 14;
  int T_ELSE = 15;
  int T_RUN = 16;
  int T_LENGTH = 17;
  int T_ADD = 18;
  int T_KEEP = 19;
  int T_SUBTRACT = 20;
  int T_DAYS = 21;
  int T_WEEKS = 22;
  int T_MONTHS = 23;
  int T_YEARS = 24;
  int T_STRIP = 25;
  int T_STRIP_TRAIL = 26;
  int T_PAD = 27;
  int T_ROOT = 28;
  /**
   * The substring assignment token is written as two dots; its image is "..".
   */
  int T_SUBSTRING_ASSIGN = 29;
  int T_WHERE = 30;
  int T_UPDATE = 31;
  int T_SQL = 32;
  int T_JOIN = 33;
  int T_NEXT_IN = 34;
  int T_LAST_IN = 35;
  int T_FIRST_IN = 36;
  int T_PREVIOUS_IN = 37;
  int T_SORT = 38;
  int T_ORDER_BY = 39;
  int T_ASC = 40;
  int T_DESC = 41;
  int T_CREATE_FETCH_AS = 42;
  int T_FETCH_AS = 43;
  int T_FETCH_DISTINCT_AS = 44;
  /**
   * The outer join marker is the literal text (+), as its image at index 46 shows.
   */
  int T_FROM = 45;
  int T_OUTER_JOIN = 46;
  int T_CUT = 47;
  int T_STRIP_NULL = 48;
  int T_GT_STRING_INITCAP = 49;
  int T_GT_STRING_TO_UPPER = 50;
  int T_GT_STRING_TO_LOWER = 51;
  int T_GT_STRING_INSTR = 52;
  int T_GT_STRING_RINSTR = 53;
  int T_GT_STRING_REPLACE = 54;
  int T_GT_STRING_SOUNDEX = 55;
  int T_GT_STRING_EXPAND = 56;
  int T_GT_STRING_FROM_DATE = 57;
  int T_NEW = 58;
  int T_WHILE = 59;
  int T_DO = 60;
  int T_LOOP = 61;
  int T_FOR = 62;
  int T_EVER = 63;
  int T_REMOVE = 64;
  int T_NEXT = 65;
  int T_SEQ = 66;
  int T_MATCHES = 67;
  int T_NOT_MATCHES = 68;
  int T_LIKE = 69;
  int T_NOT_LIKE = 70;
  int T_ELIF = 71;
  /**
   * From S_NUMBER to COMMENT every image is in angle brackets, so these kinds are matched by
   * pattern rather than by fixed text.
   */
  int S_NUMBER = 72;
  int NUMBER = 73;
  int FLOAT = 74;
  int INTEGER = 75;
  int DIGIT = 76;
  int S_NAME = 77;
  int S_ALL_FIELDS = 78;
  int S_IDENTIFIER = 79;
  int LETTER = 80;
  int S_QUOTED_LITERAL = 81;
  int WHITESPACE = 82;
  int COMMENT = 83;
  int DEFAULT = 0;

  /**
   * The array is indexed by token kind. After COMMENT at 83 come sixteen operator and punctuation
   * tokens with no named constant, so ";" is kind 84 and "%" is kind 99. A new constant needs its
   * image at the same index, and every later entry shifts with it.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\n\"",
    "\"END\"",
    "\"LET\"",
    "\"CALL\"",
    "\"NULL\"",
    "\"AS\"",
    "\"TIME\"",
    "\"IF\"",
    "\"THEN\"",
    "\"AND\"",
    "\"OR\"",
    "\"ELSE\"",
    "\"RUN\"",
    "\"LENGTH\"",
    "\"ADD\"",
    "\"KEEP\"",
    "\"SUBTRACT\"",
    "\"DAYS\"",
    "\"WEEKS\"",
    "\"MONTHS\"",
    "\"YEARS\"",
    "\"STRIP\"",
    "<T_STRIP_TRAIL>",
    "\"PAD\"",
    "\"ROOT\"",
    "\"..\"",
    "\"WHERE\"",
    "\"UPDATE\"",
    "\"SQL\"",
    "\"JOIN\"",
    "<T_NEXT_IN>",
    "<T_LAST_IN>",
    "<T_FIRST_IN>",
    "<T_PREVIOUS_IN>",
    "\"SORT\"",
    "<T_ORDER_BY>",
    "\"ASC\"",
    "\"DESC\"",
    "<T_CREATE_FETCH_AS>",
    "<T_FETCH_AS>",
    "<T_FETCH_DISTINCT_AS>",
    "\"FROM\"",
    "\"(+)\"",
    "\"CUT\"",
    "<T_STRIP_NULL>",
    "\"GT_STRING.INITCAP\"",
    "\"GT_STRING.TO_UPPER\"",
    "\"GT_STRING.TO_LOWER\"",
    "\"GT_STRING.INSTR\"",
    "\"GT_STRING.RINSTR\"",
    "\"GT_STRING.REPLACE\"",
    "\"GT_STRING.SOUNDEX\"",
    "\"GT_STRING.EXPAND\"",
    "\"GT_STRING.FROM_DATE\"",
    "\"NEW\"",
    "\"WHILE\"",
    "\"DO\"",
    "\"LOOP\"",
    "\"FOR\"",
    "\"EVER\"",
    "\"REMOVE\"",
    "\"NEXT\"",
    "\"SEQ\"",
    "\"MATCHES\"",
    "<T_NOT_MATCHES>",
    "\"LIKE\"",
    "<T_NOT_LIKE>",
    "\"ELIF\"",
    "<S_NUMBER>",
    "<NUMBER>",
    "<FLOAT>",
    "<INTEGER>",
    "<DIGIT>",
    "<S_NAME>",
    "<S_ALL_FIELDS>",
    "<S_IDENTIFIER>",
    "<LETTER>",
    "<S_QUOTED_LITERAL>",
    "<WHITESPACE>",
    "<COMMENT>",
    "\";\"",
    "\"(\"",
    "\",\"",
    "\")\"",
    "\"=\"",
    "\"<>\"",
    "\">\"",
    "\">=\"",
    "\"<\"",
    "\"<=\"",
    "\"+\"",
    "\"/\"",
    "\"*\"",
    "\"-\"",
    "\"^\"",
    "\"%\"",
  };
}

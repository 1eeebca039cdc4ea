/*
 * Assigns each parse-tree node kind an int id from 0 to 19 and lists the matching display names in
 * jjtNodeName, so an id can be turned into a readable name by indexing the array; for example
 * JJTLITERAL is 5 and jjtNodeName[5] is "Literal".
 */
package com.norlabex.common.bizrules.parser.javacc;

public interface ParserTreeConstants
{
  public int JJTPRIMARYEXPRESSION = 0;
  public int JJTFIELD = 1;
  public int JJTFUNCTION = 2;
  public int JJTARGUMENTS = 3;
  public int JJTATTRIBUTESUFFIX = 4;
  public int JJTLITERAL = 5;
  public int JJTUNARYOP = 6;
  public int JJTUNARYEXPRESSION = 7;
  public int JJTMULOP = 8;
  public int JJTMULTIPLICATIVEEXPRESSION = 9;
  public int JJTADDOP = 10;
  public int JJTADDITIVEEXPRESSION = 11;
  public int JJTRELOP = 12;
  public int JJTRELATIONALEXPRESSION = 13;
  public int JJTEQUALOP = 14;
  public int JJTEQUALITYEXPRESSION = 15;
  public int JJTLOGICALANDEXPRESSION = 16;
  public int JJTLOGICALOREXPRESSION = 17;
  public int JJTEXPRESSION = 18;
  public int JJTEXPRESSIONSEMICOLON = 19;

  
  /**
   * Each name sits at the index equal to its constant, so a new node kind needs its constant and
   * its name added at the same position.
   */
  public String[] jjtNodeName = {
    "PrimaryExpression",
    "Field",
    "Function",
    "Arguments",
    "AttributeSuffix",
    "Literal",
    "UnaryOp",
    "UnaryExpression",
    "MulOp",
    "MultiplicativeExpression",
    "AddOp",
    "AdditiveExpression",
    "RelOp",
    "RelationalExpression",
    "EqualOp",
    "EqualityExpression",
    "LogicalANDExpression",
    "LogicalORExpression",
    "Expression",
    "ExpressionSemicolon",
  };
}

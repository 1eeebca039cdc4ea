/*
 * Numeric codes for each kind of parse-tree node, paired with jjtNodeName, which holds their
 * printable names. Each constant's value is the index of its name in that array, so code can turn
 * a node kind into text by indexing it.
 */
package com.norlabex.common.api.so.parser;

public interface GtbObjParserTreeConstants
{
  public int JJTGTBOBJECTS = 0;
  public int JJTIDENTIFIER = 1;
  public int JJTOBJECTDEFINITION = 2;
  public int JJTLISTDEFINITION = 3;
  /**
   * Constants are not listed in numeric order; JJTTABLE is 26, the last slot, matching "Table" at
   * the end of jjtNodeName.
   */
  public int JJTTABLE = 26;
  public int JJTTYPEDEFINITION = 4;
  public int JJTFUNCTIONDEFINITION = 15;
  public int JJTPARAMETERS = 16;
  public int JJTFUNCTIONS = 13;
  public int JJTDATA = 14;
  public int JJTVERSION = 12;
  public int JJTFIELDDEFINITION = 5;
  public int JJTDATADEFINITION = 21;
  public int JJTLOCALDEFINITION = 7;
  public int JJTPATH = 10;
  public int JJTLOCALPATH = 11;
  public int JJTPARAMETERDEFINITION = 17;
  public int JJTRETURNDEFINITION = 20;
  public int JJTDIRECTION = 22;
  public int JJTDATATYPE = 23;
  public int JJTDATALENGTH = 24;
  public int JJTFUNCTIONID = 25;
  public int JJTPRIMITIVETYPE = 18;
  public int JJTUSERDEFINEDTYPE = 19;
  public int JJTLOCALID = 6;
  public int JJTCLASSID = 8;
  /**
   * JJTVOID (9) has the name "void" but no typed overload in GtbObjParserVisitor.
   */
  public int JJTVOID = 9;

  /**
   * Holds 27 names for the 27 codes above; a new node kind needs a constant equal to its position
   * here, or lookups return the wrong name.
   */
  public String[] jjtNodeName = {
    "GTBObjects",
    "Identifier",
    "ObjectDefinition",
    "ListDefinition",
    "TypeDefinition",
    "FieldDefinition",
    "LocalID",
    "LocalDefinition",
    "ClassID",
    "void",
    "Path",
    "LocalPath",
    "Version",
    "Functions",
    "Data",
    "FunctionDefinition",
    "Parameters",
    "ParameterDefinition",
    "PrimitiveType",
    "UserDefinedType",
    "ReturnDefinition",
    "DataDefinition",
    "Direction",
    "DataType",
    "DataLength",
    "FunctionID",
    "Table",
  };
}

/*
 * Numbers each node type in the tree the Gen parser builds, and gives each one a name in
 * jjtNodeName so a node id can be shown as readable text.
 */
package com.norlabex.common.bpd.gen;

public interface GenTreeConstants
{
  public int JJTSTART = 0;
  public int JJTJAVAPACKAGE = 1;
  public int JJTJAVAIMPORTS = 2;
  public int JJTDEFINEBLOCK = 3;
  public int JJTVOID = 4;
  public int JJTENUM = 5;
  public int JJTFLAGBLOCK = 6;
  public int JJTFLAG = 7;
  public int JJTENUMVALUE = 8;
  public int JJTFIELD = 9;
  public int JJTSIMPLEFIELD = 10;
  public int JJTNESTEDTYPE = 11;
  public int JJTLOCALISED = 12;
  public int JJTDESIGN = 13;
  public int JJTVERBATIM = 14;
  public int JJTRUNTIME = 15;
  public int JJTECMASCRIPT = 16;
  public int JJTCLASSBLOCK = 17;
  public int JJTINSTANCEBLOCK = 18;
  public int JJTCONSTRUCTIONBLOCK = 19;
  public int JJTEVENTDEF = 20;
  public int JJTMETHODDEF = 21;


  /**
   * Indexed by the JJT ids above, so the order must match them. JJTFIELD is 9 and jjtNodeName[9]
   * is "Field". A new node type needs its constant and its name at the same position.
   */
  public String[] jjtNodeName = {
    "Start",
    "JavaPackage",
    "JavaImports",
    "DefineBlock",
    "void",
    "Enum",
    "FlagBlock",
    "Flag",
    "EnumValue",
    "Field",
    "SimpleField",
    "NestedType",
    "Localised",
    "Design",
    "Verbatim",
    "Runtime",
    "Ecmascript",
    "ClassBlock",
    "InstanceBlock",
    "ConstructionBlock",
    "EventDef",
    "MethodDef",
  };
}

/*
 * A parse-tree node holding a data-type token code and naming it through toString. It implements
 * GtbObjParserConstants so that INTEGER, FLOAT and CHARACTER can be used unqualified as switch
 * cases.
 */
package com.norlabex.common.api.so.parser;

public class ASTDataType extends SimpleNode implements GtbObjParserConstants {
  private static final long serialVersionUID = -4489474399852871795L;

  private int dataType;
  
  public ASTDataType(int id) {
    super(id);
  }

  public ASTDataType(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  public void setDataType(int dataType) {
	  this.dataType = dataType;
  }
  
  public int getDataType() {
	  return this.dataType;
  }
  
  @Override
  public String toString() {
	  // Any code outside the three cases, including the default 0 before setDataType, falls back
	  // to "INTEGER"; for example 16 gives "FLOAT", while 19 (CHAR) still gives "INTEGER".
	  String retString = "INTEGER";
	  switch (dataType) {
	  case INTEGER:
		  retString = "INTEGER";
		  break;
	  case FLOAT:
		  retString = "FLOAT";
		  break;
	  case CHARACTER:
		  retString = "CHARACTER";
		  break;
	  }
	  
	  return retString;
  }
}

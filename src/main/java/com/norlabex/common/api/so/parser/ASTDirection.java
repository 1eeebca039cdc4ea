/*
 * A parse-tree node holding a parameter direction code and turning it into text in toString. It
 * implements GtbObjParserConstants so the IN, INOUT and OUT codes can serve directly as case
 * labels.
 */
package com.norlabex.common.api.so.parser;

public class ASTDirection extends SimpleNode implements GtbObjParserConstants {
  private static final long serialVersionUID = 2844679114451104670L;

  private int direction;
  
  public ASTDirection(int id) {
    super(id);
  }

  public ASTDirection(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  public void setDirection(int direction) {
	  this.direction = direction;
  }
  
  public int getDirection() {
	  return this.direction;
  }
  
  @Override
  public String toString() {
	  // Unmatched codes, and the default 0 before setDirection, yield "IN"; 13 yields "INOUT" and
	  // 14 yields "OUT".
	  String retString = "IN";
	  switch (direction) {
	  case IN:
		  retString = "IN";
		  break;
	  case INOUT:
		  retString = "INOUT";
		  break;
	  case OUT:
		  retString = "OUT";
		  break;		  
	  }
	  
	  return retString;
  }
}

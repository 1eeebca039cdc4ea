/*
 * A parse-tree node storing a platform token code and naming it in toString. It implements
 * GtbObjParserConstants so WINDOWS, JAVA and WEB serve as case labels; setPlatformType must run
 * before the stored code is anything but 0.
 */
package com.norlabex.common.api.so.parser;

public class ASTLocalDefinition extends SimpleNode implements GtbObjParserConstants {
  private static final long serialVersionUID = 8833787473150639593L;
  private int platformType;

  public ASTLocalDefinition(int id) {
    super(id);
  }

  public ASTLocalDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  public void setPlatformType(int platformType) {
	  this.platformType = platformType;
  }
  
  public int getPlatformType() {
	  return this.platformType;
  }
  
  @Override
  public String toString() {
	  // WINDOWS (23) maps to "GT_WINDOWS" and JAVA (24) to "GT_JAVA"; WEB and any other code,
	  // including the unset 0, give "GT_WEB".
	  String retString = "GT_WEB";
	  switch (platformType) {
	  case WINDOWS:
		  retString = "GT_WINDOWS";
		  break;
	  case JAVA:
		  retString = "GT_JAVA";
		  break;
	  case WEB:
		  retString = "GT_WEB";
		  break;
	  }
	  
	  return retString;
  }
}

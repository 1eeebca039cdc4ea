/*
 * A parse-tree node that stores an int ID and overrides getID to return it; toString prints that
 * same number, and jjtAccept dispatches it to the visitor.
 */
package com.norlabex.common.api.so.parser;

public class ASTFunctionID extends SimpleNode {
  private static final long serialVersionUID = -1548444886253231561L;

  /**
   * Separate from the id passed to the constructors; neither constructor sets it, so it stays 0
   * until setID.
   */
  private int ID;
  
  public ASTFunctionID(int id) {
    super(id);
  }

  public ASTFunctionID(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  public void setID(int id) {
	  this.ID = id;
  }
  
  @Override
  public int getID() {
	  return this.ID;
  }
  
  @Override
  public String toString() {
	  return this.getID() + "";
  }
}

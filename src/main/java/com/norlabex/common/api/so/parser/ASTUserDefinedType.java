/*
 * A parse-tree node carrying an int kind set through setKind and read through getKind; jjtAccept
 * dispatches it to the visitor.
 */
package com.norlabex.common.api.so.parser;

public class ASTUserDefinedType extends SimpleNode {
  private static final long serialVersionUID = 8265944857283689282L;

  /**
   * 0 until setKind runs; with no toString override, the value is visible only through getKind.
   */
  private int kind;
  
  public ASTUserDefinedType(int id) {
    super(id);
  }

  public ASTUserDefinedType(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  public void setKind(int kind) {
	  this.kind = kind;
  }
  
  public int getKind() {
	  return this.kind;
  }
}

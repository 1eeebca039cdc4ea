/*
 * A parse-tree node with no extra state; jjtAccept calls the GtbObjParserVisitor overload for
 * ASTFunctions, and the visitor gives it behaviour.
 */
package com.norlabex.common.api.so.parser;

public class ASTFunctions extends SimpleNode {
  private static final long serialVersionUID = -47863057636307256L;

  public ASTFunctions(int id) {
    super(id);
  }

  public ASTFunctions(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

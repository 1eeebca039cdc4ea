/*
 * A stateless parse-tree node; jjtAccept routes it to the GtbObjParserVisitor method typed for
 * ASTLocalPath, leaving all processing to the visitor.
 */
package com.norlabex.common.api.so.parser;

public class ASTLocalPath extends SimpleNode {
  private static final long serialVersionUID = -589360263460263998L;

  public ASTLocalPath(int id) {
    super(id);
  }

  public ASTLocalPath(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

/*
 * A parse-tree node with no fields of its own; jjtAccept passes it to the GtbObjParserVisitor
 * overload for ASTClassID, so all processing lives in the visitor.
 */
package com.norlabex.common.api.so.parser;

public class ASTClassID extends SimpleNode {
  private static final long serialVersionUID = -2071340076666497157L;

  public ASTClassID(int id) {
    super(id);
  }

  public ASTClassID(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

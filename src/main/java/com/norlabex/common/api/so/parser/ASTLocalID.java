/*
 * A parse-tree node with no state of its own; jjtAccept calls the visitor overload for ASTLocalID,
 * which does any work on it.
 */
package com.norlabex.common.api.so.parser;

public class ASTLocalID extends SimpleNode {
  private static final long serialVersionUID = -7871031486893544265L;

  public ASTLocalID(int id) {
    super(id);
  }

  public ASTLocalID(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

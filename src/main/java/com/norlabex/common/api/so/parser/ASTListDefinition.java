/*
 * A parse-tree node that adds nothing to SimpleNode beyond jjtAccept, which dispatches to the
 * GtbObjParserVisitor method declared for ASTListDefinition.
 */
package com.norlabex.common.api.so.parser;

public class ASTListDefinition extends SimpleNode {
  private static final long serialVersionUID = -3004435758802407907L;

  public ASTListDefinition(int id) {
    super(id);
  }

  public ASTListDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

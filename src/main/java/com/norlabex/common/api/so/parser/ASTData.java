/*
 * A parse-tree node that adds no state; jjtAccept routes it to the visitor overload typed for
 * ASTData, and that overload decides what the node yields.
 */
package com.norlabex.common.api.so.parser;

public class ASTData extends SimpleNode {
  private static final long serialVersionUID = -3083592661953499694L;

  public ASTData(int id) {
    super(id);
  }

  public ASTData(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

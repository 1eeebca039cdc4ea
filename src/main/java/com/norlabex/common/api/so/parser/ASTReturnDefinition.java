/*
 * A parse-tree node with no fields beyond SimpleNode's; jjtAccept routes it to the visitor
 * overload for ASTReturnDefinition, which decides what it produces.
 */
package com.norlabex.common.api.so.parser;

public class ASTReturnDefinition extends SimpleNode {
  private static final long serialVersionUID = -8531008215387456723L;

  public ASTReturnDefinition(int id) {
    super(id);
  }

  public ASTReturnDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

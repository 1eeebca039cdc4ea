/*
 * Adds no fields to SimpleNode; jjtAccept dispatches to the visitor method for
 * ASTFunctionDefinition, so all handling of this node lives in the visitor implementation.
 */
package com.norlabex.common.api.so.parser;

public class ASTFunctionDefinition extends SimpleNode {
  private static final long serialVersionUID = -4568455131220893033L;

  public ASTFunctionDefinition(int id) {
    super(id);
  }

  public ASTFunctionDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

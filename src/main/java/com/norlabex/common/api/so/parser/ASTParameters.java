/*
 * A stateless parse-tree node; its one behaviour, jjtAccept, calls the visitor method declared for
 * ASTParameters and returns that method's result.
 */
package com.norlabex.common.api.so.parser;

public class ASTParameters extends SimpleNode {
  private static final long serialVersionUID = -9215536225268289403L;

  public ASTParameters(int id) {
    super(id);
  }

  public ASTParameters(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

/*
 * A stateless parse-tree node; jjtAccept calls the GtbObjParserVisitor method declared for
 * ASTTable and returns its result.
 */
package com.norlabex.common.api.so.parser;

public class ASTTable extends SimpleNode {
  private static final long serialVersionUID = 4163355215981131663L;

  public ASTTable(int id) {
    super(id);
  }

  public ASTTable(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

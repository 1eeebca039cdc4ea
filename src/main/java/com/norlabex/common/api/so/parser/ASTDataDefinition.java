/*
 * A stateless parse-tree node; jjtAccept calls the GtbObjParserVisitor method declared for
 * ASTDataDefinition, so the visitor alone gives the node meaning.
 */
package com.norlabex.common.api.so.parser;

public class ASTDataDefinition extends SimpleNode {
  private static final long serialVersionUID = 6678699887410099763L;

  public ASTDataDefinition(int id) {
    super(id);
  }

  public ASTDataDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

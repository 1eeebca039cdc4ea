/*
 * A parse-tree node with only constructors and jjtAccept, which sends it to the visitor overload
 * for ASTTypeDefinition, where all of its processing is done.
 */
package com.norlabex.common.api.so.parser;

public class ASTTypeDefinition extends SimpleNode {
  private static final long serialVersionUID = -9071772751002168698L;

  public ASTTypeDefinition(int id) {
    super(id);
  }

  public ASTTypeDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

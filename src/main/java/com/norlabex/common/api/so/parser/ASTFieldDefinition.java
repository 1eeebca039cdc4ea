/*
 * A parse-tree node with only the two constructors and jjtAccept, which hands it to the
 * ASTFieldDefinition overload of GtbObjParserVisitor for processing.
 */
package com.norlabex.common.api.so.parser;

public class ASTFieldDefinition extends SimpleNode {
  private static final long serialVersionUID = 5700688970927884080L;

  public ASTFieldDefinition(int id) {
    super(id);
  }

  public ASTFieldDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

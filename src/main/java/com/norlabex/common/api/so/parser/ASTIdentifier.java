/*
 * A parse-tree node with no fields of its own; ASTObjectDefinition reads its text through getName,
 * and jjtAccept sends it to its visitor overload.
 */
package com.norlabex.common.api.so.parser;

public class ASTIdentifier extends SimpleNode {
  private static final long serialVersionUID = -1549840670955898286L;

  public ASTIdentifier(int id) {
    super(id);
  }

  public ASTIdentifier(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

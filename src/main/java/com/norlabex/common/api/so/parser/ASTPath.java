/*
 * A parse-tree node with no state of its own; jjtAccept passes it to the visitor overload typed
 * for ASTPath.
 */
package com.norlabex.common.api.so.parser;

public class ASTPath  extends SimpleNode { 
  private static final long serialVersionUID = -7981425448743401601L;

public ASTPath(int id) {
    super(id);
  }

  public ASTPath(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

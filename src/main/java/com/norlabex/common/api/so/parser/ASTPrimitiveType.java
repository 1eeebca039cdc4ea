/*
 * Adds nothing to SimpleNode except jjtAccept, which dispatches to the GtbObjParserVisitor method
 * for ASTPrimitiveType and returns whatever that method returns.
 */
package com.norlabex.common.api.so.parser;

public class ASTPrimitiveType extends SimpleNode {
  private static final long serialVersionUID = -8665950395481677593L;

  public ASTPrimitiveType(int id) {
    super(id);
  }

  public ASTPrimitiveType(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

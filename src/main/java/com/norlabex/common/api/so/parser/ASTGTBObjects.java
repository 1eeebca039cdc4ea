/*
 * A stateless parse-tree node whose only behaviour is jjtAccept, routing it to the visitor method
 * typed for ASTGTBObjects.
 */
package com.norlabex.common.api.so.parser;

public class ASTGTBObjects extends SimpleNode {
  private static final long serialVersionUID = -3527639970983077837L;

  public ASTGTBObjects(int id) {
    super(id);
  }

  public ASTGTBObjects(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

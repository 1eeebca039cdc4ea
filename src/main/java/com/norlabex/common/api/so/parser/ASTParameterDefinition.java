/*
 * A parse-tree node adding no fields; jjtAccept hands it to the GtbObjParserVisitor overload for
 * ASTParameterDefinition, where all of its handling takes place.
 */
package com.norlabex.common.api.so.parser;

public class ASTParameterDefinition extends SimpleNode {
  private static final long serialVersionUID = -7761875104013447476L;

  public ASTParameterDefinition(int id) {
    super(id);
  }

  public ASTParameterDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}

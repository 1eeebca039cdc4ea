/*
 * A parse-tree node whose printed form is the name of its first child; jjtAccept dispatches it to
 * the visitor.
 */
package com.norlabex.common.api.so.parser;

public class ASTObjectDefinition extends SimpleNode {
  private static final long serialVersionUID = 6518584167261911963L;

  public ASTObjectDefinition(int id) {
    super(id);
  }

  public ASTObjectDefinition(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  @Override
  public String toString() {
	  // Requires children to hold an ASTIdentifier at index 0.
	  return ((ASTIdentifier)children[0]).getName();
  }
}

/*
 * A parse-tree node that carries an int length, set after construction through setLength; visitors
 * reach it with jjtAccept and read the value with getLength or toString.
 */
package com.norlabex.common.api.so.parser;

public class ASTDataLength extends SimpleNode {
  private static final long serialVersionUID = -2619304283430498743L;
  
  /**
   * Stays 0 until setLength runs, so a node that is never set prints "0".
   */
  private int length;

  public ASTDataLength(int id) {
    super(id);
  }

  public ASTDataLength(GtbObjParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  @Override
  public Object jjtAccept(GtbObjParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
  
  public void setLength(int len) {
	  this.length = len;
  }
  
  public int getLength() {
	  return this.length;
  }
  
  @Override
  public String toString() {
	  return this.length + "";
  }
}
